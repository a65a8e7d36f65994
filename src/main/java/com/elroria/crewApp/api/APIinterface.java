/*
 * Declares the app's calls to its REST server as a Retrofit service. Each method names a relative
 * path that is resolved against the base URL of the Retrofit instance that creates the service.
 * APIClient builds those instances with a lenient Gson converter, so each reply body is parsed
 * into the method's return type. A method returns an unsent Call, which the caller runs with
 * execute or enqueue. Auth and other per-user values travel in the HeaderMap arguments, because
 * the OkHttp clients that APIClient builds add no headers of their own.
 */
package com.elroria.crewApp.api;

// Rebuilt from its call sites: the original interface is lost, so the paths, verbs and field
// names are ours (the stand-in server in stubs/ answers them).

import com.elroria.crewApp.Timesheet.Activities.hitchdetails.HitchDetailsBean;
import com.elroria.crewApp.api.PINResendOTPVerify.ResendPinVerifyOTP;
import com.elroria.crewApp.api.aboutUs.AboutUsBean;
import com.elroria.crewApp.api.homeScreenUserDataModel.HomeScreenUserDataModel;
import com.elroria.crewApp.api.addFavourite.AddFavouriteBean;
import com.elroria.crewApp.api.allJob.AllJobListBean;
import com.elroria.crewApp.api.allJob.BidJobListBean;
import com.elroria.crewApp.api.applyBid.ApplyBidBean;
import com.elroria.crewApp.api.autocompleteModel.AutocompleteModel;
import com.elroria.crewApp.api.banner.DashboardBannerModel;
import com.elroria.crewApp.api.bidRule.BidruleBean;
import com.elroria.crewApp.api.closedJob.ClosedJobModel;
import com.elroria.crewApp.api.cmspage.CMSBean;
import com.elroria.crewApp.api.contactUs.ContactUsBean;
import com.elroria.crewApp.api.country.CountryModel;
import com.elroria.crewApp.api.createNewPassword.CreateNewPasswordBean;
import com.elroria.crewApp.api.cvUploadFormThree.CvUploadModel;
import com.elroria.crewApp.api.deleteNotification.DeleteNotificationBean;
import com.elroria.crewApp.api.downloadLanguageFile.LanguageFileModel;
import com.elroria.crewApp.api.editAllow.AllowEditBean;
import com.elroria.crewApp.api.editBid.EditBidBean;
import com.elroria.crewApp.api.education.EducationDocModel;
import com.elroria.crewApp.api.emailVerification.NewEmailVerifyOtpModel;
import com.elroria.crewApp.api.erpapi.ERPAuthUser;
import com.elroria.crewApp.api.erpapi.ERPLoginBean;
import com.elroria.crewApp.api.erpapi.ERPVerifyTokenBean;
import com.elroria.crewApp.api.faq.FaqCategoryModel;
import com.elroria.crewApp.api.faq.FaqQuestionModel;
import com.elroria.crewApp.api.forceUpdate.ForceUpdateBean;
import com.elroria.crewApp.api.forgotPassword.ForgotPasswordBean;
import com.elroria.crewApp.api.graphData.GraphDataBean;
import com.elroria.crewApp.api.jobDetail.AppliedReqJobBean;
import com.elroria.crewApp.api.jobDetail.JobDetailBean;
import com.elroria.crewApp.api.jobDetail.QuestionSubmitBean;
import com.elroria.crewApp.api.jobStatus.JobStatusModel;
import com.elroria.crewApp.api.jobalert.JobAlertBean;
import com.elroria.crewApp.api.jobalert.PostJobALertData;
import com.elroria.crewApp.api.jobalert.PostJobALertModel;
import com.elroria.crewApp.api.loginApi.LoginBean;
import com.elroria.crewApp.api.masterData.MasterDataBean;
import com.elroria.crewApp.api.masterJob.MasterJobBean;
import com.elroria.crewApp.api.myDocument.ListDocumentCategoryModel;
import com.elroria.crewApp.api.notification.NotificationListBean;
import com.elroria.crewApp.api.otpVerify.OtpVerifyBean;
import com.elroria.crewApp.api.otpVerify.SendMobileOtp;
import com.elroria.crewApp.api.privacyPolicy.PrivacyBean;
import com.elroria.crewApp.api.professionalExpep.ProfessionalExpeModel;
import com.elroria.crewApp.api.profileAutofill.ProfileAutofillModel;
import com.elroria.crewApp.api.resend.ResendBean;
import com.elroria.crewApp.api.role.RoleModel;
import com.elroria.crewApp.api.sharejob.ExpertiseModel;
import com.elroria.crewApp.api.sharejob.JobStatusLogModel;
import com.elroria.crewApp.api.sharejob.ShareJobTextModel;
import com.elroria.crewApp.api.sharejob.ShreJobBean;
import com.elroria.crewApp.api.signUpFormOne.RegistrationFormOneModel;
import com.elroria.crewApp.api.signUpFormOne.SignupStepCounterModel;
import com.elroria.crewApp.api.signUpFormOne.SocialLoginModel;
import com.elroria.crewApp.api.signupApi.SignupBean;
import com.elroria.crewApp.api.storeExpertise.StoreExpertiseModel;
import com.elroria.crewApp.api.subDiscipline.DisciplineBean;
import com.elroria.crewApp.api.subDiscipline.SubDisciplineModel;
import com.elroria.crewApp.api.termsCondition.TermsBean;
import com.elroria.crewApp.api.updatePassword.UpdatePasswordBean;
import com.elroria.crewApp.api.updateProfile.UpdateProfileBean;
import com.elroria.crewApp.api.updateProfileFormOne.UpdateProfileModel;
import com.elroria.crewApp.api.uploadProfilePictureModel.ProfilePictureModel;
import com.elroria.crewApp.api.userSupport.UserSupportBean;
import com.elroria.crewApp.api.verifyOtpPassword.ForgotPasswordOtpVerifyModel;
import com.elroria.crewApp.api.verifyOtpPassword.VerifyOtpPasswordBean;
import com.elroria.crewApp.api.verifyemailOtp.VerifyEmailOtpBean;
import com.elroria.crewApp.api.withdrawBid.WithdrawBidBean;
import com.elroria.crewApp.api.withdrawRule.WithdrawRuleBean;
import com.elroria.crewApp.api.workExperience.WorkExperienceModel;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit checks each method's annotations the first time that method is invoked, because
 * APIClient does not turn on eager validation, so a bad annotation only fails at its first call.
 * Paths have no leading slash, so they are added after the full path of the base URL rather than
 * replacing it.
 */
