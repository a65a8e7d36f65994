/*
 * Holds the deployer-side record of the email-verification response: names, phones and emails,
 * assessment and data-entry details, documents and profession experience. Gson maps each field
 * from its @SerializedName key, so every key string must match the JSON character for character,
 * including spellings and case such as natinality and is_TI_done. Renaming one silently leaves
 * that field at its default. Several fields are typed Object and hold whatever JSON type arrives,
 * while the int fields fall back to 0 when absent. The class only stores values, and its getters
 * and setters do no checks.
 */
package com.elroria.crewApp.api.emailVerification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeployerUserData implements Serializable {

	@SerializedName("date_of_technical_assessment")
	private String dateOfTechnicalAssessment;

	/**
	 * Its elements are the same ConsultantDocumentItem type that CrewUserData lists, so code
	 * handling documents can accept either record's list.
	 */
	@SerializedName("consultant_document")
	private List<ConsultantDocumentItem> consultantDocument;

	@SerializedName("is_TI_done")
	private String isTIDone;

	/**
	 * Primitive int: an absent key or a JSON null leaves 0, and a fractional JSON value such as
	 * 4.5 makes Gson throw rather than round.
	 */
	@SerializedName("technical_competency_rating")
	private int technicalCompetencyRating;

	@SerializedName("mobile")
	private String mobile;

	@SerializedName("last_name")
	private String lastName;

	@SerializedName("natinality")
	private String natinality;

	/**
	 * Typed Object, unlike email1 and email2. A JSON string arrives as a String, a number as a
	 * Double and an object as a map, so check the type before use.
	 */
	@SerializedName("email_3")
	private Object email3;

	@SerializedName("email_2")
	private String email2;

	@SerializedName("email_1")
	private String email1;

	@SerializedName("data_entry_by")
	private int dataEntryBy;

	@SerializedName("deployer_id")
	private int deployerId;

	/**
	 * Typed with ProfessionExperienceItem, a separate class from the ProfessionalExperienceItem
	 * list in CrewUserData; the two are not interchangeable.
	 */
	@SerializedName("profession_experience")
	private List<ProfessionExperienceItem> professionExperience;

	/**
	 * Typed Object, like both permanent phones. A numeric value such as 9876543210 arrives as a
	 * Double whose toString prints 9.87654321E9, while a quoted value stays a String.
	 */
	@SerializedName("permanent_mobile")
	private Object permanentMobile;

	@SerializedName("first_name")
	private String firstName;

	@SerializedName("date_of_data_entry")
	private String dateOfDataEntry;

	@SerializedName("permanent_phone1")
	private Object permanentPhone1;

	@SerializedName("permanent_phone2")
	private Object permanentPhone2;

	public void setDateOfTechnicalAssessment(String dateOfTechnicalAssessment){
		this.dateOfTechnicalAssessment = dateOfTechnicalAssessment;
	}

	public String getDateOfTechnicalAssessment(){
		return dateOfTechnicalAssessment;
	}

	public void setConsultantDocument(List<ConsultantDocumentItem> consultantDocument){
		this.consultantDocument = consultantDocument;
	}

	public List<ConsultantDocumentItem> getConsultantDocument(){
		return consultantDocument;
	}

	public void setIsTIDone(String isTIDone){
		this.isTIDone = isTIDone;
	}

	public String getIsTIDone(){
		return isTIDone;
	}

	public void setTechnicalCompetencyRating(int technicalCompetencyRating){
		this.technicalCompetencyRating = technicalCompetencyRating;
	}

	public int getTechnicalCompetencyRating(){
		return technicalCompetencyRating;
	}

	public void setMobile(String mobile){
		this.mobile = mobile;
	}

	public String getMobile(){
		return mobile;
	}

	public void setLastName(String lastName){
		this.lastName = lastName;
	}

	public String getLastName(){
		return lastName;
	}

	public void setNatinality(String natinality){
		this.natinality = natinality;
	}

	public String getNatinality(){
		return natinality;
	}

	public void setEmail3(Object email3){
		this.email3 = email3;
	}

	public Object getEmail3(){
		return email3;
	}

	public void setEmail2(String email2){
		this.email2 = email2;
	}

	public String getEmail2(){
		return email2;
	}

	public void setEmail1(String email1){
		this.email1 = email1;
	}

	public String getEmail1(){
		return email1;
	}

	public void setDataEntryBy(int dataEntryBy){
		this.dataEntryBy = dataEntryBy;
	}

	public int getDataEntryBy(){
		return dataEntryBy;
	}

	public void setDeployerId(int deployerId){
		this.deployerId = deployerId;
	}

	public int getDeployerId(){
		return deployerId;
	}

	public void setProfessionExperience(List<ProfessionExperienceItem> professionExperience){
		this.professionExperience = professionExperience;
	}

	public List<ProfessionExperienceItem> getProfessionExperience(){
		return professionExperience;
	}

	public void setPermanentMobile(Object permanentMobile){
		this.permanentMobile = permanentMobile;
	}

	public Object getPermanentMobile(){
		return permanentMobile;
	}

	public void setFirstName(String firstName){
		this.firstName = firstName;
	}

	public String getFirstName(){
		return firstName;
	}

	public void setDateOfDataEntry(String dateOfDataEntry){
		this.dateOfDataEntry = dateOfDataEntry;
	}

	public String getDateOfDataEntry(){
		return dateOfDataEntry;
	}

	public void setPermanentPhone1(Object permanentPhone1){
		this.permanentPhone1 = permanentPhone1;
	}

	public Object getPermanentPhone1(){
		return permanentPhone1;
	}

	public void setPermanentPhone2(Object permanentPhone2){
		this.permanentPhone2 = permanentPhone2;
	}

	public Object getPermanentPhone2(){
		return permanentPhone2;
	}

	/**
	 * Prints the Object fields through their own toString, so a Double phone shows in exponent
	 * form and a null field shows as 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"DeployerUserData{" + 
			"date_of_technical_assessment = '" + dateOfTechnicalAssessment + '\'' + 
			",consultant_document = '" + consultantDocument + '\'' + 
			",is_TI_done = '" + isTIDone + '\'' + 
			",technical_competency_rating = '" + technicalCompetencyRating + '\'' + 
			",mobile = '" + mobile + '\'' + 
			",last_name = '" + lastName + '\'' + 
			",natinality = '" + natinality + '\'' + 
			",email_3 = '" + email3 + '\'' + 
			",email_2 = '" + email2 + '\'' + 
			",email_1 = '" + email1 + '\'' + 
			",data_entry_by = '" + dataEntryBy + '\'' + 
			",deployer_id = '" + deployerId + '\'' + 
			",profession_experience = '" + professionExperience + '\'' + 
			",permanent_mobile = '" + permanentMobile + '\'' + 
			",first_name = '" + firstName + '\'' + 
			",date_of_data_entry = '" + dateOfDataEntry + '\'' + 
			",permanent_phone1 = '" + permanentPhone1 + '\'' + 
			",permanent_phone2 = '" + permanentPhone2 + '\'' + 
			"}";
		}
}
