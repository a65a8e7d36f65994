package com.elroria.crewApp.api.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification of the list.
 */
public class NotificationData {

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * 0 while unread.
     */
    @SerializedName("is_read")
    @Expose
    private int isRead;

    @SerializedName("job_title")
    @Expose
    private String job_title;

    /**
     * What the notification is about: "Job", "Bid" or "Availability".
     */
    @SerializedName("component_type")
    @Expose
    private String componentType;

    /**
     * Id of that job (or bid); a Job notification opens the job with it.
     */
    @SerializedName("component_id")
    @Expose
    private Long componentId;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("country")
    @Expose
    private String country;

    /**
     * The text, as HTML.
     */
    @SerializedName("notification")
    @Expose
    private String notification;

    @SerializedName("time")
    @Expose
    private String time;

    public Integer getId() {
        return id;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getJob_title() {
        return job_title;
    }

    public String getComponentType() {
        return componentType;
    }

    public Long getComponentId() {
        return componentId;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getNotification() {
        return notification;
    }

    public String getTime() {
        return time;
    }
}