public interface APIinterface {

    // Launch

    @GET("cms/pages")
    Call<CMSBean> getCMSPages(@HeaderMap HashMap<String, String> header);

    /**
     * Each map entry becomes one query parameter. A null map, or a null key or value in it, makes
     * Retrofit throw IllegalArgumentException while it builds the request.
     */
    @GET("language/list")
    Call<LanguageFileModel> getLanguageList(@QueryMap HashMap<String, String> params);

    /**
     * The Url argument replaces the relative path. An absolute address skips the base URL
     * entirely, and a relative one is resolved against it. The reply is parsed as a JsonObject, so
     * a body whose top level is not a JSON object fails in the converter and reaches onFailure
     * instead of onResponse.
     */
    @GET
    Call<JsonObject> downloadFile(@Url String fileUrl);

    /**
     * The map is sent as a form body, one field per entry, and has the same null rules as the
     * query map above.
     */
    @FormUrlEncoded
    @POST("app/version")
    Call<ForceUpdateBean> forceupdate(@FieldMap HashMap<String, String> params);

    /**
     * Sends no arguments and no headers, so the request carries only what OkHttp adds itself.
     */
    @GET("master/data")
    Call<MasterDataBean> getMasterData();

    // Account

    @FormUrlEncoded
    @POST("user/login")
    Call<LoginBean> login(@Field("email") String email, @Field("password") String password,
                          @Field("login_type") String loginType, @Field("device_token") String deviceToken,
                          @Field("device_type") String deviceType, @Field("device_name") String deviceName,
                          @Field("device_model") String deviceModel, @Field("os_name") String osName);

    /**
     * A null Field argument is left out of the form body, but an empty string is sent as an empty
     * field. Passing null is therefore how a caller omits a value, here and in every form call
     * below.
     */
    @FormUrlEncoded
    @POST("user/social-login")
    Call<SocialLoginModel> Sociallogin(@HeaderMap HashMap<String, String> header, @Field("email") String email,
                                       @Field("first_name") String firstName, @Field("last_name") String lastName,
                                       @Field("social_id") String socialId, @Field("login_type") String loginType,
                                       @Field("device_token") String deviceToken, @Field("device_type") String deviceType,
                                       @Field("device_name") String deviceName, @Field("device_model") String deviceModel,
                                       @Field("os_name") String osName);

    /**
     * password and confirm_password are both sent exactly as given; nothing on this side compares
     * them.
     */
    @FormUrlEncoded
    @POST("user/register")
    Call<RegistrationFormOneModel> signInFormOne(@HeaderMap HashMap<String, String> header, @Field("signupStep") String signupStep,
                                                 @Field("email") String email, @Field("password") String password,
                                                 @Field("confirm_password") String confirmPassword,
                                                 @Field("device_token") String deviceToken, @Field("device_type") String deviceType,
                                                 @Field("device_name") String deviceName, @Field("device_model") String deviceModel,
                                                 @Field("os_name") String osName);

    /**
     * The int ids go out as decimal text. Because they are primitives they cannot be omitted, and
     * a caller with no value must still send a number, so 0 is sent as "0".
     */
    @FormUrlEncoded
    @POST("user/signup")
    Call<SignupBean> signup(@Field("fullname") String fullName, @Field("phone_code") String phoneCode,
                            @Field("phone") String phone, @Field("email") String email,
                            @Field("country_id") int countryId, @Field("nationality_id") int nationalityId,
                            @Field("position_id") int positionId, @Field("discipline_id") int disciplineId,
                            @Field("password") String password, @Field("dob") String dob,
                            @Field("login_type") String loginType, @Field("device_token") String deviceToken,
                            @Field("device_name") String deviceName, @Field("device_model") String deviceModel,
                            @Field("os_name") String osName);

