/*
 * Gson maps the question-list reply onto nested classes: the top level holds code, message and a
 * payload whose data list carries one QuestionData per question. No class here has setters, so
 * values arrive only through deserialization, and any key the reply leaves out stays null.
 */
package com.elroria.crewApp.api.faq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to getFAQQuestionList: the questions with their answers under payload.data.
 */
public class FaqQuestionModel {

    /**
     * Integer rather than int, so a reply without a code stays null.
     */
    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("payload")
    @Expose
    private FaqCategoryPayload payload;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public FaqCategoryPayload getPayload() {
        return payload;
    }

    /**
     * This payload type shares the name FaqCategoryPayload with the one in FaqCategoryModel but is
     * a separate nested class. It holds QuestionData, not CategoryData, so the two cannot stand in
     * for each other.
     */
    public static class FaqCategoryPayload {

        @SerializedName("data")
        @Expose
        private List<QuestionData> data;

        /**
         * Null rather than an empty list when the reply has no data key.
         */
        public List<QuestionData> getData() {
            return data;
        }

        public static class QuestionData {

            @SerializedName("title")
            @Expose
            private String title;

            @SerializedName("description")
            @Expose
            private String description;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
