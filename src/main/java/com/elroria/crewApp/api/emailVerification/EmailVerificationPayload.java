/*
 * Top-level payload of the email-verification response: an info-exists flag plus the crew and
 * deployer records, which Gson builds recursively from the nested JSON objects. A nested object
 * absent from the JSON leaves its field null, so callers check before reading. toString embeds
 * both records' own output.
 */
package com.elroria.crewApp.api.emailVerification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmailVerificationPayload implements Serializable {

	/**
	 * A String, so a JSON boolean or number is read as its text.
	 */
	@SerializedName("is_info_exist")
	private String isInfoExist;

	@SerializedName("crew_user_data")
	private CrewUserData crewUserData;

	@SerializedName("deployer_user_data")
	private DeployerUserData deployerUserData;

	public void setIsInfoExist(String isInfoExist){
		this.isInfoExist = isInfoExist;
	}

	public String getIsInfoExist(){
		return isInfoExist;
	}

	public void setCrewUserData(CrewUserData crewUserData){
		this.crewUserData = crewUserData;
	}

	public CrewUserData getCrewUserData(){
		return crewUserData;
	}

	public void setDeployerUserData(DeployerUserData deployerUserData){
		this.deployerUserData = deployerUserData;
	}

	public DeployerUserData getDeployerUserData(){
		return deployerUserData;
	}

	@Override
 	public String toString(){
		return 
			"EmailVerificationPayload{" + 
			"is_info_exist = '" + isInfoExist + '\'' + 
			",crew_user_data = '" + crewUserData + '\'' + 
			",deployer_user_data = '" + deployerUserData + '\'' + 
			"}";
		}
}
