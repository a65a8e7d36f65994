/*
 * Caches the signed-in user's profile, session tokens, PIN state, ERP login data and app texts in
 * the GETUserData shared preferences. The constructor loads the fields from that file with
 * defaults, so a new instance reflects what was last saved; update writes most fields back, while
 * updateErpData and updteLastSyncTime save their parts separately. remove resets the stored login
 * keys and a few in-memory fields, then calls NotificationHelper.cancelALlAlarm. The generic get
 * and set helpers read and write any key in the same file, so their keys share one namespace with
 * the fields above.
 */
package com.elroria.crewApp.userData;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elroria.crewApp.Timesheet.Activities.NotificationHelper;
import com.elroria.crewApp.Timesheet.Activities.Utils;
import com.elroria.crewApp.api.erpapi.ERPAuthUser;
import com.elroria.crewApp.api.erpapi.ERPVerifyTokenBean;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Locale;

public class User {
    /**
     * Name of the preferences file that the methods here use; updateErpData and updteLastSyncTime
     * spell it out as a literal, so renaming it means changing those two as well.
     */
    public static final String PREFS = "GETUserData";
    public static final String PREFSNEW = "AppData";
    /**
     * id reads as 0 when nothing is stored, and remove writes 0 too, so 0 is the value on first
     * run or after remove.
     */
    public int id, notifCount;
    public String name;
    public String email;
    public String mobile;
    public String status;
    public String createdDate;
    public String password;
    public String nationality;
    public String role;
    public String authToken;
    public String designation;
    public String country;
    public String desclipne;
    public String getId;
    public String image;
    public String dob;
    public String phoneCode;
    public String gcmRegId;
    public String accessKey;
    public String secretKey;
    public String pin_number;
    public String wrong_pin_statuss;
    public String login_type;
    public String social_token;
    public String social_platform;
    public String pin_status;
    /**
     * isLogedout reads as true when its key is absent, so on first launch it has the same value
     * that remove writes.
     */
    public boolean isLogedout,ispowersaving;
    /**
     * Not written by update; only updteLastSyncTime saves it.
     */
    public String latSyncTime;
    public String termsandcondition;
    public String privacy_policy;
    public String about_us;
    public String contact_us;

    public int prof_completed;
    /**
     * Raw JSON as read from preferences, kept only for the Gson parse in the constructor.
     */
    private String mErpVerifyTokenBeanString, mErpAuthUserString;
    public ERPVerifyTokenBean mErpVerifyTokenBean;
    public ERPAuthUser mErpAuthUser;

    /**
     * Reads the fields from GETUserData, using "", 0 or false when a key is missing (except
     * isLogedout); a plain Context is enough, no Activity is needed.
     */
    public User(Context activity) {
        SharedPreferences pref = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        id = pref.getInt("NEW_UserGetId", 0); // 0 is the default value.
        gcmRegId = pref.getString("GCMGetRegistrationId", "");

        login_type = pref.getString("LoginType", "");
        social_token = pref.getString("social_token", "");
        social_platform = pref.getString("social_platform","");
        authToken = pref.getString("NEW_UserGetAuthToken", "");

        name = pref.getString("UserGetName", "");
        email = pref.getString("UserGetEmail", "");
        mobile = pref.getString("UserGetMobileNumber", "");
        status = pref.getString("UserGetStatus", "");
        createdDate = pref.getString("UserGetCreated", "");
        password = pref.getString("UserGetPassword", "");
        nationality = pref.getString("UserGetNationality", "");
        role = pref.getString("UserGetRole", "");
        designation = pref.getString("UserGetDesignation", "");
        country = pref.getString("UserGetCountry", "");
        desclipne = pref.getString("UserGetDescline", "");
        getId = pref.getString("UserGetUserId", "");
        image = pref.getString("UserGetImage", "");
        dob = pref.getString("UserGetDob", "");
        phoneCode = pref.getString("UserGetPhoneCode", "");
        isLogedout = pref.getBoolean("UserGetLogedOut", true);
        notifCount = pref.getInt("UserGetNotificationsCount", 0);

        accessKey = pref.getString("UserGetAccessKey", "");
        secretKey = pref.getString("UserGetSecretKey", "");

        pin_number = pref.getString("UserGetPinKey", "");
        wrong_pin_statuss = pref.getString("UserWrongPinstatusKey", "");

        termsandcondition = pref.getString("tandc","");
        privacy_policy = pref.getString("privacy_policy","");
        about_us = pref.getString("about_us","");
        contact_us = pref.getString("contact_us","");

        prof_completed = pref.getInt("prof_completed", 0);
        ispowersaving = pref.getBoolean("ispowersavingcalled", false);

        // Gson returns null for an empty string, so both ERP objects stay null until updateErpData
        // has stored them.
        Gson gson = new Gson();
        mErpVerifyTokenBeanString = pref.getString("ERPVerifyTokenBean", "");
        mErpVerifyTokenBean = gson.fromJson(mErpVerifyTokenBeanString, ERPVerifyTokenBean.class);
        mErpAuthUserString = pref.getString("ERPAuthUser", "");
        mErpAuthUser = gson.fromJson(mErpAuthUserString, ERPAuthUser.class);

        latSyncTime = pref.getString("latSyncTime", "");
        // With no stored time, the label is built from the current moment each time a User is
        // constructed and is not saved, so two instances can show different times until
        // updteLastSyncTime runs.
        if (latSyncTime.isEmpty()) {
            latSyncTime = "Last Sync\n" + Utils.syncDateFormate(Calendar.getInstance(Locale.US).getTime());
        }


    }

