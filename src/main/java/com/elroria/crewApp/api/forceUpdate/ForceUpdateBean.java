package com.elroria.crewApp.api.forceUpdate;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to forceupdate: payload.force_update tells whether the installed version must ("Force")
 * or may ("Update") be updated; the message is shown in the dialog.
 */
public class ForceUpdateBean {

    /**
     * Integer rather than int, so a reply without a code stays null.
     */
    @SerializedName("code")
    private Integer code;

    @SerializedName("message")
    private String message;

    @SerializedName("payload")
    private Payload payload;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Payload getPayload() {
        return payload;
    }
}
