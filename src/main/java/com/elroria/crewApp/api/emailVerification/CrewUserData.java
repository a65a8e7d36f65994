/*
 * Holds a crew user's profile from the email-verification response: contact data, verification
 * flags, the current step and two nested lists. Gson fills each field from its @SerializedName key
 * and builds the list elements as ConsultantDocumentItem and ProfessionalExperienceItem objects;
 * the class only stores them. Because it is Serializable, it can be passed whole, provided the
 * runtime lists and their elements are serializable too.
 */
package com.elroria.crewApp.api.emailVerification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CrewUserData implements Serializable {

	/**
	 * Null when the key is absent and empty only when the JSON holds [], so callers check both
	 * cases before iterating.
	 */
	@SerializedName("consultant_document")
	private List<ConsultantDocumentItem> consultantDocument;

	@SerializedName("mobile_verified")
	private String mobileVerified;

	@SerializedName("phone")
	private String phone;

	@SerializedName("nationality_id")
	private String nationalityId;

	@SerializedName("last_name")
	private String lastName;

	/**
	 * A String here, while ConsultantDocumentItem keeps its id as an int. Gson reads a JSON number
	 * 15 into "15", so compare it as text.
	 */
	@SerializedName("id")
	private String id;

	/**
	 * An int, unlike the String mobileVerified. An absent key or a JSON null leaves 0, which reads
	 * the same as an explicit 0.
	 */
	@SerializedName("email_otp_verified")
	private int emailOtpVerified;

	@SerializedName("first_name")
	private String firstName;

	@SerializedName("email")
	private String email;

	@SerializedName("phone_code")
	private String phoneCode;

	/**
	 * Defaults to 0 when the key is absent, the same value a JSON 0 gives.
	 */
	@SerializedName("current_step")
	private int currentStep;

	@SerializedName("professional_experience")
	private List<ProfessionalExperienceItem> professionalExperience;

	public void setConsultantDocument(List<ConsultantDocumentItem> consultantDocument){
		this.consultantDocument = consultantDocument;
	}

	public List<ConsultantDocumentItem> getConsultantDocument(){
		return consultantDocument;
	}

	public void setMobileVerified(String mobileVerified){
		this.mobileVerified = mobileVerified;
	}

	public String getMobileVerified(){
		return mobileVerified;
	}

	public void setPhone(String phone){
		this.phone = phone;
	}

	public String getPhone(){
		return phone;
	}

	public void setNationalityId(String nationalityId){
		this.nationalityId = nationalityId;
	}

	public String getNationalityId(){
		return nationalityId;
	}

	public void setLastName(String lastName){
		this.lastName = lastName;
	}

	public String getLastName(){
		return lastName;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setEmailOtpVerified(int emailOtpVerified){
		this.emailOtpVerified = emailOtpVerified;
	}

	public int getEmailOtpVerified(){
		return emailOtpVerified;
	}

	public void setFirstName(String firstName){
		this.firstName = firstName;
	}

	public String getFirstName(){
		return firstName;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	public void setPhoneCode(String phoneCode){
		this.phoneCode = phoneCode;
	}

	public String getPhoneCode(){
		return phoneCode;
	}

	public void setCurrentStep(int currentStep){
		this.currentStep = currentStep;
	}

	public int getCurrentStep(){
		return currentStep;
	}

	public void setProfessionalExperience(List<ProfessionalExperienceItem> professionalExperience){
		this.professionalExperience = professionalExperience;
	}

	public List<ProfessionalExperienceItem> getProfessionalExperience(){
		return professionalExperience;
	}

	/**
	 * Expands both lists through their elements' toString, so printing one record prints every
	 * nested document and experience entry.
	 */
	@Override
 	public String toString(){
		return 
			"CrewUserData{" + 
			"consultant_document = '" + consultantDocument + '\'' + 
			",mobile_verified = '" + mobileVerified + '\'' + 
			",phone = '" + phone + '\'' + 
			",nationality_id = '" + nationalityId + '\'' + 
			",last_name = '" + lastName + '\'' + 
			",id = '" + id + '\'' + 
			",email_otp_verified = '" + emailOtpVerified + '\'' + 
			",first_name = '" + firstName + '\'' + 
			",email = '" + email + '\'' + 
			",phone_code = '" + phoneCode + '\'' + 
			",current_step = '" + currentStep + '\'' + 
			",professional_experience = '" + professionalExperience + '\'' + 
			"}";
		}
}
