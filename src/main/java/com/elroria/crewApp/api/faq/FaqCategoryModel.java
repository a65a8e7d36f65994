package com.elroria.crewApp.api.faq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to getFAQCategoriesList: the FAQ categories under payload.data.
 */
public class FaqCategoryModel {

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

    public static class FaqCategoryPayload {

        @SerializedName("data")
        @Expose
        private List<CategoryData> data;

        public List<CategoryData> getData() {
            return data;
        }

        public static class CategoryData {

            /**
             * Sent on as the category_id of the question list, so it must not be null.
             */
            @SerializedName("id")
            @Expose
            private Integer id;

            @SerializedName("title")
            @Expose
            private String title;

            @SerializedName("icon_path")
            @Expose
            private IconPath iconPath;

            public Integer getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public IconPath getIconPath() {
                return iconPath;
            }
        }
    }
}
