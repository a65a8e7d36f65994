/*
 * Holds one profession-experience record that Gson reads from @SerializedName keys. It has
 * accessors for each field and a toString that lists every field under its JSON key name. Because
 * it is Serializable, instances can pass through Java serialization.
 */
package com.elroria.crewApp.api.signUpFormOne;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfessionExperienceItem implements Serializable{



	/**
	 * subDispline2, subDispline1, availableDate and displine2 are typed Object, so their Java type
	 * depends on the JSON: a number becomes a Double, text becomes a String, and JSON null stays
	 * null. Callers must check the type before casting.
	 */
	@SerializedName("sub_displine2")
	private Object subDispline2;

	@SerializedName("sub_displine1")
	private Object subDispline1;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("available_date")
	private Object availableDate;

	@SerializedName("displine2")
	private Object displine2;

	/**
	 * expMonth and expYear are strings, while yearOfExperience and displine1 are ints. A numeric
	 * JSON value still reads into the strings as text, so 6 becomes "6".
	 */
	@SerializedName("exp_month")
	private String expMonth;

	@SerializedName("created_at")
	private String createdAt;

	/**
	 * id, yearOfExperience and displine1 are primitive ints, so an absent or null key leaves 0.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("employment_status")
	private String employmentStatus;

	@SerializedName("exp_year")
	private String expYear;

	@SerializedName("year_of_experience")
	private int yearOfExperience;

	@SerializedName("displine1")
	private int displine1;

	public ProfessionExperienceItem() {

	}

	public void setSubDispline2(Object subDispline2){
		this.subDispline2 = subDispline2;
	}

	public Object getSubDispline2(){
		return subDispline2;
	}

	public void setSubDispline1(Object subDispline1){
		this.subDispline1 = subDispline1;
	}

	public Object getSubDispline1(){
		return subDispline1;
	}

	public void setUpdatedAt(String updatedAt){
		this.updatedAt = updatedAt;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public void setAvailableDate(Object availableDate){
		this.availableDate = availableDate;
	}

	public Object getAvailableDate(){
		return availableDate;
	}

	public void setDispline2(Object displine2){
		this.displine2 = displine2;
	}

	public Object getDispline2(){
		return displine2;
	}

	public void setExpMonth(String expMonth){
		this.expMonth = expMonth;
	}

	public String getExpMonth(){
		return expMonth;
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

	public void setEmploymentStatus(String employmentStatus){
		this.employmentStatus = employmentStatus;
	}

	public String getEmploymentStatus(){
		return employmentStatus;
	}

	public void setExpYear(String expYear){
		this.expYear = expYear;
	}

	public String getExpYear(){
		return expYear;
	}

	public void setYearOfExperience(int yearOfExperience){
		this.yearOfExperience = yearOfExperience;
	}

	public int getYearOfExperience(){
		return yearOfExperience;
	}

	public void setDispline1(int displine1){
		this.displine1 = displine1;
	}

	public int getDispline1(){
		return displine1;
	}

	@Override
 	public String toString(){
		// Each value is quoted after its JSON key name. For example, id 5 and a displine2 read
		// from JSON 3 print as ",id = '5'" and ",displine2 = '3.0'", because the Object field
		// holds a Double.
		return 
			"ProfessionExperienceItem{" + 
			"sub_displine2 = '" + subDispline2 + '\'' + 
			",sub_displine1 = '" + subDispline1 + '\'' + 
			",updated_at = '" + updatedAt + '\'' + 
			",available_date = '" + availableDate + '\'' + 
			",displine2 = '" + displine2 + '\'' + 
			",exp_month = '" + expMonth + '\'' + 
			",created_at = '" + createdAt + '\'' + 
			",id = '" + id + '\'' + 
			",employment_status = '" + employmentStatus + '\'' + 
			",exp_year = '" + expYear + '\'' + 
			",year_of_experience = '" + yearOfExperience + '\'' + 
			",displine1 = '" + displine1 + '\'' + 
			"}";
		}
}
