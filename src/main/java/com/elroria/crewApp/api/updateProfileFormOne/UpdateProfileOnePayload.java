/*
 * Groups an existence flag with crew user data and deployer user data, each left null when its key
 * is absent. These fields lack @Expose, so a Gson instance built to keep only @Expose fields skips
 * them.
 */
package com.elroria.crewApp.api.updateProfileFormOne;

import com.elroria.crewApp.api.signUpFormOne.DeployerUserData;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileOnePayload {

    /**
     * isInfoExist is text, so a JSON true or 1 is kept as "true" or "1".
     */
    @SerializedName("is_info_exist")
    private String isInfoExist;

    @SerializedName("crew_user_data")
    private CrewUserData crewUserData;
    @SerializedName("deployer_user_data")
    private DeployerUserData deployerUserData;

    public void setIsInfoExist(String isInfoExist) {
        this.isInfoExist = isInfoExist;
    }

    public String getIsInfoExist() {
        return isInfoExist;
    }

    public void setCrewUserData(CrewUserData crewUserData) {
        this.crewUserData = crewUserData;
    }

    public CrewUserData getCrewUserData() {
        return crewUserData;
    }

    public void setDeployerUserData(DeployerUserData deployerUserData) {
        this.deployerUserData = deployerUserData;
    }

    public DeployerUserData getDeployerUserData() {
        return deployerUserData;
    }
}
