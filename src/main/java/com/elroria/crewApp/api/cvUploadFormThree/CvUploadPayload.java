/*
 * Groups two user records and an info flag read from one JSON payload, with no logic beyond
 * getters and setters.
 */
package com.elroria.crewApp.api.cvUploadFormThree;

import com.elroria.crewApp.api.signUpFormOne.CrewUserData;
import com.elroria.crewApp.api.signUpFormOne.DeployerUserData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CvUploadPayload{

	/**
	 * These are the signUpFormOne classes named in the imports, not the same-named
	 * emailVerification types, and the two are not interchangeable.
	 */
	@Expose
	@SerializedName("crew_user_data")
	private CrewUserData crewUserData;

	/**
	 * Kept as a String. Gson turns a JSON boolean true into "true" and a number into its text.
	 */
	@Expose
	@SerializedName("is_info_exist")
	private String isInfoExist;

	@Expose
	@SerializedName("deployer_user_data")
	private DeployerUserData deployerUserData;

	public CrewUserData getCrewUserData(){
		return crewUserData;
	}

	public void setCrewUserData(CrewUserData crewUserData){
		this.crewUserData = crewUserData;
	}

	public String getIsInfoExist(){
		return isInfoExist;
	}

	public void setIsInfoExist(String isInfoExist){
		this.isInfoExist = isInfoExist;
	}

	public DeployerUserData getDeployerUserData(){
		return deployerUserData;
	}

	public void setDeployerUserData(DeployerUserData deployerUserData){
		this.deployerUserData = deployerUserData;
	}
}
