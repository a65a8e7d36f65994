/*
 * Carries a username, a login-with-OTP flag and an ErpData object, and prints itself as JSON
 * through a Gson instance obtained from Utils.
 */
package com.elroria.crewApp.api.erpapi;

import com.elroria.crewApp.Timesheet.Activities.Utils;
import com.google.gson.annotations.SerializedName;

public class VerifyTokenPayLoad {

    @SerializedName("username")
    private String username=null;
    @SerializedName("isLoginWithOtp")
    private boolean isLoginWithOtp=false;
    @SerializedName("erpData")
    private ErpData erpData = null;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isLoginWithOtp() {
        return isLoginWithOtp;
    }

    public void setLoginWithOtp(boolean loginWithOtp) {
        isLoginWithOtp = loginWithOtp;
    }

    public ErpData getErpData() {
        return erpData;
    }

    public void setErpData(ErpData erpData) {
        this.erpData = erpData;
    }

    @Override
    public String toString() {
        return Utils.getGsonForNullValuePrint().toJson(this);
    }
}
