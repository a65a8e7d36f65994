// Stand-in for the app's lost REST server: the jobs area. The jobs of standin/jobs.json, dated from
// the day the server starts, searched, filtered, sorted and paged; each account's state on a job
// (favourite, application with its answers, bid, rebid, edit, withdrawal, award) kept in Records;
// the master lists of standin/master.json for the pickers. Awards and the employer's other decisions
// are not the crew's acts: award() and decide() record them (tests and other areas call them).
package standin;

import static standin.State.str;
import static standin.State.number;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class JobsApi {

    private static final DateTimeFormatter ISO = DateTimeFormatter.ISO_LOCAL_DATE;
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM,yyyy", Locale.US);
    private static final DateTimeFormatter CLOSED = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
    private static final DateTimeFormatter GRAPH = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US);
    private static final DateTimeFormatter BID_IN = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter BID_SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /** The statuses of a bid the crew may still withdraw. */
    private static final Set<String> WITHDRAWABLE = Set.of("BID_UNDER_REVIEW", "BID_WAITLISTED", "BID_APPROVED", "FINAL_REVIEW");

    private JobsApi() {
    }

    static void register(StandInServer s) {
        JsonObject data = s.state.seed("jobs");
        data.add("jobs", materialize(s, data, LocalDate.now()));
        s.on("POST", "jobs/list", req -> list(s, req));
        s.on("POST", "jobs/search/short", req -> searchShort(s, req));
        s.on("POST", "jobs/search", req -> searchShort(s, req));
        s.on("POST", "jobs/search/filter", req -> searchFilter(s, req));
        s.on("GET", "jobs/closed", req -> s.member(req, a -> closed(s)));
        s.on("GET", "jobs/master", req -> masterJobs(s));
        s.on("POST", "jobs/detail", req -> detail(s, req));
        s.on("POST", "jobs/apply", req -> s.member(req, a -> apply(s, req, a)));
        s.on("POST", "jobs/favourite", req -> s.member(req, a -> favourite(s, req, a)));
        s.on("GET", "bids/rule", req -> s.member(req, a -> s.ok(data(s).get("bid_rule"), "Bid terms")));
        s.on("POST", "bids/apply", req -> s.member(req, a -> bid(s, req, a, false)));
        s.on("POST", "bids/rebid", req -> s.member(req, a -> bid(s, req, a, true)));
        s.on("POST", "bids/edit", req -> s.member(req, a -> editBid(s, req, a)));
        s.on("POST", "bids/withdraw/rule", req -> s.member(req, a -> withdrawRule(s, req)));
        s.on("POST", "bids/withdraw", req -> s.member(req, a -> withdraw(s, req, a)));
        s.on("POST", "bids/graph", req -> s.member(req, a -> graph(s, req)));
        s.on("GET", "master/countries", req -> s.ok(master(s, "countries"), "Countries"));
        s.on("GET", "master/roles", req -> s.ok(master(s, "roles"), "Roles"));
        s.on("GET", "master/roles/filter", req -> s.ok(jobRoles(s), "Roles"));
        s.on("GET", "master/disciplines", req -> s.ok(disciplines(s), "Disciplines"));
        s.on("GET", "master/sub-disciplines", req -> s.ok(master(s, "disciplines"), "Sub disciplines"));
    }

    private static JsonObject data(StandInServer s) {
        return s.state.data("jobs");
    }

    // The jobs as served

    /** The jobs of the data file with real dates (offsets from `today`), names and texts filled in. */
    static JsonArray materialize(StandInServer s, JsonObject data, LocalDate today) {
        Map<Long, JsonObject> questions = new LinkedHashMap<>();
        for (JsonElement q : data.getAsJsonArray("questions")) {
            questions.put(q.getAsJsonObject().get("id").getAsLong(), q.getAsJsonObject());
        }
        JsonObject texts = data.getAsJsonObject("texts");
        JsonArray jobs = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("jobs")) {
            JsonObject raw = e.getAsJsonObject();
            JsonObject country = masterItem(s, "countries", number(raw, "country"));
            LocalDate posted = today.plusDays(number(raw, "posted"));
            LocalDate start = today.plusDays(number(raw, "start"));
            LocalDate expiry = today.plusDays(number(raw, "expiry"));
            JsonObject job = new JsonObject();
            job.addProperty("job_id", number(raw, "job_id"));
            job.addProperty("title", str(raw, "title"));
            job.addProperty("job_type", str(raw, "type"));
            job.addProperty("discipline_id", number(raw, "discipline"));
            job.addProperty("discipline", str(masterItem(s, "disciplines", number(raw, "discipline")), "name"));
            job.addProperty("role_id", number(raw, "role"));
            job.addProperty("role", str(masterItem(s, "roles", number(raw, "role")), "name"));
            job.addProperty("country_id", number(raw, "country"));
            job.addProperty("country", str(country, "name"));
            job.addProperty("country_code", str(country, "country_code"));
            job.addProperty("city", str(raw, "city"));
            job.addProperty("posted_on", posted.format(ISO));
            job.addProperty("start_date", start.format(ISO));
            job.addProperty("expiry_date", expiry.format(ISO));
            job.addProperty("expiryBidDate", expiry.format(SHOWN));
            job.addProperty("created_at", posted.atTime(9, 0).format(STAMP));
            job.addProperty("updated_at", posted.atTime(9, 0).format(STAMP));
            job.addProperty("rotation", str(raw, "rotation"));
            job.addProperty("noOfVacancies", str(raw, "vacancies"));
            job.addProperty("wellEnvironment", str(raw, "environment"));
            job.addProperty("share_url", "https://careers.jobverse.example/career/jobs.php?type=2&share_id=" + number(raw, "job_id") + "&share_type=JobDetail");
            job.addProperty("jobDescription", fill(str(texts, "description"), job, start));
            job.addProperty("rolesResponsibilities", fill(str(texts, "responsibilities"), job, start));
            JsonArray questioner = new JsonArray();
            for (JsonElement id : raw.getAsJsonArray("questions")) {
                JsonObject q = questions.get(id.getAsLong());
                JsonObject item = new JsonObject();
                item.addProperty("question_id", id.getAsLong());
                item.addProperty("question_title", str(q, "title"));
                item.addProperty("answer_type", str(q, "type"));
                item.addProperty("job_id", number(raw, "job_id"));
                item.addProperty("job_title", str(raw, "title"));
                questioner.add(item);
            }
            job.add("questioner", questioner);
            jobs.add(job);
        }
        return jobs;
    }

    private static String fill(String template, JsonObject job, LocalDate start) {
        String text = template.replace("{start}", start.format(CLOSED)).replace("{vacancies}", str(job, "noOfVacancies"));
        for (String key : new String[]{"title", "environment", "city", "country", "rotation", "role", "discipline"}) {
            text = text.replace("{" + key + "}", str(job, key.equals("environment") ? "wellEnvironment" : key));
        }
        return text;
    }

    private static boolean isOpen(JsonObject job) {
        return !LocalDate.parse(str(job, "expiry_date")).isBefore(LocalDate.now());
    }

    private static List<JsonObject> openJobs(StandInServer s) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonElement e : Records.jobs(s)) {
            if (isOpen(e.getAsJsonObject())) {
                open.add(e.getAsJsonObject());
            }
        }
        return open;
    }

    /** The job of the request's job_id, or null. */
    private static JsonObject requestedJob(StandInServer s, Req req) {
        try {
            return Records.job(s, Long.parseLong(req.param("job_id", "").trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // The account's state on a job

    /**
     * The job's status for the account, as the app's screens read it: the award, then the bid (or
     * its withdrawal, or the employer's decision on it), then the application (or the decision on
     * it). A bid-type job invites the crew to bid, as an approved application does.
     */
    static String status(StandInServer s, State.Account a, JsonObject job) {
        long id = number(job, "job_id");
        if (a == null) {
            return "NONE";
        }
        if (Records.awards(a).contains(id)) {
            return "JOB_AWARDED";
        }
        JsonObject bid = Records.bids(a).get(id);
        if (bid != null) {
            if (str(bid, "status").equals("withdrawn")) {
                return "APPLICATION_WITHDRAWN";
            }
            return str(bid, "decision").isEmpty() ? "BID_UNDER_REVIEW" : str(bid, "decision");
        }
        JsonObject application = Records.applications(a).get(id);
        if (application != null) {
            return str(application, "decision").isEmpty() ? "APPLICATION_SUBMITTED" : str(application, "decision");
        }
        return str(job, "job_type").equals("bid") ? "APPLICATION_APPROVED" : "NONE";
    }

    /** The account's part of the apply gates: profile step, verified mobile, CV and technical interview. */
    private static JsonObject userData(State.Account a) {
        JsonObject p = Records.profile(a);
        JsonObject u = new JsonObject();
        u.addProperty("current_step", String.valueOf(number(p, "current_step")));
        u.addProperty("is_mobile_verified", str(p, "mobile_verified").equals("1") ? "1" : "0");
        u.addProperty("is_resume_update_required", str(p, "is_resume_update_required").equals("1") ? "1" : "0");
        // The technical interview is the employer's record; taken as passed unless the profile says otherwise.
        u.addProperty("is_ti", str(p, "is_ti").isEmpty() ? "1" : str(p, "is_ti"));
        return u;
    }

    /** A job as the lists show it (JobPayload): the job's fields and the account's state on it; my jobs' lists use it too. */
    static JsonObject listItem(StandInServer s, State.Account a, JsonObject job) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"job_id", "title", "city", "country", "country_id", "discipline", "discipline_id", "role",
                "role_id", "posted_on", "start_date", "expiry_date", "created_at", "updated_at", "noOfVacancies", "share_url"}) {
            item.add(key, job.get(key));
        }
        long id = number(job, "job_id");
        String status = status(s, a, job);
        item.addProperty("job_action_status", status);
        item.addProperty("job_action_status_title", str(data(s).getAsJsonObject("status_titles"), status));
        item.addProperty("is_favourite", a != null && Records.favourites(a).contains(id) ? 1 : 0);
        JsonObject bid = a == null ? null : Records.bids(a).get(id);
        if (bid != null) {
            item.addProperty("bid_id", str(bid, "bid_id"));
            item.addProperty("bid_price", str(bid, "price"));
            item.addProperty("bid_applied_date", str(bid, "date"));
            item.addProperty("bid_comment", str(bid, "comment"));
        }
        if (a != null) {
            item.add("user_data", userData(a));
        }
        return item;
    }

    // Lists

    private static List<Long> ids(String csv) {
        List<Long> ids = new ArrayList<>();
        for (String part : csv.split(",")) {
            if (!part.trim().isEmpty()) {
                ids.add(Long.parseLong(part.trim()));
            }
        }
        return ids;
    }

    /** A date the app sends (yyyy/MM/dd, or yyyy-MM-dd), null when empty. */
    private static LocalDate day(String value) {
        return value == null || value.trim().isEmpty() ? null : LocalDate.parse(value.trim().replace('/', '-'));
    }

    private static boolean within(JsonObject job, String key, LocalDate from, LocalDate to) {
        LocalDate d = LocalDate.parse(str(job, key));
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    private static boolean matches(JsonObject job, String text) {
        if (text.isEmpty()) {
            return true;
        }
        String t = text.toLowerCase(Locale.ROOT);
        for (String key : new String[]{"title", "city", "country", "discipline", "role", "job_id"}) {
            if (str(job, key).toLowerCase(Locale.ROOT).contains(t)) {
                return true;
            }
        }
        return false;
    }

    private static boolean engaged(State.Account a, JsonObject job) {
        long id = number(job, "job_id");
        return a != null && (Records.applications(a).containsKey(id) || Records.bids(a).containsKey(id));
    }

    /** The guest's view when the request has no token; a token that is not valid ends the session (null). */
    private static boolean validSession(Req req) {
        return req.token() == null || req.user() != null;
    }

    /** getAllJobs: open jobs matching the search text and the filters, sorted and paged. */
    private static StandInServer.Reply list(StandInServer s, Req req) {
        if (!validSession(req)) {
            return s.authFail();
        }
        State.Account a = req.user();
        List<Long> countries;
        List<Long> disciplines;
        List<Long> roles;
        LocalDate[] range = new LocalDate[6];
        String[] keys = {"posted_from_date", "posted_to_date", "start_from_date", "start_to_date", "expiry_from_date", "expiry_to_date"};
        try {
            countries = ids(req.param("location_ids", ""));
            disciplines = ids(req.param("discipline_ids", ""));
            roles = ids(req.param("position_ids", ""));
            for (int i = 0; i < keys.length; i++) {
                range[i] = day(req.param(keys[i]));
            }
        } catch (NumberFormatException | DateTimeParseException e) {
            return s.fail("The filter could not be read: " + e.getMessage());
        }
        String sortKey = req.param("sort_key", "").trim();
        Comparator<JsonObject> order = order(s, a, sortKey.isEmpty() ? "posted_on" : sortKey);
        if (order == null) {
            return s.fail("Unknown sort key: " + sortKey);
        }
        boolean applied = req.param("applied_job", "").trim().equals("1");
        String text = req.param("search", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject job : openJobs(s)) {
            if (matches(job, text)
                    && (countries.isEmpty() || countries.contains(number(job, "country_id")))
                    && (disciplines.isEmpty() || disciplines.contains(number(job, "discipline_id")))
                    && (roles.isEmpty() || roles.contains(number(job, "role_id")))
                    && (!applied || engaged(a, job))
                    && within(job, "posted_on", range[0], range[1])
                    && within(job, "start_date", range[2], range[3])
                    && within(job, "expiry_date", range[4], range[5])) {
                found.add(job);
            }
        }
        found.sort(order);
        int start = Math.max(0, (int) longParam(req, "start"));
        int length = Math.max(0, (int) longParam(req, "length"));
        String key = sortKey.isEmpty() ? "posted_on" : sortKey;
        return page(s, a, found, start, length == 0 ? found.size() : length, key,
                key.equals("posted_on") || key.equals("applied_job") ? "DESC" : "ASC");
    }

    private static long longParam(Req req, String name) {
        try {
            return Long.parseLong(req.param(name, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The order of a sort key: newest posted first, soonest expiry or start first, countries A-Z, or applied jobs first. */
    private static Comparator<JsonObject> order(StandInServer s, State.Account a, String key) {
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject j) -> str(j, "posted_on")).reversed()
                .thenComparing(j -> number(j, "job_id"));
        switch (key) {
            case "posted_on":
                return newest;
            case "expiry_date":
                return Comparator.comparing((JsonObject j) -> str(j, "expiry_date")).thenComparing(newest);
            case "start_date":
                return Comparator.comparing((JsonObject j) -> str(j, "start_date")).thenComparing(newest);
            case "country_id":
                return Comparator.comparing((JsonObject j) -> str(j, "country")).thenComparing(newest);
            case "applied_job":
                return Comparator.comparing((JsonObject j) -> engaged(a, j) ? 0 : 1).thenComparing(newest);
            default:
                return null;
        }
    }

    private static StandInServer.Reply page(StandInServer s, State.Account a, List<JsonObject> jobs, int start, int length,
                                            String sortKey, String sortOrder) {
        List<JsonObject> data = new ArrayList<>();
        for (int i = start; i < Math.min(jobs.size(), start + length); i++) {
            data.add(listItem(s, a, jobs.get(i)));
        }
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("data", data);
        payload.put("pagination", Map.of("total_records", jobs.size(), "start", start, "length", length));
        payload.put("sort", Map.of("sort_key", sortKey, "sort_order", sortOrder));
        return s.ok(payload, data.isEmpty() ? "No jobs found" : "Jobs");
    }

    /** searchAllJobShort and searchJob: open jobs matching the text, in one discipline (0 or none: any). */
    private static StandInServer.Reply searchShort(StandInServer s, Req req) {
        if (!validSession(req)) {
            return s.authFail();
        }
        long discipline = longParam(req, "discipline_id");
        String text = req.param("search", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject job : openJobs(s)) {
            if (matches(job, text) && (discipline <= 0 || number(job, "discipline_id") == discipline)) {
                found.add(job);
            }
        }
        found.sort(order(s, req.user(), "posted_on"));
        return page(s, req.user(), found, 0, found.size(), "posted_on", "DESC");
    }

    /** searchJobFilter: open jobs of a discipline, a position (type) and a country (0: any), within the date ranges. */
    private static StandInServer.Reply searchFilter(StandInServer s, Req req) {
        if (!validSession(req)) {
            return s.authFail();
        }
        long discipline = longParam(req, "discipline_id");
        long role = longParam(req, "type");
        long country = longParam(req, "country_id");
        LocalDate[] range = new LocalDate[6];
        String[] keys = {"posted_from_date", "posted_to_date", "start_from_date", "start_to_date", "expiry_from_date", "expiry_to_date"};
        try {
            for (int i = 0; i < keys.length; i++) {
                range[i] = day(req.param(keys[i]));
            }
        } catch (DateTimeParseException e) {
            return s.fail("The filter could not be read: " + e.getMessage());
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject job : openJobs(s)) {
            if ((discipline <= 0 || number(job, "discipline_id") == discipline)
                    && (role <= 0 || number(job, "role_id") == role)
                    && (country <= 0 || number(job, "country_id") == country)
                    && within(job, "posted_on", range[0], range[1])
                    && within(job, "start_date", range[2], range[3])
                    && within(job, "expiry_date", range[4], range[5])) {
                found.add(job);
            }
        }
        found.sort(order(s, req.user(), "posted_on"));
        return page(s, req.user(), found, 0, found.size(), "posted_on", "DESC");
    }

    /** getMasterJobs: the titles of the open jobs, for suggestions. */
    private static StandInServer.Reply masterJobs(StandInServer s) {
        List<Map<String, Object>> titles = new ArrayList<>();
        for (String title : new TreeSet<>(openJobs(s).stream().map(j -> str(j, "title")).toList())) {
            titles.add(Map.of("title", title));
        }
        return s.ok(titles, "Job titles");
    }

    /** getClosedJob: the jobs given most recently: the seeded ones and those awarded here, newest first. */
    @SuppressWarnings("unchecked")
    private static StandInServer.Reply closed(StandInServer s) {
        List<JsonObject> closed = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (JsonElement e : data(s).getAsJsonArray("closed")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject country = masterItem(s, "countries", number(c, "country"));
            closed.add(closedItem(number(c, "job_id"), str(c, "title"), str(c, "city"), country,
                    str(masterItem(s, "countries", number(c, "user_country")), "name"), today.plusDays(number(c, "closed"))));
        }
        for (JsonObject award : (List<JsonObject>) s.state.area("jobs").getOrDefault("awarded", new ArrayList<JsonObject>())) {
            JsonObject job = Records.job(s, number(award, "job_id"));
            State.Account winner = s.state.account(number(award, "account_id"));
            String from = winner == null ? "" : str(masterItem(s, "countries", number(Records.profile(winner), "country_id")), "name");
            closed.add(closedItem(number(job, "job_id"), str(job, "title"), str(job, "city"),
                    masterItem(s, "countries", number(job, "country_id")), from, LocalDate.parse(str(award, "on"))));
        }
        closed.sort(Comparator.comparing((JsonObject c) -> str(c, "closed_date")).reversed());
        for (JsonObject c : closed) {
            c.remove("closed_date");
        }
        return s.ok(closed, "Recently closed jobs");
    }

    private static JsonObject closedItem(long id, String title, String city, JsonObject country, String userCountry, LocalDate on) {
        JsonObject c = new JsonObject();
        c.addProperty("job_id", id);
        c.addProperty("title", title);
        c.addProperty("city", city);
        c.addProperty("country", str(country, "name"));
        c.addProperty("country_code", str(country, "country_code").toLowerCase(Locale.ROOT));
        c.addProperty("user_country", userCountry.isEmpty() ? null : userCountry);
        c.addProperty("closed_on", on.format(CLOSED));
        c.addProperty("closed_date", on.format(ISO));
        return c;
    }

    // One job

    /** getJobDetails: the job with its texts and questions, and the account's state on it (none for a guest). */
    private static StandInServer.Reply detail(StandInServer s, Req req) {
        if (!validSession(req)) {
            return s.authFail();
        }
        State.Account a = req.user();
        JsonObject job = requestedJob(s, req);
        if (job == null) {
            return s.fail("This job is no longer available");
        }
        JsonObject d = listItem(s, a, job);
        for (String key : new String[]{"expiryBidDate", "rotation", "wellEnvironment", "jobDescription", "rolesResponsibilities", "questioner"}) {
            d.add(key, job.get(key).deepCopy());
        }
        long days = ChronoUnit.DAYS.between(LocalDate.parse(str(job, "posted_on")), LocalDate.now());
        d.addProperty("created_time", days == 0 ? "Today" : days == 1 ? "1 day ago" : days + " days ago");
        long id = number(job, "job_id");
        String status = status(s, a, job);
        JsonObject bid = a == null ? null : Records.bids(a).get(id);
        d.addProperty("is_favourite", a != null && Records.favourites(a).contains(id));
        d.addProperty("is_applied", a != null && Records.applications(a).containsKey(id));
        d.addProperty("is_bidApplied", bid != null);
        d.addProperty("is_withdraw", bid != null && str(bid, "status").equals("withdrawn"));
        d.addProperty("is_awarded", status.equals("JOB_AWARDED"));
        d.addProperty("is_invited", a != null && str(job, "job_type").equals("bid"));
        JsonObject application = a == null ? null : Records.applications(a).get(id);
        if (application != null) {
            // The answers given, in the questions' order.
            for (JsonElement q : d.getAsJsonArray("questioner")) {
                for (JsonElement given : application.getAsJsonArray("answers")) {
                    if (number(given.getAsJsonObject(), "question_id") == number(q.getAsJsonObject(), "question_id")) {
                        q.getAsJsonObject().add("answer", given.getAsJsonObject().get("answer"));
                    }
                }
            }
        }
        return s.ok(d, "Job details");
    }

    /** AppliedtoJob: every screening question answered in its kind; the application and its answers are kept. */
    private static StandInServer.Reply apply(StandInServer s, Req req, State.Account a) {
        JsonObject body;
        try {
            body = req.json().getAsJsonObject();
        } catch (RuntimeException e) {
            return s.fail("The answers could not be read");
        }
        JsonObject job;
        try {
            job = Records.job(s, Long.parseLong(str(body, "job_id")));
        } catch (NumberFormatException e) {
            job = null;
        }
        if (job == null || !isOpen(job)) {
            return s.fail("This job is no longer open for applications");
        }
        long id = number(job, "job_id");
        if (!status(s, a, job).equals("NONE")) {
            return s.fail("You have already applied for this job");
        }
        JsonArray given = body.has("question_answer") && body.get("question_answer").isJsonArray()
                ? body.getAsJsonArray("question_answer") : new JsonArray();
        JsonArray answers = new JsonArray();
        for (JsonElement q : job.getAsJsonArray("questioner")) {
            JsonObject question = q.getAsJsonObject();
            String answer = null;
            for (JsonElement g : given) {
                if (g.isJsonObject() && number(g.getAsJsonObject(), "question_id") == number(question, "question_id")) {
                    answer = str(g.getAsJsonObject(), "answer");
                }
            }
            String kind = str(question, "answer_type");
            if (answer == null || answer.isEmpty()) {
                return s.fail("Please answer: " + str(question, "question_title"));
            }
            if ((kind.equalsIgnoreCase("Yes/No") && !answer.equals("Yes") && !answer.equals("No"))
                    || (kind.equalsIgnoreCase("TextNumeric") && !answer.matches("\\d+(\\.\\d+)?"))) {
                return s.fail("The answer to \"" + str(question, "question_title") + "\" is not a valid " + kind + " answer");
            }
            JsonObject kept = new JsonObject();
            kept.addProperty("question_id", number(question, "question_id"));
            kept.addProperty("question_title", str(question, "question_title"));
            kept.addProperty("answer_type", kind);
            kept.addProperty("answer", answer);
            answers.add(kept);
        }
        JsonObject application = new JsonObject();
        application.addProperty("job_id", id);
        application.addProperty("applied_on", LocalDateTime.now().format(STAMP));
        application.add("answers", answers);
        Records.applications(a).put(id, application);
        notify(a, "Job", job, "You applied for <b>" + str(job, "title") + "</b>. The employer will review your application.");
        return s.ok(Map.of("job_id", id, "job_action_status", status(s, a, job)), "Your application has been submitted");
    }

    /** addFavourite: marks the job as a favourite, or unmarks it. */
    private static StandInServer.Reply favourite(StandInServer s, Req req, State.Account a) {
        JsonObject job = requestedJob(s, req);
        if (job == null) {
            return s.fail("This job is no longer available");
        }
        long id = number(job, "job_id");
        boolean added = Records.favourites(a).add(id);
        if (!added) {
            Records.favourites(a).remove(id);
        }
        return s.ok(Map.of("favourite_status", added ? "1" : "0", "job_id", id),
                added ? "Added to your favourites" : "Removed from your favourites");
    }

    // Bids

    /** A bid's price, a whole or decimal number above zero; null when it is not. */
    private static String price(String value) {
        String v = value == null ? "" : value.trim();
        try {
            return v.matches("\\d+(\\.\\d+)?") && Double.parseDouble(v) > 0 ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** An availability date dd-MM-yyyy, today or later; null when it is not. */
    private static LocalDate availability(String value) {
        try {
            LocalDate d = LocalDate.parse(value == null ? "" : value.trim(), BID_IN);
            return d.isBefore(LocalDate.now()) ? null : d;
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** applyBid (first bid) and rebid (after the employer rejected the bid): day rate, availability and comment kept. */
    private static StandInServer.Reply bid(StandInServer s, Req req, State.Account a, boolean rebid) {
        JsonObject job = requestedJob(s, req);
        if (job == null || !isOpen(job)) {
            return s.fail("Bidding on this job has closed");
        }
        long id = number(job, "job_id");
        String status = status(s, a, job);
        if (rebid ? !status.equals("BID_REJECTED") : !status.equals("APPLICATION_APPROVED")) {
            return s.fail(rebid ? "You can bid again only after your bid was rejected"
                    : status.equals("APPLICATION_WITHDRAWN") ? "You have withdrawn from this job"
                    : Records.bids(a).containsKey(id) ? "You have already bid on this job"
                    : "You can bid once your application is approved");
        }
        if (!str(userData(a), "is_ti").equals("1")) {
            return s.fail("You can bid after your technical interview");
        }
        String price = price(req.param("bid_price"));
        if (price == null) {
            return s.fail("Please enter a day rate above zero");
        }
        LocalDate date = availability(req.param("bid_date"));
        if (date == null) {
            return s.fail("Your availability date must be today or later");
        }
        JsonObject bid = rebid ? Records.bids(a).get(id) : new JsonObject();
        if (!rebid) {
            bid.addProperty("job_id", id);
            bid.addProperty("bid_id", id * 1000 + a.id);
            bid.add("history", new JsonArray());
            Records.bids(a).put(id, bid);
        }
        bid.addProperty("status", rebid ? "rebid" : "bid");
        bid.remove("decision");
        keepBid(bid, rebid ? "rebid" : "bid", price, date, req.param("bid_comment", "").trim());
        notify(a, "Bid", job, "Your " + (rebid ? "new bid" : "bid") + " of USD " + price + " a day for <b>" + str(job, "title") + "</b> has been received.");
        return s.ok(Map.of("job_id", id, "job_action_status", status(s, a, job)),
                rebid ? "Your new bid has been submitted" : "Your bid has been submitted");
    }

    private static void keepBid(JsonObject bid, String kind, String price, LocalDate date, String comment) {
        bid.addProperty("price", price);
        bid.addProperty("date", date.format(BID_SHOWN));
        bid.addProperty("comment", comment);
        bid.addProperty("placed_on", LocalDateTime.now().format(STAMP));
        JsonObject entry = new JsonObject();
        entry.addProperty("kind", kind);
        entry.addProperty("price", price);
        entry.addProperty("date", date.format(BID_SHOWN));
        entry.addProperty("comment", comment);
        entry.addProperty("at", LocalDateTime.now().format(STAMP));
        bid.getAsJsonArray("history").add(entry);
    }

    /** The ids of `csv` when each is one of `items` (id, reason); null when one is not or none is given. */
    private static List<Long> known(String csv, JsonArray items) {
        Set<Long> valid = new HashSet<>();
        for (JsonElement e : items) {
            valid.add(e.getAsJsonObject().get("id").getAsLong());
        }
        List<Long> chosen;
        try {
            chosen = ids(csv == null ? "" : csv);
        } catch (NumberFormatException e) {
            return null;
        }
        return chosen.isEmpty() || !valid.containsAll(chosen) ? null : new ArrayList<>(new LinkedHashSet<>(chosen));
    }

    /** editBid: a bid still open changed, with the bid terms the crew accepts. */
    private static StandInServer.Reply editBid(StandInServer s, Req req, State.Account a) {
        JsonObject job = requestedJob(s, req);
        JsonObject bid = job == null ? null : Records.bids(a).get(number(job, "job_id"));
        if (bid == null || !WITHDRAWABLE.contains(status(s, a, job)) || !isOpen(job)) {
            return s.fail("This bid can no longer be changed");
        }
        List<Long> rules = known(req.param("rule_ids"), data(s).getAsJsonObject("bid_rule").getAsJsonArray("rules"));
        if (rules == null) {
            return s.fail("Please accept the bid terms");
        }
        String price = price(req.param("bid_price"));
        if (price == null) {
            return s.fail("Please enter a day rate above zero");
        }
        LocalDate date = availability(req.param("bid_date"));
        if (date == null) {
            return s.fail("Your availability date must be today or later");
        }
        keepBid(bid, "edit", price, date, req.param("bid_comment", "").trim());
        JsonArray accepted = new JsonArray();
        rules.forEach(accepted::add);
        bid.add("accepted_rules", accepted);
        return s.ok(Map.of("job_id", number(job, "job_id"), "bid_price", price), "Your bid has been updated");
    }

    /** getWithdrawRule: what withdrawing means, and the reasons to choose from. */
    private static StandInServer.Reply withdrawRule(StandInServer s, Req req) {
        if (requestedJob(s, req) == null) {
            return s.fail("This job is no longer available");
        }
        return s.ok(data(s).get("withdraw"), "Withdraw proposal");
    }

    /** withdrawBidsubmit: a bid under review taken back, with one or more of the reasons. */
    private static StandInServer.Reply withdraw(StandInServer s, Req req, State.Account a) {
        JsonObject job = requestedJob(s, req);
        JsonObject bid = job == null ? null : Records.bids(a).get(number(job, "job_id"));
        if (bid == null || !WITHDRAWABLE.contains(status(s, a, job))) {
            return s.fail("You have no bid on this job to withdraw");
        }
        List<Long> reasons = known(req.param("reason_ids"), data(s).getAsJsonObject("withdraw").getAsJsonArray("reasons"));
        if (reasons == null) {
            return s.fail("Please select at least one reason");
        }
        JsonArray kept = new JsonArray();
        reasons.forEach(kept::add);
        bid.addProperty("status", "withdrawn");
        bid.add("withdraw_reasons", kept);
        bid.addProperty("withdrawn_on", LocalDateTime.now().format(STAMP));
        return s.ok(Map.of("job_id", number(job, "job_id")), "Your proposal has been withdrawn");
    }

    /** getGraphData: the bids placed on the job (others' seeded bids and every bid placed here), oldest first. */
    private static StandInServer.Reply graph(StandInServer s, Req req) {
        JsonObject job = requestedJob(s, req);
        if (job == null) {
            return s.fail("This job is no longer available");
        }
        String id = str(job, "job_id");
        List<Object[]> points = new ArrayList<>();
        JsonObject seeded = data(s).getAsJsonObject("bids");
        if (seeded.has(id)) {
            for (JsonElement e : seeded.getAsJsonArray(id)) {
                points.add(new Object[]{LocalDate.now().plusDays(e.getAsJsonArray().get(1).getAsLong()).atTime(12, 0),
                        e.getAsJsonArray().get(0).getAsString()});
            }
        }
        for (State.Account other : s.state.accounts()) {
            JsonObject bid = Records.bids(other).get(Long.parseLong(id));
            if (bid != null && !str(bid, "status").equals("withdrawn")) {
                for (JsonElement e : bid.getAsJsonArray("history")) {
                    points.add(new Object[]{LocalDateTime.parse(str(e.getAsJsonObject(), "at"), STAMP), str(e.getAsJsonObject(), "price")});
                }
            }
        }
        points.sort(Comparator.comparing(p -> (LocalDateTime) p[0]));
        List<Map<String, String>> payload = new ArrayList<>();
        for (Object[] p : points) {
            payload.add(Map.of("bid_price", (String) p[1], "bid_date", ((LocalDateTime) p[0]).format(GRAPH)));
        }
        return s.ok(payload, "Bids on this job");
    }

    // The employer's acts (not the app's): tests and other areas call these

    /** The employer awards the job to the account: the award, its notification, and the job among the recently closed. */
    @SuppressWarnings("unchecked")
    public static void award(StandInServer s, State.Account a, long jobId) {
        synchronized (s.state) {
            JsonObject job = Records.job(s, jobId);
            if (job == null || !Records.awards(a).add(jobId)) {
                return;
            }
            JsonObject award = new JsonObject();
            award.addProperty("job_id", jobId);
            award.addProperty("account_id", a.id);
            award.addProperty("on", LocalDate.now().format(ISO));
            ((List<JsonObject>) s.state.area("jobs").computeIfAbsent("awarded", k -> new ArrayList<JsonObject>())).add(award);
            notify(a, "Job", job, "Congratulations! You have been awarded <b>" + str(job, "title") + "</b>.");
        }
    }

    /**
     * The employer's decision on the account's application (APPLICATION_APPROVED, _REJECTED,
     * _WAITLISTED, _ONHOLD, _DROPPED) or bid (BID_REJECTED, BID_WAITLISTED, BID_APPROVED,
     * BID_BLOCKED, FINAL_REVIEW), as the app's screens show it.
     */
    public static void decide(StandInServer s, State.Account a, long jobId, String decision) {
        synchronized (s.state) {
            JsonObject record = decision.startsWith("APPLICATION_") ? Records.applications(a).get(jobId) : Records.bids(a).get(jobId);
            if (record != null) {
                record.addProperty("decision", decision);
            }
        }
    }

    private static void notify(State.Account a, String type, JsonObject job, String text) {
        List<JsonObject> list = Records.notifications(a);
        long id = 1;
        for (JsonObject n : list) {
            id = Math.max(id, number(n, "id") + 1);
        }
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("is_read", 0);
        n.addProperty("job_title", str(job, "title"));
        n.addProperty("component_type", type);
        n.addProperty("component_id", number(job, "job_id"));
        n.addProperty("city", str(job, "city"));
        n.addProperty("country", str(job, "country"));
        n.addProperty("notification", text);
        n.addProperty("time", LocalDateTime.now().format(STAMP));
        list.add(n);
    }

    // Master lists

    private static JsonArray master(StandInServer s, String list) {
        return s.state.data("master").getAsJsonArray(list);
    }

    private static JsonObject masterItem(StandInServer s, String list, long id) {
        for (JsonElement e : master(s, list)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The disciplines without their sub-disciplines. */
    private static List<Map<String, Object>> disciplines(StandInServer s) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : master(s, "disciplines")) {
            list.add(Map.of("id", e.getAsJsonObject().get("id").getAsLong(), "name", str(e.getAsJsonObject(), "name")));
        }
        return list;
    }

    /** The roles the open jobs are for (the job filter's choices), A-Z. */
    private static List<JsonObject> jobRoles(StandInServer s) {
        Set<Long> used = new HashSet<>();
        for (JsonObject job : openJobs(s)) {
            used.add(number(job, "role_id"));
        }
        List<JsonObject> roles = new ArrayList<>();
        for (JsonElement e : master(s, "roles")) {
            if (used.contains(e.getAsJsonObject().get("id").getAsLong())) {
                roles.add(e.getAsJsonObject());
            }
        }
        roles.sort(Comparator.comparing(r -> str(r, "name")));
        return roles;
    }
}
