/*
 * Models a response envelope for sharing a job: message, type and code sit beside a nested payload
 * object made of string fields. Gson fills the outer fields from their keys and builds the nested
 * object from the "payload" key. Callers read the envelope first and then reach the nested fields
 * through getPayload.
 */
package com.elroria.crewApp.api.sharejob;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareJobTextModel {


    /**
     * Null when the "payload" key is absent or JSON null, so a getPayload() result needs a null
     * check before its nested fields are read.
     */
    @Expose
    @SerializedName("payload")
    private ShareTextJobPayloadModel payload;

    public ShareTextJobPayloadModel getPayload() {
        return payload;
    }

    public void setPayload(ShareTextJobPayloadModel payload) {
        this.payload = payload;
    }

    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    @Expose
    @SerializedName("type")
    private String type;

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Boxed Integer, null when the key is absent; this class never checks its value.
     */
    @Expose
    @SerializedName("code")
    private Integer code;

    public Integer getCode() {
        return this.code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * A non-static inner class, so each instance is tied to an outer ShareJobTextModel. Code
     * outside the class must create one with outer.new ShareTextJobPayloadModel().
     */
    public class ShareTextJobPayloadModel {

        @Expose
        @SerializedName("job_status_image")
        private String jobStatusImage;

        public String getJobStatusImage() {
            return this.jobStatusImage;
        }

        public void setJobStatusImage(String jobStatusImage) {
            this.jobStatusImage = jobStatusImage;
        }


        @Expose
        @SerializedName("job_status_description")
        private String jobStatusDescription;

        public String getJobStatusDescription() {
            return this.jobStatusDescription;
        }

        public void setJobStatusDescription(String jobStatusDescription) {
            this.jobStatusDescription = jobStatusDescription;
        }


        @Expose
        @SerializedName("social_image")
        private String socialImage;

        public String getSocialImage() {
            return this.socialImage;
        }

        public void setSocialImage(String socialImage) {
            this.socialImage = socialImage;
        }

        @Expose
        @SerializedName("companyExp")
        private String companyExp;

        public String getCompanyExp() {
            return this.companyExp;
        }

        public void setCompanyExp(String companyExp) {
            this.companyExp = companyExp;
        }


        @Expose
        @SerializedName("expertise")
        private String expertise;

        public String getExpertise() {
            return this.expertise;
        }

        public void setExpertise(String expertise) {
            this.expertise = expertise;
        }


        /**
         * The key "about_oilfied" must match the server's spelling exactly; the field and its
         * accessors use the same spelling.
         */
        @Expose
        @SerializedName("about_oilfied")
        private String aboutOilfied;

        public String getAboutOilfied() {
            return this.aboutOilfied;
        }

        public void setAboutOilfied(String aboutOilfied) {
            this.aboutOilfied = aboutOilfied;
        }

    }
}