    /**
     * The only argument is the header map. Retrofit still sends an empty request body, because
     * POST requires one.
     */
    @POST("user/logout")
    Call<LoginBean> getLogout(@HeaderMap HashMap<String, String> header);

    /**
     * The email send and verify calls share the email, user_id and is_pin_set fields, and verify
     * adds otp. is_pin_set is text, so the caller picks its exact spelling.
     */
    @FormUrlEncoded
    @POST("otp/email/send")
    Call<SendMobileOtp> SendEmailOtp(@HeaderMap HashMap<String, String> header, @Field("email") String email,
                                     @Field("user_id") String userId, @Field("is_pin_set") String isPinSet);

    /**
     * The reply is parsed into NewEmailVerifyOtpModel, a different type from the send reply at the
     * line above.
     */
    @FormUrlEncoded
    @POST("otp/email/verify")
    Call<NewEmailVerifyOtpModel> verifyEmailOtp(@HeaderMap HashMap<String, String> header, @Field("email") String email,
                                                @Field("otp") String otp, @Field("user_id") String userId,
                                                @Field("is_pin_set") String isPinSet);

    /**
     * Uses the same reply type, SendMobileOtp, as the email send, so one model parses both kinds
     * of send reply.
     */
    @FormUrlEncoded
    @POST("otp/mobile/send")
    Call<SendMobileOtp> SendMobileOtp(@HeaderMap HashMap<String, String> header, @Field("phone") String phone,
                                      @Field("phone_code") String phoneCode, @Field("email") String email,
                                      @Field("user_id") String userId, @Field("is_pin_set") String isPinSet);

    /**
     * The arguments are in a different order from the send call, with otp and user_id before
     * phone_code. Retrofit matches fields by annotation name, but the Java arguments are all
     * Strings, so two arguments swapped by a caller go through without any error.
     */
    @FormUrlEncoded
    @POST("otp/mobile/verify")
    Call<VerifyEmailOtpBean> verifyMobileOtp(@HeaderMap HashMap<String, String> header, @Field("phone") String phone,
                                             @Field("otp") String otp, @Field("user_id") String userId,
                                             @Field("phone_code") String phoneCode, @Field("is_pin_set") String isPinSet);

    /**
     * Carries no header map, so this verify is sent with no per-user header at all.
     */
    @FormUrlEncoded
    @POST("otp/verify")
    Call<OtpVerifyBean> verifyOtp(@Field("email") String email, @Field("otp") String otp);

    /**
     * The reply type ResendBean is also used by callReadNotification.
     */
    @FormUrlEncoded
    @POST("otp/resend")
    Call<ResendBean> resendOtp(@Field("email") String email, @Field("type") String type);

    /**
     * Takes the same email, otp and is_pin_set fields as the email verify call, but uses its own
     * path, carries no header map and returns ResendPinVerifyOTP.
     */
    @FormUrlEncoded
    @POST("otp/pin/verify")
    Call<ResendPinVerifyOTP> resendverifyOtp(@Field("email") String email, @Field("otp") String otp,
                                             @Field("is_pin_set") String isPinSet);

    /**
     * Posts to a different path, without headers, from verifyForgotPassOtp below, even though both
     * send only email and otp.
     */
    @FormUrlEncoded
    @POST("otp/password/verify")
    Call<VerifyOtpPasswordBean> verifyOtpPassword(@Field("email") String email, @Field("otp") String otp);

    /**
     * First of three password/forgot calls: send the code, verify it, then reset. All three carry
     * the same email.
     */
    @FormUrlEncoded
    @POST("password/forgot")
    Call<ForgotPasswordBean> forgotPassword(@HeaderMap HashMap<String, String> header, @Field("email") String email);

    /**
     * This verify step only checks the code. The reset below needs the same otp again, so the
     * caller must keep the code after this step.
     */
    @FormUrlEncoded
    @POST("password/forgot/verify")
    Call<ForgotPasswordOtpVerifyModel> verifyForgotPassOtp(@HeaderMap HashMap<String, String> header,
                                                           @Field("email") String email, @Field("otp") String otp);

    /**
     * Sends the otp together with the new password. An empty password is sent as an empty field;
     * only null leaves the field out.
     */
    @FormUrlEncoded
    @POST("password/reset")
    Call<CreateNewPasswordBean> createNewPassword(@HeaderMap HashMap<String, String> header, @Field("email") String email,
                                                  @Field("otp") String otp, @Field("password") String password);

    /**
     * Takes a plain Map for its headers, so a caller holding any Map implementation can use it.
     * Most calls here need a HashMap instead.
     */
    @FormUrlEncoded
    @POST("password/update")
    Call<UpdatePasswordBean> updatePassword(@HeaderMap Map<String, String> header, @Field("email") String email,
                                            @Field("old_password") String oldPassword,
                                            @Field("new_password") String newPassword);

    // Help pages, FAQ and support

