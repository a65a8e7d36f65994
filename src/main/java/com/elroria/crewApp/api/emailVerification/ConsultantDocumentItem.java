/*
 * Describes one document entry of the email-verification response, with paths, comments,
 * timestamps and ids, mapped by Gson through @SerializedName, with getters and setters only. It is
 * Serializable, so it can travel inside the other Serializable records of this package. With no
 * declared serialVersionUID the JVM derives one from the class shape, so adding or removing fields
 * breaks reading instances that were serialized earlier.
 */
package com.elroria.crewApp.api.emailVerification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConsultantDocumentItem implements Serializable {

	@SerializedName("document_file_path")
	private String documentFilePath;

	@SerializedName("comments")
	private String comments;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("document_cloud_path")
	private String documentCloudPath;

	/**
	 * Primitive int: an absent key or a JSON null leaves 0, so 0 cannot be told apart from no
	 * value. A non-integer such as 3.5 makes Gson fail.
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

	public void setDocumentFilePath(String documentFilePath){
		this.documentFilePath = documentFilePath;
	}

	public String getDocumentFilePath(){
		return documentFilePath;
	}

	public void setComments(String comments){
		this.comments = comments;
	}

	public String getComments(){
		return comments;
	}

	public void setUpdatedAt(String updatedAt){
		this.updatedAt = updatedAt;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public void setDocumentCloudPath(String documentCloudPath){
		this.documentCloudPath = documentCloudPath;
	}

	public String getDocumentCloudPath(){
		return documentCloudPath;
	}

	public void setConsultantId(int consultantId){
		this.consultantId = consultantId;
	}

	public int getConsultantId(){
		return consultantId;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setDocumentId(int documentId){
		this.documentId = documentId;
	}

	public int getDocumentId(){
		return documentId;
	}

	public void setDisplayName(String displayName){
		this.displayName = displayName;
	}

	public String getDisplayName(){
		return displayName;
	}

	/**
	 * Wraps even the int fields in quotes, so an id of 7 prints as id = '7', and null Strings
	 * print as 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"ConsultantDocumentItem{" + 
			"document_file_path = '" + documentFilePath + '\'' + 
			",comments = '" + comments + '\'' + 
			",updated_at = '" + updatedAt + '\'' + 
			",document_cloud_path = '" + documentCloudPath + '\'' + 
			",consultant_id = '" + consultantId + '\'' + 
			",created_at = '" + createdAt + '\'' + 
			",id = '" + id + '\'' + 
			",document_id = '" + documentId + '\'' + 
			",display_name = '" + displayName + '\'' + 
			"}";
		}
}
