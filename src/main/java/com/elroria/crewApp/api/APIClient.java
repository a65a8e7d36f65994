package com.elroria.crewApp.api;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients: the app's REST server at BASE_URL, or any other base given by the caller.
 */
public class APIClient {
    /** The address of the app's server: the one setting that points the app at a server. */
    public static String BASE_URL = "https://api.crew.jobverse.example/";

    private static final Map<String, Retrofit> clients = new HashMap<>();

    public static Retrofit getClient() {
        return getClient(BASE_URL);
    }

    public static synchronized Retrofit getClient(String baseUrl) {
        Retrofit retrofit = clients.get(baseUrl);
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .build();
            clients.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /** The timesheet calls of the app's server (token verify, log upload). */
    public static Retrofit timesheetgetClient() {
        return getClient(BASE_URL);
    }
}