    @GET("cms/about")
    Call<AboutUsBean> getAboutUS();

    /**
     * This call and the two CMS getters below send no headers, so they work before any login.
     */
    @GET("cms/contact")
    Call<ContactUsBean> getContactUS();

    /**
     * Has no parameters; the reply is parsed into PrivacyBean.
     */
    @GET("cms/privacy")
    Call<PrivacyBean> getPrivacyPolicy();

    /**
     * Has no parameters; the reply is parsed into TermsBean.
     */
    @GET("cms/terms")
    Call<TermsBean> getTermsCondition();

    /**
     * start and length are sent as Strings here, unlike the int paging fields of the job lists, so
     * the caller formats the numbers itself.
     */
    @FormUrlEncoded
    @POST("faq/categories")
    Call<FaqCategoryModel> getFAQCategoriesList(@HeaderMap HashMap<String, String> header, @Field("start") String start,
                                                @Field("length") String length);

    /**
     * A null search or category_id is left out of the form, while an empty string is sent as an
     * empty field.
     */
    @FormUrlEncoded
    @POST("faq/questions")
    Call<FaqQuestionModel> getFAQQuestionList(@HeaderMap HashMap<String, String> header, @Field("start") String start,
                                              @Field("length") String length, @Field("search") String search,
                                              @Field("category_id") String categoryId);

    /**
     * type, subject and description are sent exactly as given, with no length or content check on
     * this side.
     */
    @FormUrlEncoded
    @POST("support/email")
    Call<UserSupportBean> emailSupport(@HeaderMap HashMap<String, String> header, @Field("type") String type,
                                       @Field("subject") String subject, @Field("description") String description);

    // Master lists

    @GET("master/countries")
    Call<CountryModel> getCountry(@HeaderMap HashMap<String, String> header);

    /**
     * Parses into the same RoleModel as getRoleList and getJobAlertDesignation, so one model must
     * fit all three replies.
     */
    @GET("master/roles")
    Call<RoleModel> getmasterUserRoles(@HeaderMap HashMap<String, String> header);

    /**
     * Same reply type as getmasterUserRoles but a different path.
     */
    @GET("master/roles/filter")
    Call<RoleModel> getRoleList(@HeaderMap HashMap<String, String> header);

    /**
     * Sends only the header map, so no category narrows the list here.
     */
    @GET("master/disciplines")
    Call<DisciplineBean> GetmasterDiscipline(@HeaderMap HashMap<String, String> header);

    /**
     * No discipline id is sent, so any narrowing by category happens on the caller's side or
     * through the headers.
     */
    @GET("master/sub-disciplines")
    Call<SubDisciplineModel> getCategoryWiseDisList(@HeaderMap HashMap<String, String> header);

    // Jobs

    @FormUrlEncoded
    @POST("jobs/list")
    Call<AllJobListBean> getAllJobs(@HeaderMap Map<String, String> header, @Field("search") String search,
                                    @Field("location_ids") String locationIds, @Field("discipline_ids") String disciplineIds,
                                    @Field("position_ids") String positionIds, @Field("applied_job") String appliedJob,
                                    @Field("posted_from_date") String postedFromDate, @Field("posted_to_date") String postedToDate,
                                    @Field("start_from_date") String startFromDate, @Field("start_to_date") String startToDate,
                                    @Field("expiry_from_date") String expiryFromDate, @Field("expiry_to_date") String expiryToDate,
                                    @Field("sort_key") String sortKey, @Field("start") int start, @Field("length") int length);

    /**
     * discipline_id is a primitive int and is always sent. The job list above takes its filter ids
     * as Strings, which can be left out with null.
     */
    @FormUrlEncoded
    @POST("jobs/search/short")
    Call<AllJobListBean> searchAllJobShort(@HeaderMap Map<String, String> header, @Field("search") String search,
                                           @Field("discipline_id") int disciplineId);

    /**
     * Sends only the search text; a null search leaves the form with no fields at all.
     */
    @FormUrlEncoded
    @POST("jobs/search")
    Call<AllJobListBean> searchJob(@HeaderMap Map<String, String> header, @Field("search") String search);

    /**
     * type, discipline_id and country_id are ints and always present. The six dates are Strings
     * sent unchecked, so the caller owns their format.
     */
    @FormUrlEncoded
    @POST("jobs/search/filter")
    Call<AllJobListBean> searchJobFilter(@HeaderMap Map<String, String> header, @Field("discipline_id") int disciplineId,
                                         @Field("type") int type, @Field("country_id") int countryId,
                                         @Field("start_from_date") String startFromDate, @Field("start_to_date") String startToDate,
                                         @Field("posted_from_date") String postedFromDate, @Field("posted_to_date") String postedToDate,
                                         @Field("expiry_from_date") String expiryFromDate, @Field("expiry_to_date") String expiryToDate);

    /**
     * The reply type ClosedJobModel differs from the AllJobListBean used by the other job lists.
     */
    @GET("jobs/closed")
    Call<ClosedJobModel> getClosedJob(@HeaderMap HashMap<String, String> header);

