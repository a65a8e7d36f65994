package com.elroria.crewApp.api.role;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to getRoleList, getmasterUserRoles and getJobAlertDesignation: the roles to pick from.
 */
public class RoleModel {

    @SerializedName("payload")
    @Expose
    private List<PayloadItem> payload;

    public List<PayloadItem> getPayload() {
        return payload;
    }
}
