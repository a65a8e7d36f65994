/*
 * Describes one passport document record as Gson reads it from JSON: ids, owner, display name,
 * local and cloud paths, a sync marker and timestamps. It carries the same keys as
 * UserEducationDoc plus sync_from_rec, and CrewUserData holds a list of these. Missing or null
 * keys leave fields null. Serializable lets the object be sent whole through Java serialization.
 */
package com.elroria.crewApp.api.updateProfileFormOne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PassportDocument implements Serializable {

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("document_file_path")
    @Expose
    private String documentFilePath;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * userId is a String; a numeric user_id is kept as its digits, so 9 reads as "9".
     */
    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("document_cloud_path")
    @Expose
    private String documentCloudPath;

    @SerializedName("is_delete_allow")
    @Expose
    private String isDeleteAllow;

    @SerializedName("display_name")
    @Expose
    private String displayName;

    /**
     * id and documentId are separate Integers. A quoted number parses, but a non-numeric string
     * makes Gson throw JsonSyntaxException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("document_id")
    @Expose
    private Integer documentId;

    /**
     * The sync marker is stored as text with no conversion; a JSON true arrives as "true".
     */
    @SerializedName("sync_from_rec")
    @Expose
    private String syncFromRec;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIsDeleteAllow() {
        return isDeleteAllow;
    }

    public void setIsDeleteAllow(String isDeleteAllow) {
        this.isDeleteAllow = isDeleteAllow;
    }

    public String getSyncFromRec() {
        return syncFromRec;
    }

    public void setSyncFromRec(String syncFromRec) {
        this.syncFromRec = syncFromRec;
    }

    public Integer getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Integer documentId) {
        this.documentId = documentId;
    }

    public String getDocumentFilePath() {
        return documentFilePath;
    }

    public void setDocumentFilePath(String documentFilePath) {
        this.documentFilePath = documentFilePath;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Returns the cloud path unchanged. It may be null even when documentFilePath is set, since
     * the two are read independently.
     */
    public String getDocumentCloudPath() {
        return documentCloudPath;
    }

    public void setDocumentCloudPath(String documentCloudPath) {
        this.documentCloudPath = documentCloudPath;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
