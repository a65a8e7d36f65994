/*
 * Wraps the top-level autofill response: a crew user block, a deployer user block and an
 * is_info_exist value, each read by Gson through its snake_case key.
 */
package com.elroria.crewApp.api.profileAutofill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AutoFillDataPayload implements Serializable {

    @SerializedName("crew_user_data")
    @Expose
    private AutoFillDataCrewUserData crewUserData;

    public void setIsInfoExist(String isInfoExist) {
        this.isInfoExist = isInfoExist;
    }

    public AutoFillDataCrewUserData getCrewUserData() {
        return crewUserData;
    }

    public void setCrewUserData(AutoFillDataCrewUserData crewUserData) {
        this.crewUserData = crewUserData;
    }


    @SerializedName("deployer_user_data")
    @Expose
    private AutoFillDataDeployerUserData deployerUserData;

    public String getIsInfoExist() {
        return isInfoExist;
    }

    @SerializedName("is_info_exist")
    @Expose
    private String isInfoExist;


    public AutoFillDataDeployerUserData getDeployerUserData() {
        return deployerUserData;
    }

    public void setDeployerUserData(AutoFillDataDeployerUserData deployerUserData) {
        this.deployerUserData = deployerUserData;
    }
}
