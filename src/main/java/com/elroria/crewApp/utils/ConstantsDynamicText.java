/*
 * Holds a flat table of public static String fields, each naming a text entry by an identifier
 * string that in most cases repeats the field's own name character for character. No methods or
 * instances are involved. The JVM assigns every field its literal when the class is first
 * initialized, and readers then use a value by field name instead of typing the literal
 * themselves. Several fields share one value, so different names can lead to the same entry, while
 * look-alike names with distinct values lead to different ones. Because no field is final, each
 * read happens at run time and sees the current value.
 */
package com.elroria.crewApp.utils;

/**
 * Every member is static and there is no instance state, so the implicit public constructor
 * produces an object with nothing to offer. Values follow Java string rules: comparison with
 * equals is case-sensitive and counts every underscore, so two identifiers that differ only in
 * letter case or separators are different values.
 */
public class ConstantsDynamicText {


    /**
     * Each initializer is a bare literal that refers to no other field, so the textual order of
     * declarations has no effect on the values. Reordering or regrouping them is harmless as long
     * as each name keeps its literal.
     */
    public static String k_Ste1of3 = "k_Ste1of3";
    /**
     * Mixed-case identifier. Because String.equals and hashCode are case-sensitive, this value and
     * any all-lower-case spelling of the same words are two separate identifiers.
     */
    public static String k_Basic_Info = "k_Basic_Info";
    /**
     * Separate value from k_Basic_Info above even though the names share a prefix; the longer
     * literal is its own identifier, not a suffix applied to the shorter one at run time.
     */
    public static String k_Basic_info_Popup = "k_Basic_info_Popup";
    /**
     * Differs only in letter case from k_professional_experience declared further down. The two
     * fields hold unequal strings, so swapping one for the other changes which identifier a caller
     * passes on.
     */
    public static String k_Professional_Experience = "k_Professional_Experience";
    /**
     * Starts a run of pin-related identifiers. Each one is a complete literal; nothing in this
     * class joins a prefix and a suffix, so k_setpin_desc_1 and k_setpin_desc_2 are two fixed
     * values, not one value with an index added.
     */
    public static String k_setpin = "k_setpin";
    public static String k_setpin_desc_1 = "k_setpin_desc_1";
    public static String k_setpin_desc_2 = "k_setpin_desc_2";
    public static String k_createpin = "k_createpin";
    public static String k_confirm_pin = "k_confirm_pin";
    public static String k_pin_notblank = "k_pin_notblank";
    public static String k_pin_conf_notmach = "k_pin_conf_notmach";
    public static String k_pin_clear = "k_pin_clear";
    public static String k_plz_enter_pin = "k_plz_enter_pin";
    public static String k_enterpin = "k_enterpin";
    public static String k_forgotpin = "k_forgotpin";
    public static String k_wrongpin = "k_wrongpin";
    /**
     * The leading digit is part of the identifier text only; this class computes no count and
     * substitutes nothing into the literal.
     */
    public static String k_5attempt_alert = "k_5attempt_alert";
    public static String k_resetforgot_pin = "k_resetforgot_pin";
    public static String k_email = "k_email";
    public static String k_phone_number = "k_phone_number";
    /**
     * Alias without the k_ prefix that holds the same literal as k_phone_number. Equal literals
     * are interned, so both fields start out referencing one String object and reading either
     * yields an equal value. Since neither field is final, assigning a new string to one of them
     * leaves the other unchanged.
     */
    public static String phone_no = "k_phone_number";
    public static String k_reset_pin = "k_reset_pin";
    /**
     * k_enter_4digitpin, k_4digitpin and k_4digit_enterpin (declared much later) are three
     * distinct values; the digit sits in a different place in each literal, so the three names
     * cannot be used interchangeably.
     */
    public static String k_enter_4digitpin = "k_enter_4digitpin";
    public static String k_4digitpin = "k_4digitpin";
    public static String k_confirm_pass = "k_confirm_pass";
    public static String k_pin_success = "k_pin_success";
    /**
     * Separate identifier from k_forgot_pass and k_forgot_pass_que below; all three are
     * independent literals with no shared value.
     */
    public static String k_forgot_yourpass = "k_forgot_yourpass";
    public static String k_response_sent_when_change = "k_response_sent_when_change";
    public static String k_contact_us = "k_contact_us";
    public static String k_subject = "k_subject";
    public static String k_submit = "k_submit";
    public static String k_please_contact = "k_please_contact";
    public static String k_enter_valid_email = "k_enter_valid_email";
    public static String k_enter_subject = "k_enter_subject";
    public static String k_enter_desc_here = "k_enter_desc_here";
    public static String k_forgot_pass = "k_forgot_pass";
    public static String k_forgot_pass_que = "k_forgot_pass_que";
    public static String k_enter_otp = "k_enter_otp";
    /**
     * The _qmark suffix is part of the value, making it a different identifier from k_resend_otp
     * and k_resend_otp_verify_acc declared later.
     */
    public static String k_resend_otp_qmark = "k_resend_otp_qmark";
    public static String k_code = "k_code";
    public static String k_confirm = "k_confirm";
    public static String k_setup_new_pass = "k_setup_new_pass";
    public static String k_otp_sentto = "k_otp_sentto";
    public static String k_or = "k_or";
    /**
     * Holds the same literal as the upper-case K_SETTING alias further down; both resolve to the
     * identifier k_setting.
     */
    public static String k_setting = "k_setting";
    public static String k_changeLanguage = "k_changeLanguage";
    public static String k_pin = "k_pin";
    public static String k_manage_pin = "k_manage_pin";
    public static String k_manage_pin_small = "k_manage_pin_small";
    public static String k_reasons = "k_reasons";
    public static String k_next = "k_next";
    public static String k_currently_working = "k_currently_working";
    /**
     * Distinct from k_startdate, which has no underscore between the words, and from the value
     * k_start_date_colon held by K_HITCHSTARTDATECOLON. Each of these three strings is its own
     * identifier.
     */
    public static String k_start_date = "k_start_date";
    public static String k_end_date = "k_end_date";
    public static String k_enddate_notselected = "k_enddate_notselected";
    public static String k_add_details = "k_add_details";
    public static String k_experience = "k_experience";
    public static String k_no_record_found_please_fill_detail_profile_section = "k_no_record_found_please_fill_detail_profile_section";
    public static String k_aboutget = "k_aboutget";
    /**
     * k_privacy_policy and k_privacypolicy (declared later) differ only by one underscore, which
     * is enough for equals to treat them as different identifiers.
     */
    public static String k_privacy_policy = "k_privacy_policy";
    public static String k_terms_condition = "k_terms_condition";
    public static String k_freshnesh = "k_freshnesh";
    public static String k_last_updated = "k_last_updated";
    public static String k_get_video_url = "k_get_video_url";
    /**
     * Ends in _colon like the upper-case *COLON aliases, but here the field name and the value
     * match exactly, so no separate alias is needed to reach it.
     */
    public static String k_get_id_colon = "k_get_id_colon";
    public static String k_version = "k_version";
    public static String k_about_us = "k_about_us";
    public static String k_save = "k_save";
    public static String k_cancel = "k_cancel";
    /**
     * k_total_experience, k_total_experience_only and k_select_total_experience are three
     * independent literals; none is built from another.
     */
    public static String k_total_experience = "k_total_experience";
    public static String k_total_experience_only = "k_total_experience_only";
    public static String k_years = "k_years";
    public static String k_month = "k_month";
    public static String k_add_new_employee = "k_add_new_employee";
    public static String k_add = "k_add";
    /**
     * Same literal as the upper-case alias K_UPDATE declared later, so either field yields
     * k_update.
     */
    public static String k_update = "k_update";
    public static String k_edit_profile = "k_edit_profile";
    public static String k_delete = "k_delete";
    public static String k_are_you_sure_want_delete_exp = "k_are_you_sure_want_delete_exp";
    public static String k_yes = "k_yes";
    public static String k_no = "k_no";
    public static String k_invalid_file = "k_invalid_file";
    public static String k_mobile_no_verify_on_not = "k_mobile_no_verify_on_not";
    public static String k_sync_completed = "k_sync_completed";
    /**
     * Value repeats the field name exactly, spelling included; any code matching on it must use
     * this precise literal, since String comparison tolerates no spelling variants.
     */
    public static String k_job_alert_nitification = "k_job_alert_nitification";
    public static String k_sendtoget_notification = "k_sendtoget_notification";
    public static String k_notsynched_notification = "k_notsynched_notification";
    public static String k_rejected_notification = "k_rejected_notification";
    public static String k_add_new_specialization = "k_add_new_specialization";
    /**
     * k_tandc_short, k_tandc, k_agree_tandc and k_valid_accept_tandc each hold their own literal;
     * sharing the tandc fragment does not link them in any way.
     */
    public static String k_tandc_short = "k_tandc_short";
    public static String k_please_select_job_end_date = "k_please_select_job_end_date";
    public static String k_please_select_job_start_date = "k_please_select_job_start_date";
    public static String k_description = "k_description";
    public static String k_tandc = "k_tandc";
    /**
     * k_valid_passport and k_valid_passsport (declared near the end) are separate fields whose
     * values differ by one letter, so equals treats them as two identifiers.
     */
    public static String k_valid_passport = "k_valid_passport";
    public static String k_valid_accept_tandc = "k_valid_accept_tandc";
    public static String k_continue = "k_continue";
    /**
     * Part of a run of timesheet identifiers; k_timesheet and the alias K_TIMESHEET share one
     * literal, while k_fill_timesheet, k_not_filled_timesheet and k_pending_timesheet each have
     * their own.
     */
    public static String k_fill_timesheet = "k_fill_timesheet";
    public static String k_not_filled = "k_not_filled";
    public static String k_pending = "k_pending";
    public static String k_approved = "k_approved";
    public static String k_rejected = "k_rejected";
    /**
     * k_login and k_log_in a few lines below are different strings because of the underscore;
     * k_signin is a third, unrelated value.
     */
    public static String k_login = "k_login";
    public static String k_timesheet = "k_timesheet";
    /**
     * Distinct from k_start_date and k_hitch_startdate; the three spellings do not collapse to one
     * identifier.
     */
    public static String k_startdate = "k_startdate";
    public static String k_totaldays = "k_totaldays";
    public static String k_yarddays = "k_yarddays";
    public static String k_sitedays = "k_sitedays";
    /**
     * k_no_data_found, k_no_record, k_record_found and k_nojob_found are four separate values;
     * none of them is an alias of another.
     */
    public static String k_no_data_found = "k_no_data_found";
    public static String k_select_hitch_date = "k_select_hitch_date";
    public static String k_select_sub_discipline = "k_select_sub_discipline";
    public static String k_supervisor = "k_supervisor";
    public static String k_prepared_timesheet = "k_prepared_timesheet";
    public static String k_info = "k_info";
    public static String k_timesheet_save = "k_timesheet_save";
    public static String k_off_hitch = "k_off_hitch";
    public static String k_log_in = "k_log_in";
    public static String k_write_comment = "k_write_comment";
    public static String k_comments_ifany = "k_comments_ifany";
    public static String k_syncing_inprogress = "k_syncing_inprogress";
    public static String k_nointernet_timesheet = "k_nointernet_timesheet";
    public static String k_timesheet_submited = "k_timesheet_submited";
    /**
     * The _one and _two endings are fixed parts of each literal, not indexes, so adding a third
     * entry means declaring a new field with its own literal.
     */
    public static String k_subdiscipline_one = "k_subdiscipline_one";
    public static String k_subdiscipline_two = "k_subdiscipline_two";
    public static String k_role_one = "k_role_one";
    public static String k_role_two = "k_role_two";
    public static String k_rotation = "k_rotation";
    public static String k_non_rotational = "k_non_rotational";
    public static String k_get_started = "k_get_started";
    public static String k_view_more = "k_view_more";
    public static String k_find_jobs = "k_find_jobs";
    public static String k_search_jobs = "k_search_jobs";
    public static String k_get_overview = "k_get_overview";
    public static String k_invalid_image = "k_invalid_image";
    /**
     * The hitch-related identifiers that follow are independent literals; k_hitch_start and the
     * value k_start_date_colon held by K_HITCHSTARTDATECOLON are not related by any code here.
     */
    public static String k_curr_hitch = "k_curr_hitch";
    public static String k_no_currenthitch = "k_no_currenthitch";
    public static String k_prev_hitch = "k_prev_hitch";
    public static String k_on_hitch = "k_on_hitch";
    public static String k_hitch_start = "k_hitch_start";
    public static String k_hitch_end = "k_hitch_end";
    public static String k_hitch_not_started = "k_hitch_not_started";
    /**
     * Same literal as the alias K_OK further down, so both fields yield k_ok.
     */
    public static String k_ok = "k_ok";
    public static String k_home = "k_home";
    public static String k_jobs = "k_jobs";
    public static String k_myjob = "k_myjob";
    public static String k_sub_job_jobcategory = "k_sub_job_jobcategory";
    /**
     * Mixed case makes this value differ from anything spelled k_filterby; it also differs from
     * k_filter, which is shared with the alias K_FILTER.
     */
    public static String k_filterBy = "k_filterBy";
    public static String k_mybid = "k_mybid";
    public static String k_withdraw_proposal = "k_withdraw_proposal";
    public static String k_bidding_expirydate = "k_bidding_expirydate";
    public static String k_days = "k_days";
    public static String k_day_rate = "k_day_rate";
    /**
     * Value repeats the field name exactly; k_withdraw_proposal and k_withdrwan_success are
     * separate identifiers with their own spellings.
     */
    public static String k_withdrw = "k_withdrw";
    public static String k_job_start_date = "k_job_start_date";
    public static String k_job_end_date = "k_job_end_date";
    public static String k_please_enter_location = "k_please_enter_location";
    public static String k_filter = "k_filter";
    public static String k_view_alljob_listing = "k_view_alljob_listing";
    /**
     * Shares its literal with the upper-case alias K_NOJOBFOUND, so either field yields
     * k_nojob_found.
     */
    public static String k_nojob_found = "k_nojob_found";
    public static String k_yard = "k_yard";
    public static String k_site = "k_site";
    /**
     * Shares its literal with the upper-case alias K_ALLJOB.
     */
    public static String k_alljob = "k_alljob";
    public static String k_based_no_bids = "k_based_no_bids";
    /**
     * k_select_option, k_selectoption and k_select are three separate values; the underscore alone
     * makes the first two unequal.
     */
    public static String k_select_option = "k_select_option";
    public static String k_thanks_for_reg = "k_thanks_for_reg";
    /**
     * k_multipledate, k_singledate and k_daterange are three independent literals with nothing
     * linking them in this class.
     */
    public static String k_multipledate = "k_multipledate";
    public static String k_singledate = "k_singledate";
    public static String k_daterange = "k_daterange";
    public static String k_last_name_as_per_passport = "k_last_name_as_per_passport";
    public static String k_gender = "k_gender";
    public static String k_select_gender = "k_select_gender";
    public static String k_nationality = "k_nationality";
    public static String k_select_nationality = "k_select_nationality";
    public static String k_dob = "k_dob";
    public static String k_passport_expiry_date = "k_passport_expiry_date";
    public static String k_passport_no = "k_passport_no";
    public static String k_valid_pass_digit = "k_valid_pass_digit";
    public static String k_country = "k_country";
    public static String k_city = "k_city";
    public static String k_postal_date = "k_postal_date";
    public static String k_upload_cv = "k_upload_cv";
    public static String k_do_you_want_upload_passport_photo = "k_do_you_want_upload_passport_photo";
    public static String k_choose_file = "k_choose_file";
    /**
     * k_take_photo and k_takephoto are distinct identifiers, as are k_gallery and k_choosegallery;
     * each pair differs in characters, so equals never matches one against the other.
     */
    public static String k_take_photo = "k_take_photo";
    public static String k_gallery = "k_gallery";
    public static String k_uploaded_resume = "k_uploaded_resume";
    public static String k_latest_resume = "k_latest_resume";
    public static String k_updatedetails = "k_updatedetails";
    public static String k_skip = "k_skip";
    public static String k_school_college = "k_school_college";
    public static String k_calling_logAPI = "k_calling_logAPI";
    public static String k_terms = "k_terms";
    /**
     * Counterpart spelling of k_privacy_policy without the underscore; the two fields hold
     * different values.
     */
    public static String k_privacypolicy = "k_privacypolicy";
    public static String k_register_now = "k_register_now";
    public static String k_register = "k_register";
    public static String k_Already_have_account = "k_Already_have_account";
    /**
     * Upper-case word parts make these values differ from the lower-case
     * k_first_name_as_per_passport and k_last_name_as_per_passport, which are declared separately.
     */
    public static String k_FIRST_NAME = "k_FIRST_NAME";
    public static String k_LAST_NAME = "k_LAST_NAME";
    public static String k_select_country_code = "k_select_country_code";
    public static String k_password = "k_password";
    public static String k_pin_already_set = "k_pin_already_set";
    public static String k_consultant_pass = "k_consultant_pass";
    public static String k_want_great_closer = "k_want_great_closer";
    public static String k_we_request_this_info_to_match = "k_we_request_this_info_to_match";
    public static String k_request_submited_under_review = "k_request_submited_under_review";
    public static String k_enter_email = "k_enter_email";
    public static String k_create_cimpelling_profile = "k_create_cimpelling_profile";
    /**
     * k_we_just_need_your_basic_application and k_we_just_need_your_basic near the end are
     * separate values; the shorter literal is not a prefix that code here extends.
     */
    public static String k_we_just_need_your_basic_application = "k_we_just_need_your_basic_application";
    public static String k_confirt_well_environment = "k_confirt_well_environment";
    public static String k_skipfor_now = "k_skipfor_now";
    public static String k_company_name = "k_company_name";
    public static String k_designation = "k_designation";
    public static String k_designation_star = "k_designation";
    public static String k_description_star = "k_description_star";
    public static String k_select_hitch_to_date = "k_select_hitch_to_date";
    public static String k_hitch_startdate = "k_hitch_startdate";
    public static String k_select_total_experience = "k_select_total_experience";
    /**
     * k_permanent_address and k_permenant_address three lines down are two fields with two values
     * that differ in one letter, so each is matched only by its own exact spelling.
     */
    public static String k_permanent_address = "k_permanent_address";
    public static String k_current_permanent_date = "k_current_permanent_date";
    public static String k_current_permenent_address_same = "k_current_permenent_address_same";
    public static String k_permenant_address = "k_permenant_address";
    public static String k_project = "k_project";
    public static String k_about_me = "k_about_me";
    public static String k_Update_profile = "k_Update_profile";
    public static String k_add_other_education = "k_add_other_education";
    public static String k_add_profile = "k_add_profile";
    public static String k_choosegallery = "k_choosegallery";
    public static String k_takephoto = "k_takephoto";
    public static String k_current_job_status = "k_current_job_status";
    public static String k_working = "k_working";
    public static String k_notworking = "k_notworking";
    /**
     * The trailing 1 is part of the literal, making this value distinct from
     * k_select_sub_discipline.
     */
    public static String k_select_sub_discipline1 = "k_select_sub_discipline1";
    public static String k_invalid_date = "k_invalid_date";
    public static String k_edit = "k_edit";
    public static String k_add_new_education = "k_add_new_education";
    public static String k_please_enter_degree = "k_please_enter_degree";
    public static String k_please_enter_school_name = "k_please_enter_school_name";
    public static String k_edit_employer = "k_edit_employer";
    public static String k_back = "k_back";
    /**
     * Upper-case name whose value is spelled in lower case with underscores between words,
     * k_expiry_date_colon. Code matching on the value must use that spelling, not the field name.
     */
    public static String K_EXPIRYDATECOLON = "k_expiry_date_colon";
    public static String k_do_you_want_delete_passport = "k_do_you_want_delete_passport";
    public static String k_passport_number = "k_passport_number";
    public static String k_agree_tandc = "k_agree_tandc";
    public static String k_aware_service_policies = "k_aware_service_policies";
    /**
     * No k_ prefix, but the value still equals the field name exactly.
     */
    public static String invalid_token = "invalid_token";
    public static String k_job_alert = "k_job_alert";
    public static String k_to_enable_noti_job_alert_noti = "k_to_enable_noti_job_alert_noti";
    public static String k_go = "k_go";
    public static String k_are_you_sure_delete_resume = "k_are_you_sure_delete_resume";
    public static String k_resume_document = "k_resume_document";
    public static String k_medical_report = "k_medical_report";
    public static String k_country_star = "k_country_star";
    public static String k_location_star = "k_location_star";
    public static String k_notification = "k_notification";
    public static String k_term = "k_term";
    /**
     * All-lower-case counterpart of k_Professional_Experience; the two strings are unequal under
     * case-sensitive comparison.
     */
    public static String k_professional_experience = "k_professional_experience";
    public static String k_current_date = "k_current_date";
    public static String k_job_desc = "k_job_desc";
    public static String k_last_bid_amt = "k_last_bid_amt";
    public static String k_invited = "k_invited";
    public static String k_applied_job = "k_applied_job";
    public static String k_enter_valid_otp = "k_enter_valid_otp";
    public static String k_posted_on = "k_posted_on";
    /**
     * k_exp_date, k_bid_exp, k_bid_exp_date and k_bidding_expirydate are four different literals
     * with no shared value.
     */
    public static String k_exp_date = "k_exp_date";
    public static String k_job_post_date = "k_job_post_date";
    public static String k_bid_now = "k_bid_now";
    public static String k_mark_your_job_favourite = "k_mark_your_job_favourite";
    public static String k_mark_fav = "k_mark_fav";
    public static String k_applied_date = "k_applied_date";
    public static String k_your_uploded_doc = "k_your_uploded_doc";
    public static String k_apply_bid = "k_apply_bid";
    public static String k_discipline = "k_discipline";
    public static String k_location = "k_location";
    public static String k_category = "k_category";
    public static String k_select_bid_date = "k_select_bid_date";
    public static String k_day_rate_info = "k_day_rate_info";
    public static String k_date_availability_info = "k_date_availability_info";
    public static String k_rebid = "k_rebid";
    public static String k_other_bids = "k_other_bids";
    public static String k_successfully_applied_msg = "k_successfully_applied_msg";
    public static String k_from = "k_from";
    public static String k_do_you_want_to_share_job_status = "k_do_you_want_to_share_job_status";
    public static String k_share = "k_share";
    /**
     * k_max_size_5 and k_max_size are distinct values, as are k_file_less_than_mb and
     * k_file_less_than_5_mb; any digit in these names is fixed text inside the literal.
     */
    public static String k_max_size_5 = "k_max_size_5";
    public static String k_file_less_than_mb = "k_file_less_than_mb";
    public static String k_unable_to_crop = "k_unable_to_crop";
    public static String k_work_experience = "k_work_experience";
    public static String k_no_education_data = "k_no_education_data";
    public static String k_education_doc = "k_education_doc";
    public static String k_experience_doc = "k_experience_doc";
    /**
     * k_education_certificate and k_experience_certificate each have their own literal, separate
     * from k_education_doc and k_experience_doc above.
     */
    public static String k_education_certificate = "k_education_certificate";
    public static String k_experience_certificate = "k_experience_certificate";
    public static String k_select_discipline = "k_select_discipline";
    public static String k_question = "k_question";
    public static String k_question_info = "k_question_info";
    public static String k_job_status_log = "k_job_status_log";
    public static String k_are_you_happy_job = "k_are_you_happy_job";
    public static String k_jobid = "k_jobid";
    public static String k_bids = "k_bids";
    public static String k_bidding_expires_on = "k_bidding_expires_on";
    public static String k_no_of_bid = "k_no_of_bid";
    /**
     * Value repeats the field name character for character, so any code matching on it must use
     * this exact literal.
     */
    public static String date_availabiliity_past = "date_availabiliity_past";
    /**
     * Upper-case aliases begin here. K_OK, K_FILTER, K_UPDATE, K_SETTING, K_ALLJOB, K_TIMESHEET,
     * K_NOJOBFOUND and K_INVITED repeat the literal of a lower-case field, so either name yields
     * an equal string. The other upper-case fields carry identifiers that no lower-case field in
     * this class holds.
     */
    public static String K_OK = "k_ok";
    public static String K_FILTER = "k_filter";
    public static String K_UPDATE = "k_update";
    public static String K_SETTING = "k_setting";
    public static String K_ALLJOB = "k_alljob";
    /**
     * Value is k_bidding_expiry_colon, which differs from k_bidding_expirydate,
     * k_bidding_expires_on and k_bidding_expireon; none of these four is an alias of another.
     */
    public static String K_BIDDINGEXPIRYCOLON = "k_bidding_expiry_colon";
    public static String K_JOBIDCOLON = "k_job_id_colon";
    public static String K_ROLECOLON = "k_role_colon";
    public static String K_DISCIPLINECOLON = "k_discipline_colon";
    /**
     * Value k_my_bid_colon has underscores that k_mybid lacks, so the two identifiers are unequal.
     */
    public static String K_MYBIDCOLON = "k_my_bid_colon";
    public static String K_SELECTCRITERIA = "k_select_criteria";
    /**
     * Value is k_postedon_colon, which does not equal k_posted_on with a suffix added: the word
     * split differs.
     */
    public static String K_POSTEDONCOLON = "k_postedon_colon";
    /**
     * The value k_start_date_colon does not repeat the words of the field name, so code matching
     * on it must use the value, not a spelling derived from the name.
     */
    public static String K_HITCHSTARTDATECOLON = "k_start_date_colon";
    public static String K_TIMESHEET = "k_timesheet";
    /**
     * Value k_hitch_date is distinct from k_select_hitch_date and k_hitch_startdate.
     */
    public static String K_HITCHDATE = "k_hitch_date";
    public static String K_NOJOBFOUND = "k_nojob_found";
    /**
     * Value k_enter_dayrate differs from k_day_rate in word order and separators; neither is an
     * alias of the other.
     */
    public static String K_ENTERDAYRATE = "k_enter_dayrate";
    public static String K_INVITED = "k_invited";
    /**
     * k_sendtoget, k_sendtoget_notification and k_sendtoget_not_enabled are three separate
     * literals.
     */
    public static String k_sendtoget = "k_sendtoget";
    public static String k_enter_confirm_create_password = "k_enter_confirm_create_password";
    /**
     * k_password_should_minimum, k_you_need_to_use_number and k_you_need_to_use_letter are
     * independent identifiers; this class holds no rule that checks a password, only the names of
     * texts.
     */
    public static String k_password_should_minimum = "k_password_should_minimum";
    public static String k_you_need_to_use_number = "k_you_need_to_use_number";
    public static String k_you_need_to_use_letter = "k_you_need_to_use_letter";
    public static String k_generate_consultant_pass = "k_generate_consultant_pass";
    public static String k_resend_otp = "k_resend_otp";
    public static String k_mobile = "k_mobile";
    public static String k_number_vacancy = "k_number_vacancy";
    public static String k_range_overlap = "k_range_overlap";
    public static String k_logout = "k_logout";
    public static String k_are_you_sure_logout = "k_are_you_sure_logout";
    public static String k_resend_otp_verify_acc = "k_resend_otp_verify_acc";
    public static String k_role_responsibilities = "k_role_responsibilities";
    public static String k_placing_interest = "k_placing_interest";
    public static String k_apply_tojob = "k_apply_tojob";
    /**
     * k_contactus and k_contact_us differ by one underscore and are therefore two identifiers.
     */
    public static String k_contactus = "k_contactus";
    public static String k_apply = "k_apply";
    public static String k_please_enter_designation = "k_please_enter_designation";
    public static String k_close = "k_close";
    public static String k_last_conducted_at = "k_last_conducted_at";
    public static String k_timesheet_locked = "k_timesheet_locked";
    public static String k_enter_new_password = "k_enter_new_password";
    public static String k_ole = "k_ole";
    public static String k_valid_confirm_pass = "k_valid_confirm_pass";
    public static String k_enter_new_pass = "k_enter_new_pass";
    public static String k_enter_old_pass = "k_enter_old_pass";
    public static String k_password_confirm_validation = "k_password_confirm_validation";
    /**
     * k_password_validation, k_password_confirm_validation and k_valid_confirm_pass each keep
     * their own literal.
     */
    public static String k_password_validation = "k_password_validation";
    public static String k_congratulation = "k_congratulation";
    public static String k_successful = "k_successful";
    public static String k_no_changepassword = "k_no_changepassword";
    public static String k_view = "k_view";
    public static String k_total_no_document = "k_total_no_document";
    public static String k_fullname = "k_fullname";
    public static String k_get_crew = "k_get_crew";
    public static String k_job_submited = "k_job_submited";
    public static String k_edit_locked = "k_edit_locked";
    public static String k_add_travel_details = "k_add_travel_details";
    public static String k_edit_travel_details = "k_edit_travel_details";
    public static String k_travel_details = "k_travel_details";
    public static String k_loading = "k_loading";
    public static String k_no_record = "k_no_record";
    public static String k_bid_updated = "k_bid_updated";
    public static String k_your_bid = "k_your_bid";
    public static String k_update_yourpass = "k_update_yourpass";
    public static String k_update_pass = "k_update_pass";
    public static String k_document_download_successfully = "k_document_download_successfully";
    public static String k_under_approval = "k_under_approval";
    public static String k_old_pass = "k_old_pass";
    /**
     * Value repeats the field name exactly, so a lookup by this string must use the same spelling.
     */
    public static String k_somthing_went_wrong = "k_somthing_went_wrong";

