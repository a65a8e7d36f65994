// Stand-in for the app's lost REST server: the per-account records that several areas share.
// Each area keeps its own routes; the records they all read live here, in State.Account.data.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Records {
    private Records() {
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(State.Account a, String key, java.util.function.Supplier<T> make) {
        return (T) a.data.computeIfAbsent(key, k -> make.get());
    }

    // Jobs (jobs area; read by my jobs, the dashboard and notifications)

    /** The seeded jobs (standin/jobs.json, "jobs"), each a JSON object with at least "job_id". */
    public static JsonArray jobs(StandInServer s) {
        JsonObject data = s.state.data("jobs");
        return data == null || !data.has("jobs") ? new JsonArray() : data.getAsJsonArray("jobs");
    }

    public static JsonObject job(StandInServer s, long jobId) {
        for (int i = 0; i < jobs(s).size(); i++) {
            JsonObject job = jobs(s).get(i).getAsJsonObject();
            if (job.get("job_id").getAsLong() == jobId) {
                return job;
            }
        }
        return null;
    }

    /** Job ids the account marked as favourite, in the order marked. */
    public static Set<Long> favourites(State.Account a) {
        return get(a, "favourites", LinkedHashSet::new);
    }

    /** Applications by job id: applied date, answers to the screening questions. */
    public static Map<Long, JsonObject> applications(State.Account a) {
        return get(a, "applications", LinkedHashMap::new);
    }

    /** Bids by job id: price, availability date, comment, status (bid, rebid, withdrawn), history. */
    public static Map<Long, JsonObject> bids(State.Account a) {
        return get(a, "bids", LinkedHashMap::new);
    }

    /** Job ids awarded to the account (the employer's decision). */
    public static Set<Long> awards(State.Account a) {
        return get(a, "awards", LinkedHashSet::new);
    }

    // Notifications (made by the areas where the events happen; listed by my jobs)

    /** The account's notifications, newest last, each with id, component_type, component_id, notification, time, is_read. */
    public static List<JsonObject> notifications(State.Account a) {
        return get(a, "notifications", ArrayList::new);
    }

    // Job alerts (job alerts screen; read by the dashboard)

    /** The account's job-alert settings: is_email and is_push (1 on, 0 off), roles and sub_disciplines (ids). */
    public static JsonObject jobAlert(State.Account a) {
        JsonObject j = get(a, "job_alert", JsonObject::new);
        if (!j.has("is_email")) {
            j.addProperty("is_email", 0);
            j.addProperty("is_push", 0);
            j.add("roles", new JsonArray());
            j.add("sub_disciplines", new JsonArray());
        }
        return j;
    }

    // Profile (profile areas; read by the dashboard and the job-apply gate)

    /** The account's profile record, in the shape of the app's crew_user_data. */
    public static JsonObject profile(State.Account a) {
        JsonObject p = get(a, "profile", JsonObject::new);
        if (!p.has("id")) {
            p.addProperty("id", String.valueOf(a.id));
            p.addProperty("email", a.email);
            p.addProperty("current_step", 0);
        }
        return p;
    }

    /** Work experiences (user_exp_employer entries). */
    public static List<JsonObject> experiences(State.Account a) {
        return get(a, "experiences", ArrayList::new);
    }

    /** Education entries (same shape as experiences: school, degree, location...). */
    public static List<JsonObject> educations(State.Account a) {
        return get(a, "educations", ArrayList::new);
    }

    /** Uploaded documents, each with id, type (cv, passport, education, experience), name, url, component_id. */
    public static List<JsonObject> documents(State.Account a) {
        return get(a, "documents", ArrayList::new);
    }
}
