/*
 * Wraps a payload made of an is_info_exist string and two nested user records, a LoginCrewUserData
 * and a DeployerUserData, all filled by Gson from the matching keys. Any of the three stays null
 * when its key is missing, so callers must check each one before using it.
 */
package com.elroria.crewApp.api.loginApi;

import com.elroria.crewApp.api.signUpFormOne.DeployerUserData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    /**
     * Arrives as a String rather than a boolean, so any test on it is a text comparison.
     */
    @SerializedName("is_info_exist")
    @Expose
    private String isInfoExist;

    @SerializedName("crew_user_data")
    @Expose
    private LoginCrewUserData crewUserData;

    @SerializedName("deployer_user_data")
    @Expose
    private DeployerUserData deployerUserData;





    public LoginCrewUserData getCrewUserData() {
        return crewUserData;
    }

    public void setCrewUserData(LoginCrewUserData crewUserData) {
        this.crewUserData = crewUserData;
    }

    public String getIsInfoExist() {
        return isInfoExist;
    }

    public void setIsInfoExist(String isInfoExist) {
        this.isInfoExist = isInfoExist;
    }

    public DeployerUserData getDeployerUserData() {
        return deployerUserData;
    }

    public void setDeployerUserData(DeployerUserData deployerUserData) {
        this.deployerUserData = deployerUserData;
    }


}