    /**
     * Sends no headers, like getMasterData.
     */
    @GET("jobs/master")
    Call<MasterJobBean> getMasterJobs();

    /**
     * job_id is a long here, while addFavourite, the bid calls and ShareJob take job_id as a
     * String, so callers convert between the two.
     */
    @FormUrlEncoded
    @POST("jobs/detail")
    Call<JobDetailBean> getJobDetails(@HeaderMap HashMap<String, String> header, @Field("job_id") long jobId);

    /**
     * The request is serialized by Gson into a JSON body. A null request makes Retrofit throw
     * IllegalArgumentException before anything is sent.
     */
    @POST("jobs/apply")
    Call<AppliedReqJobBean> AppliedtoJob(@HeaderMap HashMap<String, String> header, @Body QuestionSubmitBean request);

    /**
     * Headers are a plain Map. job_id is a String and may be null, which leaves it out.
     */
    @FormUrlEncoded
    @POST("jobs/favourite")
    Call<AddFavouriteBean> addFavourite(@HeaderMap Map<String, String> header, @Field("job_id") String jobId);

    /**
     * applied and awarded are ints and are always sent; this call also sends sort_key, which
     * getMyJOB does not.
     */
    @FormUrlEncoded
    @POST("myjobs/applied")
    Call<AllJobListBean> getAppliedMyJOB(@HeaderMap HashMap<String, String> header, @Field("applied") int applied,
                                         @Field("awarded") int awarded, @Field("sort_key") String sortKey,
                                         @Field("start") int start, @Field("length") int length);

    /**
     * Takes the same applied and awarded pair as getAppliedMyJOB but posts to its own path and has
     * no sort key.
     */
    @FormUrlEncoded
    @POST("myjobs/awarded")
    Call<AllJobListBean> getMyJOB(@HeaderMap HashMap<String, String> header, @Field("applied") int applied,
                                  @Field("awarded") int awarded, @Field("start") int start, @Field("length") int length);

    /**
     * favourite is an int and is always sent, together with the start and length paging fields.
     */
    @FormUrlEncoded
    @POST("myjobs/favourite")
    Call<AllJobListBean> getMyFavoriteJOB(@HeaderMap HashMap<String, String> header, @Field("favourite") int favourite,
                                          @Field("start") int start, @Field("length") int length);

    /**
     * The reply type BidJobListBean differs from the AllJobListBean used by the other my-jobs
     * lists.
     */
    @FormUrlEncoded
    @POST("myjobs/bids")
    Call<BidJobListBean> getMyBidJOB(@HeaderMap HashMap<String, String> header, @Field("start") int start,
                                     @Field("length") int length);

    /**
     * Sends only the header map.
     */
    @GET("dashboard/banner")
    Call<DashboardBannerModel> getBannerAPI(@HeaderMap HashMap<String, String> header);

    /**
     * Sends only the header map; the reply is parsed into HomeScreenUserDataModel.
     */
    @GET("dashboard/home")
    Call<HomeScreenUserDataModel> getHomeScreenUserData(@HeaderMap HashMap<String, String> header);

    // Bids

    @GET("bids/rule")
    Call<BidruleBean> getBidRule(@HeaderMap HashMap<String, String> header);

    /**
     * Carries the same four fields and reply type as rebid below; only the path differs.
     */
    @FormUrlEncoded
    @POST("bids/apply")
    Call<ApplyBidBean> applyBid(@HeaderMap HashMap<String, String> header, @Field("job_id") String jobId,
                                @Field("bid_price") String bidPrice, @Field("bid_date") String bidDate,
                                @Field("bid_comment") String bidComment);

    /**
     * Same form as applyBid, so a caller switches between apply and rebid just by choosing the
     * method.
     */
    @FormUrlEncoded
    @POST("bids/rebid")
    Call<ApplyBidBean> rebid(@HeaderMap HashMap<String, String> header, @Field("job_id") String jobId,
                             @Field("bid_price") String bidPrice, @Field("bid_date") String bidDate,
                             @Field("bid_comment") String bidComment);

    /**
     * Adds rule_ids to the apply fields and takes a plain Map for its headers.
     */
    @FormUrlEncoded
    @POST("bids/edit")
    Call<EditBidBean> editBid(@HeaderMap Map<String, String> header, @Field("job_id") String jobId,
                              @Field("bid_price") String bidPrice, @Field("bid_date") String bidDate,
                              @Field("rule_ids") String ruleIds, @Field("bid_comment") String bidComment);

    /**
     * Returns the withdraw rule for one job. Each Reason has an id, and WithdrawReasonAdapter
     * reports those ids as the user checks them.
     */
    @FormUrlEncoded
    @POST("bids/withdraw/rule")
    Call<WithdrawRuleBean> getWithdrawRule(@HeaderMap HashMap<String, String> header, @Field("job_id") String jobId);

    /**
     * reason_ids is one String, so the caller joins the checked ids into it. A null value leaves
     * the field out.
     */
    @FormUrlEncoded
    @POST("bids/withdraw")
    Call<WithdrawBidBean> withdrawBidsubmit(@HeaderMap HashMap<String, String> header, @Field("job_id") String jobId,
                                            @Field("reason_ids") String reasonIds);

