/*
 * Gson fills one attached document from its JSON keys. Unlike the entry class, most fields here
 * also have setters, so a document record can be built or changed on the device. The ids, display
 * name, both paths, the delete flag and both timestamps can be set. The thread token, company name
 * and school name have getters only, so they keep whatever the reply carried.
 */
package com.elroria.crewApp.api.updateProfileFormOne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One document attached to a work-experience or education entry. Serializable because the user
 * records that hold these lists travel in Intents.
 */
public class UserExpEmployerDoc implements Serializable {

    /**
     * These ids are Integer and read as null when absent, so unboxing them without a check throws
     * a NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("document_id")
    @Expose
    private Integer documentId;

    @SerializedName("component_type_id")
    @Expose
    private Integer componentTypeId;

    @SerializedName("display_name")
    @Expose
    private String displayName;

    /**
     * The local path is plain text, unlike document_cloud_path below, which needs Base64 decoding
     * before it can serve as a URL.
     */
    @SerializedName("document_file_path")
    @Expose
    private String documentFilePath;

    /**
     * Base64 of the document's download URL.
     */
    @SerializedName("document_cloud_path")
    @Expose
    private String documentCloudPath;

    /**
     * Kept as text: "1" when the user may delete the document.
     */
    @SerializedName("is_delete_allow")
    @Expose
    private String isDeleteAllow;

    /**
     * Groups the documents uploaded before their entry is saved; the save sends it back.
     */
    @SerializedName("thread_token")
    @Expose
    private String threadToken;

    @SerializedName("company_name")
    @Expose
    private String companyName;

    @SerializedName("school_name")
    @Expose
    private String schoolName;

    /**
     * Both timestamps stay as the text the server sent and have setters, unlike the entry class,
     * where created_at is read-only.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Integer documentId) {
        this.documentId = documentId;
    }

    public Integer getComponentTypeId() {
        return componentTypeId;
    }

    public void setComponentTypeId(Integer componentTypeId) {
        this.componentTypeId = componentTypeId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDocumentFilePath() {
        return documentFilePath;
    }

    public void setDocumentFilePath(String documentFilePath) {
        this.documentFilePath = documentFilePath;
    }

    public String getDocumentCloudPath() {
        return documentCloudPath;
    }

    public void setDocumentCloudPath(String documentCloudPath) {
        this.documentCloudPath = documentCloudPath;
    }

    /**
     * Gson reads a JSON number into this String field as its text, so a reply of 1 or "1" both
     * give "1". Compare it with equals, not ==.
     */
    public String getIsDeleteAllow() {
        return isDeleteAllow;
    }

    public void setIsDeleteAllow(String isDeleteAllow) {
        this.isDeleteAllow = isDeleteAllow;
    }

    /**
     * This field has a getter only, so the token cannot be altered on the device between the
     * upload and the save.
     */
    public String getThreadToken() {
        return threadToken;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getSchoolName() {
        return schoolName;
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
