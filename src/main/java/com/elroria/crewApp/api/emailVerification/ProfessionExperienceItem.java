/*
 * Describes one profession-experience entry inside DeployerUserData: disciplines, experience
 * period, availability, employment status and timestamps. Field types follow the JSON closely:
 * some values are int, some String and some Object. Gson applies each type's own reading rules,
 * and no conversion between types happens here.
 */
package com.elroria.crewApp.api.emailVerification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfessionExperienceItem implements Serializable {

	/**
	 * Typed Object, so a JSON null stays null, a number becomes a Double (3 becomes 3.0) and a
	 * string stays a String. The same holds for subDispline1, displine2 and availableDate.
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
	 * Month and year are Strings, so Gson reads a JSON number 6 as "6", and any numeric use needs
	 * parsing by the caller.
	 */
	@SerializedName("exp_month")
	private String expMonth;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("id")
	private int id;

	@SerializedName("employment_status")
	private String employmentStatus;

	@SerializedName("exp_year")
	private String expYear;

	/**
	 * An int: an absent key leaves 0, and a value such as 2.5 makes Gson throw, unlike the String
	 * expYear, which accepts any scalar.
	 */
	@SerializedName("year_of_experience")
	private int yearOfExperience;

	/**
	 * An int, while displine2 is an Object. A Double 3.0 read into displine2 does not equal an
	 * Integer 3, so compare the two only after unwrapping displine2's runtime type.
	 */
	@SerializedName("displine1")
	private int displine1;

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