    /**
     * Writes the profile, session, PIN, social-login and text fields back under the same keys the
     * constructor reads; the ERP objects and latSyncTime are saved only by their own methods.
     */
    public void update(Context activity) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.putInt("NEW_UserGetId", id);
        editor.putString("GCMGetRegistrationId", gcmRegId);
        editor.putString("NEW_UserGetAuthToken", authToken);

        editor.putString("UserGetName", name);
        editor.putString("UserGetEmail", email);
        editor.putString("UserGetMobileNumber", mobile);
        editor.putString("UserGetStatus", status);
        editor.putString("UserGetCreated", createdDate);
        editor.putString("UserGetPassword", password);
        editor.putString("UserGetNationality", nationality);
        editor.putString("UserGetRole", role);
        editor.putString("UserGetDesignation", designation);
        editor.putString("UserGetCountry", country);
        editor.putString("UserGetDescline", desclipne);
        editor.putBoolean("UserGetLogedOut", isLogedout);
        editor.putString("UserGetUserId", getId);
        editor.putString("UserGetImage", image);
        editor.putString("UserGetDob", dob);
        editor.putString("UserGetPhoneCode", phoneCode);
        editor.putInt("UserGetNotificationsCount", notifCount);
        editor.putString("UserGetAccessKey", accessKey);
        editor.putInt("prof_completed", prof_completed);
        editor.putString("UserGetSecretKey", secretKey);

        editor.putString("UserGetPinKey", pin_number);
        editor.putString("UserWrongPinstatusKey", wrong_pin_statuss);
        editor.putString("LoginType",login_type);
        editor.putString("social_platform",social_platform);
        editor.putString("social_token",social_token);

        editor.putString("tandc",termsandcondition);

        editor.putBoolean("ispowersavingcalled",ispowersaving);
        editor.putString("privacy_policy",privacy_policy);
        editor.putString("about_us",about_us);
        editor.putString("contact_us",contact_us);

