/*
 * Gson maps one page of the notification reply: data holds its entries, and pagination reuses the
 * Pagination class from the allJob package.
 */
package com.elroria.crewApp.api.notification;

import com.elroria.crewApp.api.allJob.Pagination;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of notifications, with the total count over all pages.
 */
public class NotificationListPayload {

    @SerializedName("data")
    @Expose
    private List<NotificationData> data;

    @SerializedName("pagination")
    @Expose
    private Pagination pagination;

    /**
     * Null, not empty, when the reply has no data key.
     */
    public List<NotificationData> getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
