/*
 * Sets up a member's profile on the test server by posting to the same routes the app uses,
 * issuing a fresh token for each request. call and get are the transport. name registers an
 * autocomplete value and returns its id, which entries uses to save one experience and one
 * education. profile completes the first three form steps, can add a passport, and sets the
 * mobile-verified flag directly in the record.
 */
package com.elroria.crewApp.profile;

import com.elroria.crewApp.AppDriver;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.State;

/** A member's profile made on the server as the app's calls would make it (the state a test starts from). */
public final class Api {
    private Api() {
    }

    /** Calls a route with the member's token: form fields as name, value pairs; "@part" names a file part. */
    public static JsonObject call(State.Account a, String path, String... fields) throws IOException {
        // Each call issues its own token, so no earlier session is needed.
        String token = AppDriver.server().state.issueToken(a);
        boolean multipart = false;
        // Fields must come in name, value pairs; an odd count makes fields[i + 1] throw. Only the
        // names, at even indices, are scanned. A single name starting with @ turns the whole body
        // multipart, and the plain pairs then become form-data parts too.
        for (int i = 0; i < fields.length; i += 2) {
            multipart |= fields[i].startsWith("@");
        }
        RequestBody body;
        if (multipart) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i < fields.length; i += 2) {
                if (fields[i].startsWith("@")) {
                    // A file value has the form name:size. For example, "ravi-cv.pdf:2048" gives a
                    // part named after the field without its @, with file name ravi-cv.pdf and
                    // 2048 zero bytes. A value without a colon makes file[1] throw.
                    String[] file = fields[i + 1].split(":");
                    b.addFormDataPart(fields[i].substring(1), file[0],
                            RequestBody.create(new byte[Integer.parseInt(file[1])], MediaType.parse("application/octet-stream")));
                } else {
                    b.addFormDataPart(fields[i], fields[i + 1]);
                }
            }
            body = b.build();
        } else {
            FormBody.Builder b = new FormBody.Builder();
            for (int i = 0; i < fields.length; i += 2) {
                b.add(fields[i], fields[i + 1]);
            }
            body = b.build();
        }
        // The token is sent in an auth_token header with a Basic prefix.
        Request request = new Request.Builder().url(AppDriver.server().url(path)).header("auth_token", "Basic " + token)
                .post(body).build();
        // try-with-resources closes the response after its body is read. A body that is not a JSON
        // object throws here.
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    public static JsonObject get(State.Account a, String path) throws IOException {
        Request request = new Request.Builder().url(AppDriver.server().url(path))
                .header("auth_token", "Basic " + AppDriver.server().state.issueToken(a)).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** The id of a name for the autocomplete fields (made when new). */
    public static String name(State.Account a, String group, String modelType, String name) throws IOException {
        JsonObject r = call(a, "autocomplete/" + group + "/add", "modelType", modelType, "name", name);
        // Only the id of the first payload element is returned.
        return r.getAsJsonArray("payload").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** One work experience (current job) and one education entry. */
    public static void entries(State.Account a) throws IOException {
        // The empty end date saves this as the current job. Each id comes from an autocomplete
        // call made before the save.
        call(a, "experience/save", "company_id", name(a, "experience", "Company", "Gulf Drilling International"),
                "company_designation_id", name(a, "experience", "CompanyDesignation", "Driller"),
                "company_location_id", name(a, "experience", "CompanyLocation", "Dubai"),
                "job_start_date", "2015-01-10", "job_end_date", "");
        call(a, "education/save", "school_id", name(a, "education", "School", "Robert Gordon University"),
                "degree_id", name(a, "education", "Degree", "BSc Mechanical Engineering"),
                "location_id", name(a, "education", "SchoolLocation", "Aberdeen"), "start_date", "2008-09-01", "end_date", "2012-06-30");
    }

    /** Steps 1 to 3 done: basic info (Indian, +91), Driller in Drilling and Crane Operator in Marine, a CV; optionally a passport image. */
    public static void profile(State.Account a, boolean verified, boolean passport) throws IOException {
        // Personal, professional and CV data are posted in step order. The CV is a 2048-byte file.
        call(a, "profile/personal", "first_name", "Ravi", "last_name", "Kumar", "nationality_id", "6", "phone_code", "91",
                "phone", "9876543210", "dob", "1990-05-04", "passport_no", "Z1234567", "current_address", "12 Marine Drive",
                "current_country_id", "6", "current_city", "Mumbai", "is_current_add_same", "Y");
        call(a, "profile/professional", "total_exp_year", "7", "total_exp_month", "3", "role1_id", "4", "displine1", "1",
                "sub_displine1", "1", "role2_id", "9", "displine2", "2", "sub_displine2", "9");
        call(a, "profile/cv", "@cv", "ravi-cv.pdf:2048");
        if (passport) {
            call(a, "documents/passport", "@passport_doc", "passport.jpg:4096");
        }
        // Mobile verification is written straight into the server's record rather than through an
        // OTP, so a test can start verified or not.
        standin.Records.profile(a).addProperty("mobile_verified", verified ? "1" : "0");
    }
}
