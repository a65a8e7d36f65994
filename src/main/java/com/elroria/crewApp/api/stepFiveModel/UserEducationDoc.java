/*
 * Describes one uploaded education document as Gson reads it from JSON: its ids, owner, display
 * name, a file path and a cloud path, and timestamps. Fields whose keys are missing or null stay
 * null. Serializable lets the object be passed whole through Java serialization.
 */
package com.elroria.crewApp.api.stepFiveModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserEducationDoc implements Serializable {

    /**
     * There are two ids: documentId from "document_id" and the row id from "id". Nothing here
     * relates them or checks one against the other.
     */
    @SerializedName("document_id")
    @Expose
    private Integer documentId;

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * A String field also accepts a JSON number, which Gson keeps as its text, so 42 is read as
     * "42".
     */
    @SerializedName("user_id")
    @Expose
    private String userId;

    /**
     * Delete permission arrives as text; this class does not turn it into a boolean.
     */
    @SerializedName("is_delete_allow")
    @Expose
    private String isDeleteAllow;

    /**
     * The file path and the cloud path are stored side by side; neither is derived from the other
     * here.
     */
    @SerializedName("document_file_path")
    @Expose
    private String documentFilePath;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("display_name")
    @Expose
    private String displayName;

    @SerializedName("document_cloud_path")
    @Expose
    private String documentCloudPath;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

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
