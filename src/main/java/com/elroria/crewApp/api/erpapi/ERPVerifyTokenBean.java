package com.elroria.crewApp.api.erpapi;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the ERP token check. It is also kept as JSON in the user prefs, and the timesheet
 * screens read the ERP connection data from it.
 */
public class ERPVerifyTokenBean {

    /**
     * "SUCCESS" (in any case) when the token was accepted.
     */
    @SerializedName("status")
    private String status = null;
    @SerializedName("message")
    private String message = null;
    @SerializedName("tokenPayLoad")
    private VerifyTokenPayLoad tokenPayLoad = null;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public VerifyTokenPayLoad getTokenPayLoad() {
        return tokenPayLoad;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
