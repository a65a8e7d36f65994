package com.elroria.crewApp.api.downloadLanguageFile;

import com.google.gson.annotations.SerializedName;

/**
 * Where to download the language file, and whether it changed since the timestamp sent.
 */
public class LanguagePayload {

	@SerializedName("file_url")
	private String fileUrl;

	@SerializedName("is_change")
	private boolean is_change;

	/**
	 * Sent back as the timestamp of the next request.
	 */
	@SerializedName("updated_at")
	private String updatedAt;

	public String getFileUrl(){
		return fileUrl;
	}

	public boolean getIs_change(){
		return is_change;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}
}