    /**
     * Value k_applied_date_colon is separate from k_applied_date, which carries no colon suffix.
     */
    public static String K_APPLIEDDATECOLON = "k_applied_date_colon";
    public static String k_wishlist = "k_wishlist";
    public static String k_enter_bid_amount = "k_enter_bid_amount";
    /**
     * The digits in this name and the next few are fixed characters of each literal; nothing here
     * formats or replaces them.
     */
    public static String k_150_character_used_max = "k_150_character_used_max";
    public static String k_4digit_enterpin = "k_4digit_enterpin";
    public static String k_90_candidate_have_also_given = "k_90_candidate_have_also_given";
    public static String k_add_atleast_one_education_proceed = "k_add_atleast_one_education_proceed";
    public static String k_add_atleast_one_experience_proceed = "k_add_atleast_one_experience_proceed";
    public static String k_agree_servicePolicy = "k_agree_servicePolicy";
    public static String k_answer_alert = "k_answer_alert";
    public static String k_app_required_permission = "k_app_required_permission";
    public static String k_applied = "k_applied";
    /**
     * Like the other validation identifiers, this is only a name string; the digits in it are
     * literal text and no time check exists in this class.
     */
    public static String k_apply_bid_24hour_validation = "k_apply_bid_24hour_validation";
    public static String k_are_rotation = "k_are_rotation";
    public static String k_are_you_sure_delete_education = "k_are_you_sure_delete_education";
    public static String k_are_you_sure_delete_education_certificate = "k_are_you_sure_delete_education_certificate";
    public static String k_are_you_sure_delete_experience = "k_are_you_sure_delete_experience";
    public static String k_are_you_sure_delete_experience_certificate = "k_are_you_sure_delete_experience_certificate";
    public static String k_are_you_sure_skip_profile_step = "k_are_you_sure_skip_profile_step";
    public static String k_are_you_working_here = "k_are_you_working_here";
    public static String k_authentication = "k_authentication";
    public static String k_availability_join = "k_availability_join";
    public static String k_awarded = "k_awarded";
    public static String k_bid_exp = "k_bid_exp";
    public static String k_bid_exp_date = "k_bid_exp_date";
    public static String k_bid_rate_validation = "k_bid_rate_validation";
    public static String k_bid_rates_graph = "k_bid_rates_graph";
    /**
     * k_bid_rule, k_bid_rule_msg, k_bid_rules and k_select_bidrule are four distinct values; the
     * plural and singular forms are not interchangeable.
     */
    public static String k_bid_rule = "k_bid_rule";
    public static String k_bid_rule_msg = "k_bid_rule_msg";
    public static String k_bid_rules = "k_bid_rules";
    public static String k_bidding_expireon = "k_bidding_expireon";
    public static String k_certificate_education_other_list = "k_certificate_education_other_list";
    public static String k_certificate_of_experience_list = "k_certificate_of_experience_list";
    public static String k_character_used_of_max = "k_character_used_of_max";
    public static String k_clear = "k_clear";
    public static String k_commentby_get = "k_commentby_get";
    public static String k_confirmation = "k_confirmation";
    public static String k_data_success = "k_data_success";
    public static String k_date_availability = "k_date_availability";
    public static String k_date_of_birth = "k_date_of_birth";
    public static String k_ddmmyyyy = "k_ddmmyyyy";
    public static String k_degree = "k_degree";
    public static String k_desc_empty = "k_desc_empty";
    public static String k_doc_pdf = "k_doc_pdf";
    /**
     * k_dolar, k_usd and k_enter_amt_usd are separate literals; this class holds no currency
     * value, only the identifiers.
     */
    public static String k_dolar = "k_dolar";
    public static String k_done = "k_done";
    public static String k_donthave_account = "k_donthave_account";
    public static String k_edit_bid = "k_edit_bid";
    public static String k_edit_education = "k_edit_education";
    public static String k_education = "k_education";
    public static String k_education_info = "k_education_info";
    public static String k_enter_amt_usd = "k_enter_amt_usd";
    public static String k_enter_bidamt_apply_bid = "k_enter_bidamt_apply_bid";
    public static String k_enter_confirm_password = "k_enter_confirm_password";
    public static String k_enter_desc_first = "k_enter_desc_first";
    public static String k_enter_lastname = "k_enter_lastname";
    public static String k_enter_subject_first = "k_enter_subject_first";
    public static String k_enter_valid_pass = "k_enter_valid_pass";
    public static String k_enter_your_email_id = "k_enter_your_email_id";
    public static String k_favorite = "k_favorite";
    /**
     * k_female and k_male, like k_high, k_low and k_medium below, are independent identifiers; no
     * enum or ordering ties them together.
     */
    public static String k_female = "k_female";
    public static String k_file_less_than_5_mb = "k_file_less_than_5_mb";
    public static String k_fill_your_name = "k_fill_your_name";
    public static String k_first_name_as_per_passport = "k_first_name_as_per_passport";
    public static String k_firstname_lastname_info = "k_firstname_lastname_info";
    public static String k_get_crew_app = "k_get_crew_app";
    public static String k_get_global_group = "k_get_global_group";
    public static String k_google = "k_google";
    public static String k_got_this_job = "k_got_this_job";
    public static String k_graph = "k_graph";
    public static String k_graph_analysis = "k_graph_analysis";
    public static String k_high = "k_high";
    public static String k_i_agree_service_agreement = "k_i_agree_service_agreement";
    public static String k_iminterested = "k_iminterested";
    public static String k_inprogress = "k_inprogress";
    public static String k_interested = "k_interested";
    public static String k_jobdetail = "k_jobdetail";
    /**
     * k_jobdetail and k_jobdetails differ by a trailing s and are two separate values.
     */
    public static String k_jobdetails = "k_jobdetails";
    public static String k_lastsync = "k_lastsync";
    public static String k_linkd_in = "k_linkd_in";
    public static String k_location_type = "k_location_type";
    public static String k_login_access_feature = "k_login_access_feature";
    public static String k_low = "k_low";
    public static String k_male = "k_male";
    public static String k_mark_criteria_match = "k_mark_criteria_match";
    public static String k_max_experience_max_three = "k_max_experience_max_three";
    /**
     * Distinct from k_max_size_5 declared earlier.
     */
    public static String k_max_size = "k_max_size";
    public static String k_max_specialization_max_three = "k_max_specialization_max_three";
    /**
     * k_medical_reports and k_medical_report are two identifiers differing by one letter.
     */
    public static String k_medical_reports = "k_medical_reports";
    public static String k_medium = "k_medium";
    public static String k_middle_last_name_as_per_passport = "k_middle_last_name_as_per_passport";
    public static String k_my_document = "k_my_document";
    public static String k_my_education = "k_my_education";
    public static String k_my_experience = "k_my_experience";
    public static String k_my_expertise = "k_my_expertise";
    public static String k_my_specialization = "k_my_specialization";
    public static String k_none = "k_none";
    public static String k_noofvacancy = "k_noofvacancy";
    public static String k_not_filled_timesheet = "k_not_filled_timesheet";
    /**
     * k_offline_connect_to_internet, k_you_are_offline and k_nointernet_timesheet are three
     * unrelated literals.
     */
    public static String k_offline_connect_to_internet = "k_offline_connect_to_internet";
    public static String k_older_cv = "k_older_cv";
    public static String k_other = "k_other";
    public static String k_passport_document = "k_passport_document";
    public static String k_passport_photo = "k_passport_photo";
    public static String k_pdf_png = "k_pdf_png";
    /**
     * The trailing underscore belongs to the value, so a lookup by k_pdf_png_jpeg without it is a
     * different string.
     */
    public static String k_pdf_png_jpeg_ = "k_pdf_png_jpeg_";
    public static String k_pending_approval = "k_pending_approval";
    public static String k_pending_timesheet = "k_pending_timesheet";
    public static String k_per_date_rate_amt = "k_per_date_rate_amt";
    public static String k_percent_complete_profile = "k_percent_complete_profile";
    public static String k_permission_denied = "k_permission_denied";
    public static String k_pin_logout = "k_pin_logout";
    public static String k_pin_status = "k_pin_status";
    public static String k_please_add_experience_details = "k_please_add_experience_details";
    public static String k_please_enter_company_name = "k_please_enter_company_name";
    public static String k_please_select_working_sub_status = "k_please_select_working_sub_status";
    public static String k_please_update_basic_info = "k_please_update_basic_info";
    public static String k_prev_upload = "k_prev_upload";
    public static String k_preview = "k_preview";
    public static String k_profile = "k_profile";
    public static String k_question_cancel = "k_question_cancel";
    public static String k_question_not_avail = "k_question_not_avail";
    public static String k_question_sceen_close = "k_question_sceen_close";
    public static String k_questions_are_not_available = "k_questions_are_not_available";
    public static String k_range_validation = "k_range_validation";
    public static String k_recently_close_job = "k_recently_close_job";
    public static String k_recently_upload = "k_recently_upload";
    public static String k_recommended_jobs = "k_recommended_jobs";
    public static String k_record_found = "k_record_found";
    public static String k_refine_result = "k_refine_result";
    public static String k_remove_photo = "k_remove_photo";
    public static String k_role = "k_role";
    /**
     * k_school and k_school_college hold different values.
     */
    public static String k_school = "k_school";
    public static String k_screening_que = "k_screening_que";
    public static String k_search = "k_search";
    public static String k_secure_your_account = "k_secure_your_account";
    public static String k_seem_like_to_have_applied = "k_seem_like_to_have_applied";
    public static String k_select = "k_select";
    public static String k_select_bid_to_date = "k_select_bid_to_date";
    public static String k_select_bidrule = "k_select_bidrule";
    public static String k_select_date_availability = "k_select_date_availability";
    public static String k_select_date_first = "k_select_date_first";
    public static String k_select_education = "k_select_education";
    public static String k_select_experience = "k_select_experience";
    public static String k_select_expertise = "k_select_expertise";
    public static String k_select_mx_experience = "k_select_mx_experience";
    public static String k_select_mx_expertise = "k_select_mx_expertise";
    public static String k_select_post_date = "k_select_post_date";
    public static String k_select_post_to_date = "k_select_post_to_date";
    public static String k_select_start_date = "k_select_start_date";
    /**
     * Unsplit spelling of k_select_option; the two fields hold unequal values.
     */
    public static String k_selectoption = "k_selectoption";
    public static String k_sendtoget_not_enabled = "k_sendtoget_not_enabled";
    public static String k_service_agreement = "k_service_agreement";
    public static String k_share_job_status = "k_share_job_status";
    public static String k_signin = "k_signin";
    public static String k_signup = "k_signup";
    public static String k_sitename = "k_sitename";
    public static String k_sitename_empty = "k_sitename_empty";
    public static String k_siteno = "k_siteno";
    public static String k_small_designation = "k_small_designation";
    public static String k_someone_from = "k_someone_from";
    public static String k_sort = "k_sort";
    public static String k_speciality_hint = "k_speciality_hint";
    public static String k_static_projectIDS = "k_static_projectIDS";
    /**
     * Step identifiers mix forms: k_step_3, k_step_4 and k_step_5 use digits, k_step_two uses a
     * word and k_Ste1of3 has its own spelling. Each is a fixed literal, so a step number cannot be
     * turned into a field name by formatting.
     */
    public static String k_step_3 = "k_step_3";
    public static String k_step_4 = "k_step_4";
    public static String k_step_5 = "k_step_5";
    public static String k_step_two = "k_step_two";
    public static String k_subject_mandatory = "k_subject_mandatory";
    public static String k_successfully_applied = "k_successfully_applied";
    public static String k_successfully_applied_to_this_position = "k_successfully_applied_to_this_position";
    public static String k_sup_name = "k_sup_name";
    public static String k_supervisor_empty = "k_supervisor_empty";
    public static String k_support = "k_support";
    public static String k_support_type = "k_support_type";
    public static String k_sync = "k_sync";
    public static String k_technical_evaluation = "k_technical_evaluation";
    public static String k_technical_no_date = "k_technical_no_date";
    public static String k_technical_no_role = "k_technical_no_role";
    public static String k_timesheet_login_alert = "k_timesheet_login_alert";
    public static String k_timesheet_success = "k_timesheet_success";
    public static String k_title = "k_title";
    public static String k_to = "k_to";
    public static String k_update_job_status = "k_update_job_status";
    public static String k_upload = "k_upload";
    public static String k_upload_here = "k_upload_here";
    public static String k_upload_resume = "k_upload_resume";
    public static String k_usd = "k_usd";
    public static String k_valid_country = "k_valid_country";
    public static String k_valid_designation = "k_valid_designation";
    public static String k_valid_discipline = "k_valid_discipline";
    public static String k_valid_dob = "k_valid_dob";
    public static String k_valid_email = "k_valid_email";
    public static String k_valid_mobile = "k_valid_mobile";
    public static String k_valid_name = "k_valid_name";
    public static String k_valid_nationality = "k_valid_nationality";
    /**
     * Separate field from k_valid_passport with a value one letter longer, so each is matched only
     * by its own spelling.
     */
    public static String k_valid_passsport = "k_valid_passsport";
    public static String k_valid_role = "k_valid_role";
    public static String k_verification = "k_verification";
    public static String k_verified = "k_verified";
    public static String k_verify = "k_verify";
    public static String k_view_job_status_log = "k_view_job_status_log";
    public static String k_want_to_exit = "k_want_to_exit";
    public static String k_want_to_exit_without_verify = "k_want_to_exit_without_verify";
    public static String k_we_just_need_your_basic = "k_we_just_need_your_basic";
    public static String k_well_environment = "k_well_environment";
    public static String k_withdrwan_success = "k_withdrwan_success";
    public static String k_you_are_offline = "k_you_are_offline";
    public static String k_you_can_select_maximum_designation = "k_you_can_select_maximum_designation";
    public static String k_you_can_select_maximum_subdiscipline = "k_you_can_select_maximum_subdiscipline";
    /**
     * The four you_cant_delete identifiers are independent literals; their certificate and
     * non-certificate forms are separate values, not variants chosen by code here.
     */
    public static String k_you_cant_delete_edu_certi_contact_administration = "k_you_cant_delete_edu_certi_contact_administration";
    public static String k_you_cant_delete_edu_contact_administration = "k_you_cant_delete_edu_contact_administration";
    public static String k_you_cant_delete_exp_certi_contact_administration = "k_you_cant_delete_exp_certi_contact_administration";
    public static String k_you_cant_delete_exp_contact_administration = "k_you_cant_delete_exp_contact_administration";
    public static String k_you_cant_delete_this_education = "k_you_cant_delete_this_education";
    public static String k_your_uploded_document = "k_your_uploded_document";
    /**
     * Last field of the class; a new identifier can be appended anywhere, since no declaration
     * depends on the position of another.
     */
    public static String k_zero_caracters_used_max = "k_zero_caracters_used_max";
}
