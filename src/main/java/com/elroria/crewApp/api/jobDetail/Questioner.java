/*
 * Maps one question entry through Gson: its ids, the job title, the question text, the answer type
 * and the answer text. The same class serves as the questioner list in the job detail Payload and
 * as question_answer in QuestionSubmitBean, so a key change here affects both.
 */
package com.elroria.crewApp.api.jobDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Questioner {

    @SerializedName("answer")
    @Expose
    private String answer;
    @SerializedName("answer_type")
    @Expose
    private String mAnswerType;
    /**
     * Boxed Long ids are null when the key is missing, and unboxing them then throws
     * NullPointerException.
     */
    @SerializedName("job_id")
    @Expose
    private Long mJobId;
    @SerializedName("job_title")
    @Expose
    private String mJobTitle;
    @SerializedName("question_id")
    @Expose
    private Long mQuestionId;
    @SerializedName("question_title")
    @Expose
    private String mQuestionTitle;

    public String getAnswerType() {
        return mAnswerType;
    }

    public void setAnswerType(String answerType) {
        mAnswerType = answerType;
    }

    public Long getJobId() {
        return mJobId;
    }

    public void setJobId(Long jobId) {
        mJobId = jobId;
    }

    public String getJobTitle() {
        return mJobTitle;
    }

    public void setJobTitle(String jobTitle) {
        mJobTitle = jobTitle;
    }

    public Long getQuestionId() {
        return mQuestionId;
    }

    public void setQuestionId(Long questionId) {
        mQuestionId = questionId;
    }

    public String getQuestionTitle() {
        return mQuestionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        mQuestionTitle = questionTitle;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
