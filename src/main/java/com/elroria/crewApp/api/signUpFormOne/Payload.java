/*
 * Wraps a sign-up response: a string flag plus optional crew and deployer user objects that Gson
 * fills from their keys. It also provides a toString that prints all three.
 */
package com.elroria.crewApp.api.signUpFormOne;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Payload implements Serializable{

	@SerializedName("is_info_exist")
	private String isInfoExist;

	/**
	 * Null when "crew_user_data" is absent or JSON null; the same holds for deployerUserData.
	 */
	@SerializedName("crew_user_data")
	private CrewUserData crewUserData;

	public Payload() {

	}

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

	@SerializedName("deployer_user_data")
	private DeployerUserData deployerUserData;
	public void setDeployerUserData(DeployerUserData deployerUserData){
		this.deployerUserData = deployerUserData;
	}

	public DeployerUserData getDeployerUserData(){
		return deployerUserData;
	}


	@Override
 	public String toString(){
		// String concatenation prints null members as "null", and nested objects print through
		// their own toString. For example, isInfoExist "x" with no user data gives
		// Payload{is_info_exist = 'x',crew_user_data = 'null',deployer_user_data = 'null'}.
		return 
			"Payload{" + 
			"is_info_exist = '" + isInfoExist + '\'' + 
			",crew_user_data = '" + crewUserData + '\'' +
					",deployer_user_data = '" + deployerUserData + '\'' +
			"}";
		}
}
