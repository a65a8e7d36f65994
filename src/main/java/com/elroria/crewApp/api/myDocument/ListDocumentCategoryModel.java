package com.elroria.crewApp.api.myDocument;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to getListDocumentCategory: the document categories with the last upload of each.
 */
public class ListDocumentCategoryModel {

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
    private List<ListDocumentCatPayload> payload;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ListDocumentCatPayload> getPayload() {
        return payload;
    }

    public static class ListDocumentCatPayload {

        /**
         * 1 CV, 2 passport, 3 education, 4 experience.
         */
        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("document_name")
        @Expose
        private String documentName;

        /**
         * Time of the last upload; null or empty when nothing was uploaded. Callers cast it to
         * String, so it must be a JSON string or null.
         */
        @SerializedName("last_uploaded_at")
        @Expose
        private Object lastUploadedAt;

        /**
         * File types the upload accepts, e.g. "pdf,docx,doc".
         */
        @SerializedName("mime_allowed")
        @Expose
        private String mimeAllowed;

        public int getId() {
            return id;
        }

        public String getDocumentName() {
            return documentName;
        }

        public Object getLastUploadedAt() {
            return lastUploadedAt;
        }

        public String getMimeAllowed() {
            return mimeAllowed;
        }
    }
}
