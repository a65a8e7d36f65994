/*
 * Wraps a payload of one CrewUserDataItem, one DeployerUserData and an is_info_exist string, each
 * left null when its key is absent. It has the same three keys as the login payload, but reads the
 * crew record into CrewUserDataItem.
 */
package com.elroria.crewApp.api.professionalExpep;

import com.elroria.crewApp.api.signUpFormOne.DeployerUserData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfExpePayload {

    @SerializedName("crew_user_data")
    @Expose
    private CrewUserDataItem crewUserData;

    @SerializedName("deployer_user_data")
    private DeployerUserData deployerUserData;

    @SerializedName("is_info_exist")
    private String isInfoExist;

    public void setIsInfoExist(String isInfoExist) {
        this.isInfoExist = isInfoExist;
    }


    public String getIsInfoExist() {
        return isInfoExist;
    }

    public CrewUserDataItem getCrewUserData() {
        return crewUserData;
    }

    public void setCrewUserData(CrewUserDataItem crewUserData) {
        this.crewUserData = crewUserData;
    }

    public void setDeployerUserData(DeployerUserData deployerUserData) {
        this.deployerUserData = deployerUserData;
    }

    public DeployerUserData getDeployerUserData() {
        return deployerUserData;
    }
}
