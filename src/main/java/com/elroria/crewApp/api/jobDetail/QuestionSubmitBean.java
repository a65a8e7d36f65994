/*
 * Pairs a job id with a list of Questioner entries, which Gson maps under the job_id and
 * question_answer keys.
 */
package com.elroria.crewApp.api.jobDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionSubmitBean {

    /**
     * Typed as String here, while Questioner and the job detail Payload hold job_id as Long, so
     * callers must convert between the two.
     */
    @SerializedName("job_id")
    @Expose
    private String mJobId;
    @SerializedName("question_answer")
    @Expose
    private List<Questioner> mQuestionAnswer;

    public String getJobId() {
        return mJobId;
    }

    public void setJobId(String jobId) {
        mJobId = jobId;
    }

    public List<Questioner> getQuestionAnswer() {
        return mQuestionAnswer;
    }

    public void setQuestionAnswer(List<Questioner> questionAnswer) {
        mQuestionAnswer = questionAnswer;
    }
}
