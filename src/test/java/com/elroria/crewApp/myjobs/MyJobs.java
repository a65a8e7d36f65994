package com.elroria.crewApp.myjobs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.AppDriver;
import com.elroria.crewApp.api.APIClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.Records;
import standin.State;

/** What the my-jobs tests share: the crew's acts sent to the server as the app sends them, and reading lists. */
final class MyJobs {
    private MyJobs() {
    }

    private static JsonObject send(State.Account a, String path, RequestBody body) throws Exception {
        Request request = new Request.Builder().url(AppDriver.server().url(path)).post(body)
                .header("auth_token", "Basic " + AppDriver.server().state.issueToken(a)).build();
        try (okhttp3.Response response = ((OkHttpClient) APIClient.getClient().callFactory()).newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
            return reply;
        }
    }

    /** An application with every screening question answered in its kind. */
    static void apply(State.Account a, long jobId) throws Exception {
        JsonArray answers = new JsonArray();
        for (JsonElement q : Records.job(AppDriver.server(), jobId).getAsJsonArray("questioner")) {
            JsonObject answer = q.getAsJsonObject().deepCopy();
            String kind = answer.get("answer_type").getAsString();
            answer.addProperty("answer", kind.equals("Yes/No") ? "Yes" : kind.equals("TextNumeric") ? "12" : "Jack-up rigs");
            answers.add(answer);
        }
        JsonObject body = new JsonObject();
        body.addProperty("job_id", String.valueOf(jobId));
        body.add("question_answer", answers);
        send(a, "jobs/apply", RequestBody.create(body.toString(), MediaType.get("application/json")));
    }

    /** A bid on a job open for bids, available in ten days. */
    static void bid(State.Account a, long jobId, String price) throws Exception {
        send(a, "bids/apply", new FormBody.Builder().add("job_id", String.valueOf(jobId)).add("bid_price", price)
                .add("bid_date", java.time.LocalDate.now().plusDays(10).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")))
                .add("bid_comment", "").build());
    }

    /** A row of a list, scrolled to as the user would (the last row shown loads the next page). */
    static View row(AppDriver app, RecyclerView list, int position) {
        list.scrollToPosition(position);
        app.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of a view with this id in each row of a list, scrolled down row by row. */
    static List<String> column(AppDriver app, RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(app, list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