    /**
     * job_id is the only field; headers are a plain Map.
     */
    @FormUrlEncoded
    @POST("bids/graph")
    Call<GraphDataBean> getGraphData(@HeaderMap Map<String, String> header, @Field("job_id") String jobId);

    // Job status, alerts and sharing

    @POST("job-status/add")
    Call<JobStatusModel> addJobStatuslog(@HeaderMap HashMap<String, String> header,
                                         @QueryMap HashMap<String, String> queryMap);

    /**
     * Sends only the header map.
     */
    @GET("job-status/log")
    Call<JobStatusLogModel> getJobStatusLog(@HeaderMap HashMap<String, String> header);

    /**
     * Sends only the header map and parses the reply into JobAlertBean.
     */
    @GET("job-alert")
    Call<JobAlertBean> getJobAlert(@HeaderMap HashMap<String, String> header);

    /**
     * data is sent as a JSON body through Gson; null throws before sending.
     */
    @POST("job-alert/save")
    Call<PostJobALertModel> SaveJobAlert(@HeaderMap HashMap<String, String> header, @Body PostJobALertData data);

    /**
     * Shares RoleModel with the two master role calls.
     */
    @GET("job-alert/designations")
    Call<RoleModel> getJobAlertDesignation(@HeaderMap HashMap<String, String> header);

    /**
     * job_id and social_type are both Strings sent as given.
     */
    @FormUrlEncoded
    @POST("share/job")
    Call<ShreJobBean> ShareJob(@HeaderMap HashMap<String, String> header, @Field("job_id") String jobId,
                               @Field("social_type") String socialType);

    /**
     * Posts four free text fields to share/image. The reply type, ShareJobTextModel, is the same
     * as shareJobWithText.
     */
    @FormUrlEncoded
    @POST("share/image")
    Call<ShareJobTextModel> shareJobWithImageWithText(@HeaderMap HashMap<String, String> header,
                                                      @Field("about_me") String aboutMe, @Field("education") String education,
                                                      @Field("experience") String experience,
                                                      @Field("specialization") String specialization);

    /**
     * A single field, job_description.
     */
    @FormUrlEncoded
    @POST("share/text")
    Call<ShareJobTextModel> shareJobWithText(@HeaderMap HashMap<String, String> header,
                                             @Field("job_description") String jobDescription);

    /**
     * This call and the two below all parse into ExpertiseModel.
     */
    @GET("share/education")
    Call<ExpertiseModel> getEducation(@HeaderMap HashMap<String, String> header);

    /**
     * Sends only the header map.
     */
    @GET("share/experience")
    Call<ExpertiseModel> getShareJobExperience(@HeaderMap HashMap<String, String> header);

    /**
     * Sends only the header map.
     */
    @GET("share/expertise")
    Call<ExpertiseModel> getExpertiseList(@HeaderMap HashMap<String, String> header);

    /**
     * Adds one title; duplicates are not checked on this side.
     */
    @FormUrlEncoded
    @POST("share/expertise/add")
    Call<StoreExpertiseModel> storeExpertise(@HeaderMap HashMap<String, String> header, @Field("title") String title);

    // Notifications

    @FormUrlEncoded
    @POST("notifications/list")
    Call<NotificationListBean> getAllNotificationList(@HeaderMap HashMap<String, String> header, @Field("start") String start,
                                                      @Field("length") String length, @Field("search") String search,
                                                      @Field("sort_order") String sortOrder);

    /**
     * Marks one notification by id; the reply is parsed into ResendBean.
     */
    @FormUrlEncoded
    @POST("notifications/read")
    Call<ResendBean> callReadNotification(@HeaderMap HashMap<String, String> header,
                                          @Field("notification_id") String notificationId);

    /**
     * Headers are a plain Map here and in deleteAllnotification.
     */
    @FormUrlEncoded
    @POST("notifications/delete")
    Call<DeleteNotificationBean> deleteNotification(@HeaderMap Map<String, String> header,
                                                    @Field("notification_id") String notificationId);

    /**
     * No fields, so Retrofit sends an empty POST body.
     */
    @POST("notifications/delete-all")
    Call<DeleteNotificationBean> deleteAllnotification(@HeaderMap Map<String, String> header);

    // Profile form and profile screens

    @FormUrlEncoded
    @POST("profile/basic")
    Call<UpdateProfileModel> addBasicInfo(@HeaderMap HashMap<String, String> header, @FieldMap HashMap<String, String> map);

    /**
     * Each PartMap key becomes a part name, with the content type the caller gave its RequestBody.
     * A null passport part is skipped, so the form can be sent without a file.
     */
    @Multipart
    @POST("profile/personal")
    Call<UpdateProfileModel> signUpFormOne(@HeaderMap HashMap<String, String> header,
                                           @PartMap HashMap<String, RequestBody> partMap, @Part MultipartBody.Part passport);