        // commit writes synchronously before returning, so a User built right after this call sees
        // the new values.
        editor.commit();
        editor.apply();
    }

    /**
     * If either argument is null, both the fields and the stored JSON are left unchanged, so the
     * two objects are only ever saved here as a pair.
     */
    public void updateErpData(Context context, ERPVerifyTokenBean mErpVerifyTokenBean, ERPAuthUser mErpAuthUser) {
        if (mErpVerifyTokenBean == null || mErpAuthUser == null)
            return;
        this.mErpVerifyTokenBean = mErpVerifyTokenBean;
        this.mErpAuthUser = mErpAuthUser;

        SharedPreferences.Editor editor = context.getSharedPreferences("GETUserData",
                Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        // Stored as JSON so that the constructor can rebuild them with Gson; Gson matches by field
        // name, so renaming a field in either bean drops that value from data saved earlier.
        editor.putString("ERPVerifyTokenBean", gson.toJson(mErpVerifyTokenBean));
        editor.putString("ERPAuthUser", gson.toJson(mErpAuthUser));
        editor.apply();
    }

    /**
     * Saves the given text as is and updates this instance, replacing the default the constructor
     * builds; the constructor shows a stored value unchanged, so date must already be the full
     * label.
     */
    public void updteLastSyncTime(Context context, String date) {
        SharedPreferences.Editor editor = context.getSharedPreferences("GETUserData",
                Context.MODE_PRIVATE).edit();
        editor.putString("latSyncTime", date);
        editor.apply();
        latSyncTime = date;
    }

    /**
     * Overwrites the login and profile keys with empty or zero values and sets UserGetLogedOut to
     * true; the access and secret keys, PIN keys, app texts, ERP data and last sync time are not
     * touched here.
     */
    public void remove(Context activity) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(PREFS,
                Context.MODE_PRIVATE).edit();

        editor.putInt("NEW_UserGetId", 0); // 0 is the default value.
        editor.putString("UserGetName", "");
        editor.putString("UserGetEmail", "");
        editor.putString("NEW_UserGetAuthToken", "");
        editor.putString("UserGetMobileNumber", "");
        editor.putString("UserGetStatus", "");
        editor.putString("UserGetCreated", "");
        editor.putString("UserGetPassword", "");
        editor.putString("UserGetNationality", "");
        editor.putString("UserGetRole", "");
        editor.putString("UserGetDesignation", "");
        editor.putString("UserGetCountry", "");
        editor.putString("UserGetDescline", "");
        editor.putString("UserGetUserId", "");
        editor.putString("UserGetImage", "");
        editor.putString("UserGetDob", "");
        editor.putInt("prof_completed", 0);
        editor.putString("UserGetPhoneCode", "");
        editor.putBoolean("UserGetLogedOut", true);
        editor.putBoolean("ispowersavingcalled", false);
        editor.putInt("UserGetNotificationsCount", 0);

        editor.putString("LoginType","");
        editor.putString("social_platform","");
        editor.putString("social_token","");

        // commit makes the reset durable before the method goes on.
        editor.commit();

        // Only these four fields are reset in memory; the others keep their old values, so build a
        // new User to read the cleared state.
        this.id = 0;
        this.name = "";
        this.authToken = "";
        this.createdDate = "";

        NotificationHelper.cancelALlAlarm(activity);

    }
    /**
     * Generic helpers over the same GETUserData file; the set methods use apply, so the disk write
     * happens in the background while reads in the same process see the new value at once.
     */
    public void setStringPrefsValue(Activity activity, String share_key, String share_val) {
        SharedPreferences pref11 = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor11 = pref11.edit();
        editor11.putString(share_key, share_val);
        editor11.apply();
    }
    /**
     * Returns "" for a missing key; the Context overload below behaves the same way.
     */
    public String getStringPrefsValue(Activity activity, String share_key) {
        SharedPreferences pref11 = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return pref11.getString(share_key, "");
    }
    public String getStringPrefsValue(Context activity, String share_key) {
        SharedPreferences pref11 = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return pref11.getString(share_key, "");
    }
    public void setIntPrefsValue(Activity activity, String share_key, int share_val) {
        SharedPreferences pref11 = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor11 = pref11.edit();
        editor11.putInt(share_key, share_val);
        editor11.apply();
    }

    /**
     * Returns 0 for a missing key, so a stored 0 and an absent key look the same.
     */
    public int getIntPrefsValue(Activity activity, String share_key) {
        SharedPreferences pref11 = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return pref11.getInt(share_key, 0);
    }

    public void setBoolPrefsValue(Activity activity, String share_key, Boolean share_val) {
        SharedPreferences pref11 = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor11 = pref11.edit();
        editor11.putBoolean(share_key, share_val);
        editor11.apply();
    }
    /**
     * Returns false when the key is absent, so an absent key and a stored false cannot be told
     * apart.
     */
    public Boolean getBoolPrefsValue(Activity activity, String share_key) {
        SharedPreferences pref11 = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return pref11.getBoolean(share_key, false);
    }

}
