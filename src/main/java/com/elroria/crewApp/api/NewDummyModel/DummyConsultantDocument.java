/*
 * Holds one consultant document record as Gson reads it from JSON: each field is filled from the
 * snake_case key in its @SerializedName, and the getters and setters only read or replace the
 * stored value. A key absent from the JSON leaves its field null, because every field is an object
 * type with no initial value.
 */
package com.elroria.crewApp.api.NewDummyModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DummyConsultantDocument  {

@SerializedName("id")
@Expose
private Integer id;
@SerializedName("consultant_id")
@Expose
private Integer consultantId;
@SerializedName("document_id")
@Expose
private Integer documentId;
@SerializedName("document_file_path")
@Expose
private String documentFilePath;
@SerializedName("display_name")
@Expose
private String displayName;
@SerializedName("document_cloud_path")
@Expose
private String documentCloudPath;
/**
 * Typed as Object, so Gson stores whatever JSON shape arrives: a string as String, a number as
 * Double, an array as a List, an object as a map, and null as null. Callers must check the runtime
 * type before using it.
 */
@SerializedName("comments")
@Expose
private Object comments;
/**
 * Timestamps are kept as the raw strings from the JSON; nothing here parses them or checks their
 * format.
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

public Integer getConsultantId() {
    return consultantId;
}

public void setConsultantId(Integer consultantId) {
    this.consultantId = consultantId;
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

public Object getComments() {
    return comments;
}

public void setComments(Object comments) {
    this.comments = comments;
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
