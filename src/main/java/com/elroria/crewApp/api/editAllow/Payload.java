/*
 * Carries per-field edit permissions for a user record, along with an id, a message text and a
 * matched case, all as Strings exactly as Gson reads them. Values are not checked or converted
 * here, so callers compare the raw text. A JSON boolean arrives as "true" or "false" and a number
 * as its digits.
 */
package com.elroria.crewApp.api.editAllow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    /**
     * An absent key leaves this field, like every other field here, null, so readers handle null
     * before comparing.
     */
    @Expose
    @SerializedName("user_erp_id")
    private String userErpId;

    @Expose
    @SerializedName("allow_edit_first_name")
    private String allowEditFirstName;

    @Expose
    @SerializedName("allow_edit_last_name")
    private String allowEditLastName;

    @Expose
    @SerializedName("allow_edit_nationality_id")
    private String allowEditNationalityId;

    @Expose
    @SerializedName("erp_restrict_toast_msg")
    private String erpRestrictToastMsg;

    /**
     * Stored as received; no code here interprets it or validates it against a set of cases.
     */
    @Expose
    @SerializedName("matched_case")
    private String matchedCase;

    public String getAllowEditFirstName() {
        return allowEditFirstName;
    }

    public void setAllowEditFirstName(String allowEditFirstName) {
        this.allowEditFirstName = allowEditFirstName;
    }

    public String getAllowEditLastName() {
        return allowEditLastName;
    }

    public void setAllowEditLastName(String allowEditLastName) {
        this.allowEditLastName = allowEditLastName;
    }

    public String getAllowEditNationalityId() {
        return allowEditNationalityId;
    }

    public void setAllowEditNationalityId(String allowEditNationalityId) {
        this.allowEditNationalityId = allowEditNationalityId;
    }

    public String getErpRestrictToastMsg() {
        return erpRestrictToastMsg;
    }

    public void setErpRestrictToastMsg(String erpRestrictToastMsg) {
        this.erpRestrictToastMsg = erpRestrictToastMsg;
    }

    public String getMatchedCase() {
        return matchedCase;
    }

    public void setMatchedCase(String matchedCase) {
        this.matchedCase = matchedCase;
    }

    public String getUserErpId() {
        return userErpId;
    }

    public void setUserErpId(String userErpId) {
        this.userErpId = userErpId;
    }
}
