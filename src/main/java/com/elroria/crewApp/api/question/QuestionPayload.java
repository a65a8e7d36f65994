/*
 * Wraps the "job_questions" JSON array as a list of JobQuestion objects for Gson to fill.
 */
package com.elroria.crewApp.api.question;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionPayload {

    /**
     * An absent key leaves this null, not an empty list.
     */
    @SerializedName("job_questions")
    private List<JobQuestion> jobQuestions;

    public List<JobQuestion> getJobQuestions() {
        return jobQuestions;
    }

    public void setJobQuestions(List<JobQuestion> jobQuestions) {
        this.jobQuestions = jobQuestions;
    }

}
