package com.elroria.crewApp.api.country;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One country of the country list, e.g. {"id": 12, "name": "India", "telephone_isd_code": "91"}.
 */
public class CountryPayload {

	@Expose
	@SerializedName("id")
	private int id;

	@Expose
	@SerializedName("name")
	private String name;

	/**
	 * The calling code without "+".
	 */
	@Expose
	@SerializedName("telephone_isd_code")
	private String telephone_isd_code;

	/**
	 * Selection state of the pickers; the server does not send it.
	 */
	private boolean checked;

	public int getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public String getTelephone_isd_code(){
		return telephone_isd_code;
	}

	public boolean getChecked(){
		return checked;
	}

	public void setChecked(boolean checked){
		this.checked = checked;
	}
}
