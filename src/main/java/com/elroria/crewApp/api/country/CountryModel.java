/*
 * Wraps the list found under the JSON key "payload"; an absent key leaves the field null, not an
 * empty list.
 */
package com.elroria.crewApp.api.country;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryModel {

	@Expose
	@SerializedName("payload")
	private List<CountryPayload> payload;

	public void setPayload(List<CountryPayload> payload){
		this.payload = payload;
	}

	public List<CountryPayload> getPayload(){
		return payload;
	}

	/**
	 * Prints each element through that element's own toString, or payload = 'null' when the list
	 * is unset.
	 */
	@Override
 	public String toString(){
		return 
			"CountryModel{" + 
			"payload = '" + payload + '\'' + 
			"}";
		}
}
