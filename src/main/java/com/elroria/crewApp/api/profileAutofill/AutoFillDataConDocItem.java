/*
 * Holds one document record as Gson reads it from snake_case JSON keys. It pairs a record id and a
 * document id with a consultant id, file and cloud paths, a display name, comments and text
 * timestamps. Every getter and setter copies its value without checks. The class implements
 * Serializable so whole instances can travel through Java serialization.
 */
package com.elroria.crewApp.api.profileAutofill;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AutoFillDataConDocItem implements Serializable {
    public void setDocumentFilePath(String documentFilePath) {
        this.documentFilePath = documentFilePath;
    }

    public String getDocumentFilePath() {
        return documentFilePath;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getComments() {
        return comments;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setDocumentCloudPath(String documentCloudPath) {
        this.documentCloudPath = documentCloudPath;
    }

    public String getDocumentCloudPath() {
        return documentCloudPath;
    }

    public void setConsultantId(int consultantId) {
        this.consultantId = consultantId;
    }

    public int getConsultantId() {
        return consultantId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setDocumentId(int documentId) {
        this.documentId = documentId;
    }

    public int getDocumentId() {
        return documentId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Delete permission arrives as a String, not a boolean, so callers compare its text; it stays
     * null when the key is absent.
     */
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

    @SerializedName("document_file_path")
    private String documentFilePath;

    @SerializedName("comments")
    private String comments;

    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives: a number becomes a Double, an
     * object a map, an array a list. Java serialization of this item needs that value to be
     * Serializable.
     */
    @SerializedName("thread_token")
    private Object threadToken;

    @SerializedName("is_delete_allow")
    private String isDeleteAllow;

    @SerializedName("sync_from_rec")
    private String syncFromRec;


    public Object getThreadToken() {
        return threadToken;
    }

    public void setThreadToken(Object threadToken) {
        this.threadToken = threadToken;
    }

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("document_cloud_path")
    private String documentCloudPath;

    /**
     * Primitive int fields stay 0 when their key is missing or null, so a 0 cannot be told apart
     * from an absent id.
     */
    @SerializedName("consultant_id")
    private int consultantId;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("id")
    private int id;

    @SerializedName("document_id")
    private int documentId;

    @SerializedName("display_name")
    private String displayName;

}
