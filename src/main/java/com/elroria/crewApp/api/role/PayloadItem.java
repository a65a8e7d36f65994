package com.elroria.crewApp.api.role;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One role of a pick list.
 */
public class PayloadItem {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("deployer_id")
    @Expose
    private String deployerId;

    /**
     * Whether the row is ticked in the list; set on the device, not sent by the server.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeployerId(String deployerId) {
        this.deployerId = deployerId;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
