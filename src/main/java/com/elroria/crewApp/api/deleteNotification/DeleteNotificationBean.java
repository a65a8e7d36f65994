package com.elroria.crewApp.api.deleteNotification;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to deleteNotification and deleteAllnotification. Only code and message are read.
 */
public class DeleteNotificationBean {

    /**
     * Integer rather than int, so a reply without a code stays null.
     */
    @SerializedName("code")
    private Integer code;

    @SerializedName("message")
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