    /**
     * Sends the map as form fields under the same null rules as every FieldMap.
     */
    @FormUrlEncoded
    @POST("profile/professional")
    Call<ProfessionalExpeModel> callAPIForFormTwo(@HeaderMap HashMap<String, String> header,
                                                  @FieldMap HashMap<String, String> map);

    /**
     * Same multipart shape as signUpFormOne. A null cv part is skipped.
     */
    @Multipart
    @POST("profile/cv")
    Call<CvUploadModel> callAPIForFormThree(@HeaderMap HashMap<String, String> header,
                                            @PartMap HashMap<String, RequestBody> partMap, @Part MultipartBody.Part cv);

    /**
     * user_id is the only field.
     */
    @FormUrlEncoded
    @POST("profile/step/cv")
    Call<ProfessionalExpeModel> getUpdateCurrentStepInCV(@HeaderMap HashMap<String, String> header,
                                                         @Field("user_id") String userId);

    /**
     * No fields, so Retrofit sends an empty POST body.
     */
    @POST("profile/step/increase")
    Call<SignupStepCounterModel> getIncreaseStepCounter(@HeaderMap HashMap<String, String> header);

    /**
     * Parses into RegistrationFormOneModel, the same type signInFormOne returns.
     */
    @GET("profile/apply-data")
    Call<RegistrationFormOneModel> getDataForJobApply(@HeaderMap HashMap<String, String> header);

    /**
     * Sends only the header map.
     */
    @GET("profile/autofill")
    Call<ProfileAutofillModel> getUserProfileAutoFillData(@HeaderMap HashMap<String, String> header);

    /**
     * Sends only the header map; the reply is parsed into AllowEditBean.
     */
    @GET("profile/edit-allow")
    Call<AllowEditBean> getErpUserEditAllowCondition(@HeaderMap HashMap<String, String> header);

    /**
     * The four int ids are always sent. profile_img is a plain text field, unlike
     * uploadProfilePicture, which sends a file part.
     */
    @FormUrlEncoded
    @POST("profile/update")
    Call<UpdateProfileBean> updateProfile(@HeaderMap HashMap<String, String> header, @Field("first_name") String firstName,
                                          @Field("last_name") String lastName, @Field("email") String email,
                                          @Field("phone_code") String phoneCode, @Field("phone") String phone,
                                          @Field("country_id") int countryId, @Field("nationality_id") int nationalityId,
                                          @Field("discipline_id") int disciplineId, @Field("position_id") int positionId,
                                          @Field("profile_img") String profileImage, @Field("dob") String dob);

    /**
     * The only part is the image. If it is null, Retrofit skips it and sends a multipart body with
     * no parts.
     */
    @Multipart
    @POST("profile/picture")
    Call<ProfilePictureModel> uploadProfilePicture(@HeaderMap HashMap<String, String> header,
                                                   @Part MultipartBody.Part profileImage);

    /**
     * No fields, so Retrofit sends an empty POST body.
     */
    @POST("profile/picture/remove")
    Call<ProfilePictureModel> removeProfilePicture(@HeaderMap HashMap<String, String> header);

    // Documents, experience and education

    @GET("documents/categories")
    Call<ListDocumentCategoryModel> getListDocumentCategory(@HeaderMap HashMap<String, String> header);

    /**
     * The only part is the passport file; a null part is skipped.
     */
    @Multipart
    @POST("documents/passport")
    Call<UpdateProfileModel> uploadPassport(@HeaderMap HashMap<String, String> header, @Part MultipartBody.Part passport);

    /**
     * id is the only field.
     */
    @FormUrlEncoded
    @POST("documents/passport/delete")
    Call<ProfessionalExpeModel> deletePassport(@HeaderMap HashMap<String, String> header, @Field("id") String id);

    /**
     * Sends both id and type, while deletePassport sends only id.
     */
    @FormUrlEncoded
    @POST("documents/delete")
    Call<ProfessionalExpeModel> deleteDocument(@HeaderMap HashMap<String, String> header, @Field("id") String id,
                                               @Field("type") String type);

    /**
     * Sends only the header map.
     */
    @GET("experience/list")
    Call<WorkExperienceModel> getUserWorkExperience(@HeaderMap HashMap<String, String> header);

    /**
     * Sends the map as form fields and parses the reply into UpdateProfileModel.
     */
    @FormUrlEncoded
    @POST("experience/save")
    Call<UpdateProfileModel> addUserExperienceEmployee(@HeaderMap HashMap<String, String> header,
                                                       @FieldMap HashMap<String, String> map);

    /**
     * Has the same PartMap-plus-file shape as uploadEducationDoc but a different path and reply
     * type.
     */
    @Multipart
    @POST("experience/document")
    Call<WorkExperienceModel> uploadWorkExperienceDoc(@HeaderMap HashMap<String, String> header,
                                                      @PartMap HashMap<String, RequestBody> partMap,
                                                      @Part MultipartBody.Part document);

    /**
     * Posts to experience/documents and parses into WorkExperienceModel; the component fields
     * match getUserEducationalDoc.
     */
    @FormUrlEncoded
    @POST("experience/documents")
    Call<WorkExperienceModel> callAPIListEducation(@HeaderMap HashMap<String, String> header,
                                                   @Field("component_id") String componentId,
                                                   @Field("component_type_id") String componentTypeId);

