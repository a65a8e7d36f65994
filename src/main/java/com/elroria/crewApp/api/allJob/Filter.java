/*
 * Carries the search criteria for a job listing request as a Gson-mapped object. Simple criteria
 * are Strings or a Long, while the three date criteria are nested objects handled by their own
 * classes. With Gson's default settings, fields left null are omitted when serializing, so a
 * criterion is sent only after its setter is called with a value.
 */
package com.elroria.crewApp.api.allJob;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Filter {

/**
 * The only numeric criterion; the id criteria below are Strings, so Gson writes them as JSON
 * strings rather than numbers.
 */
@SerializedName("applied_job")
@Expose
private Long appliedJob;
@SerializedName("role_id")
@Expose
private String roleId;
@SerializedName("discipline_id")
@Expose
private String disciplineId;
@SerializedName("query")
@Expose
private String query;
@SerializedName("country_id")
@Expose
private String countryId;
@SerializedName("posted_on")
@Expose
private PostedOn postedOn;
@SerializedName("hitch_start_date")
@Expose
private HitchStartDate hitchStartDate;
@SerializedName("bid_expired_on")
@Expose
private BidExpiredOn bidExpiredOn;

public Long getAppliedJob() {
return appliedJob;
}

public void setAppliedJob(Long appliedJob) {
this.appliedJob = appliedJob;
}

public String  getRoleId() {
return roleId;
}

public void setRoleId(String  roleId) {
this.roleId = roleId;
}

public String  getDisciplineId() {
return disciplineId;
}

public void setDisciplineId(String  disciplineId) {
this.disciplineId = disciplineId;
}

public String getQuery() {
return query;
}

public void setQuery(String query) {
this.query = query;
}

public String  getCountryId() {
return countryId;
}

public void setCountryId(String  countryId) {
this.countryId = countryId;
}

public PostedOn getPostedOn() {
return postedOn;
}

public void setPostedOn(PostedOn postedOn) {
this.postedOn = postedOn;
}

public HitchStartDate getHitchStartDate() {
return hitchStartDate;
}

public void setHitchStartDate(HitchStartDate hitchStartDate) {
this.hitchStartDate = hitchStartDate;
}

public BidExpiredOn getBidExpiredOn() {
return bidExpiredOn;
}

public void setBidExpiredOn(BidExpiredOn bidExpiredOn) {
this.bidExpiredOn = bidExpiredOn;
}

}
