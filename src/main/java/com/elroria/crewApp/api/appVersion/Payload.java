/*
 * Holds the app version response as Gson reads it: the latest version text, a change message, a
 * store link for each platform and a pair of storage credentials. Each value is a plain String
 * with trivial accessors.
 */
package com.elroria.crewApp.api.appVersion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {


/**
 * Kept as raw text and never parsed here, so any version comparison must handle the string format
 * itself.
 */
@SerializedName("app_version")
@Expose
private String appVersion;
@SerializedName("app_version_change_message")
@Expose
private String appVersionChangeMessage;
@SerializedName("app_url_android")
@Expose
private String appUrlAndroid;
@SerializedName("app_url_ios")
@Expose
private String appUrlIos;
@SerializedName("s3_access_id")
@Expose
private String s3AccessId;
/**
 * Comes from the same response as s3_access_id; either field is null when its key is absent.
 */
@SerializedName("s3_secret_key")
@Expose
private String s3SecretKey;

public String getAppVersion() {
return appVersion;
}

public void setAppVersion(String appVersion) {
this.appVersion = appVersion;
}

public String getAppVersionChangeMessage() {
return appVersionChangeMessage;
}

public void setAppVersionChangeMessage(String appVersionChangeMessage) {
this.appVersionChangeMessage = appVersionChangeMessage;
}

public String getAppUrlAndroid() {
return appUrlAndroid;
}

public void setAppUrlAndroid(String appUrlAndroid) {
this.appUrlAndroid = appUrlAndroid;
}

public String getAppUrlIos() {
return appUrlIos;
}

public void setAppUrlIos(String appUrlIos) {
this.appUrlIos = appUrlIos;
}

public String getS3AccessId() {
return s3AccessId;
}

public void setS3AccessId(String s3AccessId) {
this.s3AccessId = s3AccessId;
}

public String getS3SecretKey() {
return s3SecretKey;
}

public void setS3SecretKey(String s3SecretKey) {
this.s3SecretKey = s3SecretKey;
}

}