    /**
     * Same two component fields as callAPIListEducation, posted to education/documents.
     */
    @FormUrlEncoded
    @POST("education/documents")
    Call<EducationDocModel> getUserEducationalDoc(@HeaderMap HashMap<String, String> header,
                                                  @Field("component_id") String componentId,
                                                  @Field("component_type_id") String componentTypeId);

    /**
     * Sends the map as form fields; the reply is UpdateProfileModel, the same type the experience
     * save returns.
     */
    @FormUrlEncoded
    @POST("education/save")
    Call<UpdateProfileModel> callAPIAddEducation(@HeaderMap HashMap<String, String> header,
                                                 @FieldMap HashMap<String, String> map);

    /**
     * A null document part is skipped.
     */
    @Multipart
    @POST("education/document")
    Call<EducationDocModel> uploadEducationDoc(@HeaderMap HashMap<String, String> header,
                                               @PartMap HashMap<String, RequestBody> partMap,
                                               @Part MultipartBody.Part document);

    /**
     * This call and the three below all take a free FieldMap and return AutocompleteModel; only
     * the path differs.
     */
    @FormUrlEncoded
    @POST("autocomplete/experience")
    Call<AutocompleteModel> callAPIForAutoSearchInWorkExp(@HeaderMap HashMap<String, String> header,
                                                          @FieldMap HashMap<String, String> map);

    /**
     * Same map and reply type as the experience search above, posted to
     * autocomplete/experience/add.
     */
    @FormUrlEncoded
    @POST("autocomplete/experience/add")
    Call<AutocompleteModel> callAPIExperienceSearchNotFound(@HeaderMap HashMap<String, String> header,
                                                            @FieldMap HashMap<String, String> map);

    /**
     * Posts to autocomplete/education with the same map and reply type as the experience search.
     */
    @FormUrlEncoded
    @POST("autocomplete/education")
    Call<AutocompleteModel> callAPIForAutoSearch(@HeaderMap HashMap<String, String> header,
                                                 @FieldMap HashMap<String, String> map);

    /**
     * Posts to autocomplete/education/add.
     */
    @FormUrlEncoded
    @POST("autocomplete/education/add")
    Call<AutocompleteModel> callAPISearchNotFound(@HeaderMap HashMap<String, String> header,
                                                  @FieldMap HashMap<String, String> map);

    // Timesheet and ERP

    @FormUrlEncoded
    @POST("timesheet/hitch")
    Call<HitchDetailsBean> getHitchDetails(@HeaderMap HashMap<String, String> header,
                                           @Field("hitch_start_date") String hitchStartDate,
                                           @Field("hitch_end_date") String hitchEndDate,
                                           @Field("posting_reference_id") String postingReferenceId);

    /**
     * The FieldMap entries are written first, then social_platform and email. A map that already
     * holds either key sends that field twice.
     */
    @FormUrlEncoded
    @POST("erp/verify-token")
    Call<ERPVerifyTokenBean> tokenverify(@FieldMap Map<String, String> params, @Field("social_platform") String socialPlatform,
                                         @Field("email") String email);

    /**
     * Same path as tokenverify, with only the map as the form.
     */
    @FormUrlEncoded
    @POST("erp/verify-token")
    Call<ERPVerifyTokenBean> tokenverify_Normal(@FieldMap Map<String, String> params);

    // The trace goes as one form field; the reply is a bare JSON string, which Gson reads as String.
    @FormUrlEncoded
    @POST("erp/log")
    Call<String> postLog(@Field("logs") String logs);

    /**
     * A null Header argument is left out, so a missing timezone sends no timezone header rather
     * than an empty one.
     */
    @FormUrlEncoded
    @POST("erp/token")
    Call<ERPVerifyTokenBean> verifyErpToken(@Header("auth_token") String authToken, @Header("timezone") String timezone,
                                            @Field("source") String source);

    /**
     * Sends grant_type, username and password as form fields, the shape of an OAuth 2.0 password
     * grant.
     */
    @FormUrlEncoded
    @POST("token")
    Call<ERPLoginBean> erpLogin(@Field("grant_type") String grantType, @Field("username") String userName,
                                @Field("password") String password);

    // Called on <serviceBaseUri>/fws/User.svc/Authenticate/User/. The map is a raw Map because the
    // callers pass both HashMap<String,Object> and HashMap<String,String>; Gson sends it as JSON.
    @POST("GetGlobal/")
    Call<ERPAuthUser> authErpUser(@Query("ConnectionName") String connectionName, @Query("AccessToken") String accessToken,
                                  @Body Map erpData);

    /**
     * A null SocialPlatform or Email query is dropped, so with both null the request matches
     * authErpUser.
     */
    @POST("GetGlobal/")
    Call<ERPAuthUser> authErpUsersocial(@Query("ConnectionName") String connectionName,
                                        @Query("AccessToken") String accessToken,
                                        @Query("SocialPlatform") String socialPlatform, @Query("Email") String email,
                                        @Body Map erpData);
}
