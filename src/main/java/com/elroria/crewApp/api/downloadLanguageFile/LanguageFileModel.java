/*
 * Holds a response with a code, two messages, a type and a language payload, plus
 * localizationData, which no Gson annotation names. Unlike its sibling models it carries no
 * @Expose, so a Gson instance built with excludeFieldsWithoutExposeAnnotation fills none of these
 * fields.
 */
package com.elroria.crewApp.api.downloadLanguageFile;

import com.google.gson.annotations.SerializedName;

public class LanguageFileModel	{

	@SerializedName("code")
	private Integer code;

	@SerializedName("payload")
	private LanguagePayload payload;

	@SerializedName("dev_message")
	private String devMessage;

	@SerializedName("message")
	private String message;

	@SerializedName("type")
	private String type;

	private String localizationData;

	public void setCode(Integer code){
		this.code = code;
	}

	public Integer getCode(){
		return code;
	}

	public void setPayload(LanguagePayload payload){
		this.payload = payload;
	}

	public LanguagePayload getPayload(){
		return payload;
	}

	public void setDevMessage(String devMessage){
		this.devMessage = devMessage;
	}

	public String getDevMessage(){
		return devMessage;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return type;
	}

	public String getLocalizationData() {
		return localizationData;
	}

	public void setLocalizationData(String localizationData) {
		this.localizationData = localizationData;
	}

	@Override
 	public String toString(){
		return
			"LanguageFileModel{" + 
			"code = '" + code + '\'' + 
			",payload = '" + payload + '\'' + 
			",dev_message = '" + devMessage + '\'' + 
			",message = '" + message + '\'' + 
			",type = '" + type + '\'' + 
			"}";
		}
}
