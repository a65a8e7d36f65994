/*
 * Holds one question attached to a job as Gson reads it from JSON. Each field is filled from the
 * snake_case key named in its @SerializedName and is read or replaced through plain accessors.
 */
package com.elroria.crewApp.api.question;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobQuestion {

    @Expose
    @SerializedName("answer_type")
    private String answerType;

    /**
     * Boxed Long, so a missing or null "job_id" key leaves null rather than 0, and unboxing that
     * null into a long throws NullPointerException.
     */
    @Expose
    @SerializedName("job_id")
    private Long jobId;

    @Expose
    @SerializedName("job_title")
    private String jobTitle;

    @Expose
    @SerializedName("question_title")
    private String questionTitle;

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public Long getJobId() {
        return jobId;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

}
