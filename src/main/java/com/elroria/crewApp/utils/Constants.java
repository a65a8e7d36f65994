/*
 * Holds the string keys and tags that screens share: Intent extras, request and header field
 * names, banner preference keys, the section a screen edits, document kinds, and dialog and
 * list-action tags. Senders and receivers must use the same constant, because a key spelled
 * differently on one side reads back as missing. Every value here is distinct, so no two constants
 * can be mistaken for each other by equals. These are compile-time constants, which Java copies
 * into the classes that use them, so a changed value takes effect only once those classes are
 * rebuilt.
 */
package com.elroria.crewApp.utils;

/**
 * Extra keys, request tags and multipart names shared by the screens.
 */
public class Constants {
    // Intent and bundle keys
    public static final String FROM = "FROM";
    public static final String RETURN_VALUE = "return_value";
    public static final String MIME_TYPE = "mime_type";
    public static final String EDIT_EXPE_DATA = "edit_expe_data";
    public static final String EDIT_EDU_DATA = "edit_edu_data";
    /**
     * This key and the next carry lists in an Intent or bundle, so the list and its items must be
     * Serializable or Parcelable.
     */
    public static final String WORK_EXP_DOC_LIST = "work_exp_doc_list";
    public static final String EDUCATION_DOC_LIST = "education_doc_list";

    // Header and request field names
    public static final String TIMEZONE = "timezone";
    public static final String PASSPORTDOC = "passport_doc";
    public static final String SCHOOL_ID = "school_id";

    // Preference keys of the dashboard banner
    public static final String BANNER_ID = "banner_id";
    /**
     * Preferences are looked up by exact key, so renaming either banner key leaves values stored
     * under the old name unread.
     */
    public static final String BANNER_CLOSED = "banner_closed";

    // Where a screen was opened from, and which section it edits
    public static final String JOB_DETAIL = "job_detail";
    public static final String BASIC_INFO = "basic_info";
    public static final String BASIC_ADD_INFO = "basic_add_info";
    public static final String PRO_EXP = "pro_exp";
    public static final String PRO_ADD_EXP = "pro_add_exp";
    public static final String TRAVEL_DETAILS = "travel_details";
    /**
     * "upload" is a prefix of UPLOAD_ADD and UPLOADCV, so these three tags are told apart only by
     * exact comparison, not by startsWith or contains.
     */
    public static final String UPLOAD = "upload";
    public static final String UPLOAD_ADD = "upload_add";
    public static final String UPLOADCV = "upload_cv";
    public static final String VIEW_MORE_EDUCATION_INFO = "view_more_education_info";

    // Document kinds
    public static final String RESUME = "resume";
    /**
     * The value is upper case, unlike the other kinds, and equals is case sensitive, so "cv" would
     * not match it.
     */
    public static final String CAPITAL_CV = "CV";
    /**
     * Despite the prefix in its name, the value is lower case.
     */
    public static final String CAP_EXPERIENCE = "experience";
    public static final String SMALL_PASSPORT = "passport";
    public static final String EXPERIENCE_DOC = "experience_doc";
    public static final String EDUCATION_DOC = "education_doc";
    public static final String MY_DOCUMENT_EDUCATION = "my_document_education";
    public static final String MY_DOCUMENT_EXPERIENCE = "my_document_experience";

    // Dialog tags and list actions
    public static final String DELETE_BUTTON_CLICK = "delete_button_click";
    public static final String DELETE_RESUME = "delete_resume";
    public static final String DELETE_EXPE_CERTIFICATE = "delete_expe_certificate";
    public static final String DELETE_EDUC_CERTIFICATE = "delete_educ_certificate";
    public static final String EDUCATION_CLOSED = "education_closed";
    public static final String EDUCATION_DELETE = "education_delete";
    public static final String EDUCATION_EDIT = "education_edit";
    public static final String PASSPORT_SELECTION_DIALOG = "passport_selection_dialog";
    public static final String DOWNLOAD_RESUME = "download_resume";
    /**
     * DOWNLOAD_WORK_EXP and DOWNLOAD_WORKEXPE are different strings, as are DOWNLOAD_EDU_EXP and
     * DOWNLOAD_EDUCATION, so each pair needs separate handling.
     */
    public static final String DOWNLOAD_PASSPORT = "download_passport";
    public static final String DOWNLOAD_EDU_EXP = "download_edu_exp";
    public static final String DOWNLOAD_WORK_EXP = "download_work_exp";
    public static final String DOWNLOAD_EDUCATION = "download_education";
    public static final String DOWNLOAD_WORKEXPE = "download_workexpe";

    /**
     * This is a title text with a space and capitals, not a snake_case lookup key like the values
     * above.
     */
    public static final String EDIT_EDUCATION_TITLE = "Edit Education";
    /** The logo shown on shared job links. */
    public static final String LOGO = "https://careers.jobverse.example/images/logo.png";
}
