/*
 * Holds one closed-job record as Gson maps it: each field is filled from the JSON key in its
 * @SerializedName, and the getters and setters only read and write those fields, with no checks.
 * @Expose matters only when the Gson instance is built with excludeFieldsWithoutExposeAnnotation,
 * and every field here carries it.
 */
package com.elroria.crewApp.api.closedJob;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClosedJobPayload{

	@Expose
	@SerializedName("city")
	private String city;

	@Expose
	@SerializedName("closed_on")
	private String closedOn;

	@Expose
	@SerializedName("country")
	private String country;

	@Expose
	@SerializedName("country_code")
	private String countryCode;

	/**
	 * Typed Object, so Gson stores whatever JSON type arrives here. A number 42 becomes the Double
	 * 42.0 and a string stays a String, so callers check the type before casting.
	 */
	@Expose
	@SerializedName("job_id")
	private Object jobId;

	@Expose
	@SerializedName("title")
	private String title;

	@Expose
	@SerializedName("user_country")
	private String userCountry;

	public String getTitle(){
		return title;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getCity(){
		return city;
	}

	public void setCity(String city){
		this.city = city;
	}

	public String getCountry(){
		return country;
	}

	public void setCountry(String country){
		this.country = country;
	}

	public String getClosedOn(){
		return closedOn;
	}

	public void setClosedOn(String closedOn){
		this.closedOn = closedOn;
	}

	public Object getJobId(){
		return jobId;
	}

	public void setJobId(Object jobId){
		this.jobId = jobId;
	}

	public String getUserCountry(){
		return userCountry;
	}

	public void setUserCountry(String userCountry){
		this.userCountry = userCountry;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
}
