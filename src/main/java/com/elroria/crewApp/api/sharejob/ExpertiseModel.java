package com.elroria.crewApp.api.sharejob;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to getEducation, getShareJobExperience and getExpertiseList. Each call fills the one item
 * field its list shows: degree_name (education), company (experience) or title (expertise).
 */
public class ExpertiseModel {

    @Expose
    @SerializedName("payload")
    private List<ExpertisePayloadModel> payload;

    public List<ExpertisePayloadModel> getPayload() {
        return payload;
    }

    /**
     * One row of the pick list. The three checked flags are set on the device, not sent by the
     * server.
     */
    public static class ExpertisePayloadModel {

        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("degree_name")
        private String degreeName;

        @Expose
        @SerializedName("company")
        private String company;

        private boolean expertiseisChecked;

        private boolean educationisChecked;

        private boolean experienceisChecked;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDegreeName() {
            return degreeName;
        }

        public String getCompany() {
            return company;
        }

        public boolean getExpertiseisChecked() {
            return expertiseisChecked;
        }

        public void setExpertiseisChecked(boolean expertiseisChecked) {
            this.expertiseisChecked = expertiseisChecked;
        }

        public boolean getEducationisChecked() {
            return educationisChecked;
        }

        public void setEducationisChecked(boolean educationisChecked) {
            this.educationisChecked = educationisChecked;
        }

        public boolean getExperienceisChecked() {
            return experienceisChecked;
        }

        public void setExperienceisChecked(boolean experienceisChecked) {
            this.experienceisChecked = experienceisChecked;
        }
    }
}
