// Stand-in for the app's lost REST server: the home area. The dashboard's figures worked out from
// the account's Records, the banner, the job status and its log, the FAQ, support requests (kept
// and "mailed" through the Outbox), and the contact/about/privacy/terms pages from the CMS pages
// of standin/launch.json. Banners, FAQ, status rules and texts come from standin/home.json.
package standin;

import static standin.State.str;
import static standin.State.number;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class HomeApi {

    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    private static final Pattern PHONE = Pattern.compile("\\+?\\d[\\d ()-]{5,}\\d");

    private HomeApi() {
    }

    static void register(StandInServer s) {
        s.state.seed("home");
        s.on("GET", "dashboard/home", req -> s.member(req, a -> s.ok(home(s, a), "Home data")));
        s.on("GET", "dashboard/banner", req -> s.member(req, a -> banner(s)));
        s.on("POST", "job-status/add", req -> s.member(req, a -> addJobStatus(s, req, a)));
        s.on("GET", "job-status/log", req -> s.member(req, a -> s.ok(jobStatusLog(a), "Job status log")));
        s.on("POST", "faq/categories", req -> s.member(req, a -> faqCategories(s, req)));
        s.on("POST", "faq/questions", req -> s.member(req, a -> faqQuestions(s, req)));
        s.on("POST", "support/email", req -> s.member(req, a -> emailSupport(s, req, a)));
        s.on("GET", "cms/contact", req -> contactUs(s));
        s.on("GET", "cms/about", req -> cmsText(s, "about_us"));
        s.on("GET", "cms/privacy", req -> cmsText(s, "privacy_policy"));
        s.on("GET", "cms/terms", req -> cmsText(s, "terms_and_condition"));
    }

    private static JsonObject data(StandInServer s) {
        return s.state.data("home");
    }

    // Dashboard

    private static Map<String, Object> home(StandInServer s, State.Account a) {
        JsonObject p = Records.profile(a);
        JsonObject current = currentStatus(a);
        JsonObject alert = Records.jobAlert(a);

        Map<String, Object> user = new LinkedHashMap<>();
        user.put("name", name(p));
        user.put("role", role(s, p));
        user.put("get_id", str(p, "get_id").isEmpty() ? String.format("GET%05d", a.id) : str(p, "get_id"));
        user.put("profile_photo", photo(p));
        user.put("profile_completed", completion(a, p));
        user.put("unread_cnt", Records.notifications(a).stream().filter(n -> number(n, "is_read") == 0).count());
        user.put("documents_count", Records.documents(a).size());
        user.put("job_status", current == null ? "" : str(current, "status"));
        user.put("job_sub_status", current == null ? "" : str(current, "sub_status"));
        user.put("job_status_updated_by_get", current == null ? 0 : number(current, "updated_by_get"));
        user.put("is_email_enable", number(alert, "is_email"));
        user.put("is_push_enable", number(alert, "is_push"));
        // Set when the employer links the account to its timesheet system.
        double erpId;
        try {
            erpId = Double.parseDouble(str(p, "erp_id"));
        } catch (NumberFormatException e) {
            erpId = 0;
        }
        user.put("erp_id", erpId);
        user.put("is_erp", erpId != 0 ? "Yes" : "No");
        user.put("is_timesheet_on", str(p, "is_timesheet_on").isEmpty() ? "No" : str(p, "is_timesheet_on"));

        long bids = Records.bids(a).values().stream().filter(b -> !str(b, "status").equalsIgnoreCase("withdrawn")).count();
        long open = 0;
        long recommended = 0;
        JsonArray jobs = Records.jobs(s);
        for (int i = 0; i < jobs.size(); i++) {
            JsonObject job = jobs.get(i).getAsJsonObject();
            if (!isOpen(job)) {
                continue;
            }
            open++;
            long role = number(job, "role_id");
            long discipline = number(job, "discipline_id");
            if ((role != 0 && role == number(p, "position_id")) || (discipline != 0 && discipline == number(p, "discipline_id"))) {
                recommended++;
            }
        }
        Map<String, Object> jobData = new LinkedHashMap<>();
        jobData.put("applied_jobs", Records.applications(a).size());
        jobData.put("bids", bids);
        jobData.put("awarded", Records.awards(a).size());
        jobData.put("wish_list", Records.favourites(a).size());
        jobData.put("searched_jobs", open);
        jobData.put("recomended_jobs", recommended);

        // The employer's technical assessment, kept on the profile.
        Map<String, Object> technical = new LinkedHashMap<>();
        technical.put("role_assessed_for", str(p, "role_assessed_for"));
        technical.put("date_of_technical_assessment", str(p, "date_of_technical_assessment"));
        technical.put("technically_assessed", str(p, "role_assessed_for").isEmpty() ? "no" : "yes");

        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("user_data", user);
        payload.put("job_data", jobData);
        payload.put("technical_data", technical);
        return payload;
    }

    private static String name(JsonObject p) {
        String name = (str(p, "first_name") + " " + str(p, "last_name")).trim();
        return name.isEmpty() ? str(p, "fullname") : name;
    }

    /** The role (position) name from the master list, or as the profile holds it. */
    private static String role(StandInServer s, JsonObject p) {
        long id = number(p, "position_id");
        JsonArray roles = s.state.data("master").getAsJsonArray("roles");
        for (int i = 0; id != 0 && i < roles.size(); i++) {
            JsonObject r = roles.get(i).getAsJsonObject();
            if (number(r, "id") == id) {
                return str(r, "name");
            }
        }
        return str(p, "position").isEmpty() ? str(p, "designation") : str(p, "position");
    }

    private static String photo(JsonObject p) {
        JsonElement img = p.get("profile_img");
        if (img != null && img.isJsonObject()) {
            return str(img.getAsJsonObject(), "original");
        }
        return str(p, "profile_img");
    }

    /** Share of the profile's parts filled in, in percent. */
    private static int completion(State.Account a, JsonObject p) {
        boolean cv = false;
        boolean passport = false;
        for (JsonObject d : Records.documents(a)) {
            cv |= str(d, "type").equalsIgnoreCase("cv");
            passport |= str(d, "type").equalsIgnoreCase("passport");
        }
        boolean[] parts = {
                !str(p, "first_name").isEmpty() && !str(p, "last_name").isEmpty(),
                !str(p, "phone").isEmpty(),
                number(p, "nationality_id") != 0 && number(p, "country_id") != 0,
                number(p, "position_id") != 0 && number(p, "discipline_id") != 0,
                !str(p, "dob").isEmpty(),
                !Records.experiences(a).isEmpty(),
                !Records.educations(a).isEmpty(),
                cv,
                passport,
        };
        int done = 0;
        for (boolean part : parts) {
            done += part ? 1 : 0;
        }
        return done * 100 / parts.length;
    }

    /** A job is open until its expiry date (yyyy-MM-dd or yyyy/MM/dd first) has passed. */
    private static boolean isOpen(JsonObject job) {
        String expiry = str(job, "expiry_date");
        if (expiry.length() < 10) {
            return true;
        }
        try {
            return !LocalDate.parse(expiry.substring(0, 10).replace('/', '-')).isBefore(LocalDate.now());
        } catch (RuntimeException e) {
            return true;
        }
    }

    // Banner

    /** The latest banner that has not ended yet (it may start later: the app waits for its start). */
    private static StandInServer.Reply banner(StandInServer s) {
        JsonArray banners = data(s).getAsJsonArray("banners");
        String today = LocalDate.now().toString();
        JsonObject best = null;
        for (int i = 0; i < banners.size(); i++) {
            JsonObject b = banners.get(i).getAsJsonObject();
            if (str(b, "end_date").compareTo(today) >= 0 && (best == null || str(b, "start_date").compareTo(str(best, "start_date")) > 0)) {
                best = b;
            }
        }
        if (best == null) {
            return s.reply(0, "No banner to show", new JsonObject());
        }
        JsonObject payload = best.deepCopy();
        if (!payload.has("icon_path") || payload.get("icon_path").isJsonNull()) {
            payload.add("icon_path", new JsonObject());
        }
        return s.ok(payload, "Banner");
    }

    // Job status

    @SuppressWarnings("unchecked")
    private static List<JsonObject> statusLog(State.Account a) {
        return (List<JsonObject>) a.data.computeIfAbsent("job_status_log", k -> new ArrayList<JsonObject>());
    }

    /** The status in force (the last entry of the log, which has no end), or null. */
    private static JsonObject currentStatus(State.Account a) {
        List<JsonObject> log = statusLog(a);
        return log.isEmpty() ? null : log.get(log.size() - 1);
    }

    private static StandInServer.Reply addJobStatus(StandInServer s, Req req, State.Account a) {
        JsonObject rules = data(s).getAsJsonObject("job_status");
        String status = null;
        for (String key : rules.keySet()) {
            if (key.equalsIgnoreCase(req.param("status", "").trim())) {
                status = key;
            }
        }
        if (status == null) {
            return s.fail("Please select a job status");
        }
        String subStatus = null;
        for (JsonElement e : rules.getAsJsonArray(status)) {
            if (e.getAsString().equalsIgnoreCase(req.param("sub_status", "").trim())) {
                subStatus = e.getAsString();
            }
        }
        if (subStatus == null) {
            return s.fail("Please select a sub status for " + status);
        }
        JsonObject current = currentStatus(a);
        if (current != null && number(current, "updated_by_get") == 1) {
            return s.fail("Your job status is kept by your employer");
        }
        if (current == null || !str(current, "status").equals(status) || !str(current, "sub_status").equals(subStatus)) {
            long now = System.currentTimeMillis();
            if (current != null) {
                current.addProperty("end", now);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("status", status);
            entry.addProperty("sub_status", subStatus);
            entry.addProperty("start", now);
            statusLog(a).add(entry);
        }
        JsonObject profile = Records.profile(a);
        String role = role(s, profile);
        String message = str(data(s).getAsJsonObject("status_messages"), status + "|" + subStatus)
                .replace("{name}", name(profile).isEmpty() ? "I" : name(profile))
                .replace("{role}", role.isEmpty() ? "crew" : role);
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("preloaded_message", message);
        return s.ok(payload, "Your job status is saved");
    }

    private static List<Map<String, Object>> jobStatusLog(State.Account a) {
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject e : statusLog(a)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("status", str(e, "status"));
            item.put("sub_status", str(e, "sub_status"));
            item.put("start_date", format.format(new Date(number(e, "start"))));
            item.put("end_date", e.has("end") ? format.format(new Date(number(e, "end"))) : "");
            list.add(0, item);
        }
        return list;
    }

    // FAQ

    /** The slice start/length of a list; null when either is not a number. */
    private static <T> List<T> page(Req req, List<T> list) {
        try {
            int start = Math.max(0, Integer.parseInt(req.param("start", "0").trim()));
            int length = Math.max(0, Integer.parseInt(req.param("length", "10").trim()));
            return new ArrayList<>(list.subList(Math.min(start, list.size()), Math.min(list.size(), start + length)));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static Map<String, Object> listPayload(List<?> data, int total) {
        Map<String, Object> pagination = new LinkedHashMap<>();
        pagination.put("totalRecords", total);
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("data", data);
        payload.put("pagination", pagination);
        return payload;
    }

    private static StandInServer.Reply faqCategories(StandInServer s, Req req) {
        List<JsonObject> all = objects(data(s).getAsJsonArray("faq_categories"));
        List<JsonObject> page = page(req, all);
        return page == null ? s.fail("start and length must be numbers") : s.ok(listPayload(page, all.size()), "FAQ categories");
    }

    private static StandInServer.Reply faqQuestions(StandInServer s, Req req) {
        String category = req.param("category_id", "").trim();
        String search = req.param("search", "").trim().toLowerCase(Locale.ROOT);
        if (!category.isEmpty() && objects(data(s).getAsJsonArray("faq_categories")).stream().noneMatch(c -> str(c, "id").equals(category))) {
            return s.fail("Unknown FAQ category");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject q : objects(data(s).getAsJsonArray("faq_questions"))) {
            boolean inCategory = category.isEmpty() || str(q, "category_id").equals(category);
            boolean matches = search.isEmpty() || str(q, "title").toLowerCase(Locale.ROOT).contains(search)
                    || str(q, "description").toLowerCase(Locale.ROOT).contains(search);
            if (inCategory && matches) {
                found.add(q);
            }
        }
        List<JsonObject> page = page(req, found);
        return page == null ? s.fail("start and length must be numbers") : s.ok(listPayload(page, found.size()), "FAQ questions");
    }

    // Support

    private static StandInServer.Reply emailSupport(StandInServer s, Req req, State.Account a) {
        String type = null;
        for (JsonElement e : data(s).getAsJsonArray("support_types")) {
            if (e.getAsString().equalsIgnoreCase(req.param("type", "").trim())) {
                type = e.getAsString();
            }
        }
        String subject = req.param("subject", "").trim();
        String description = req.param("description", "").trim();
        if (type == null) {
            return s.fail("Please choose a support type");
        }
        if (subject.isEmpty()) {
            return s.fail("Please enter a subject");
        }
        if (description.isEmpty()) {
            return s.fail("Please enter a description");
        }
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> requests = (List<Map<String, Object>>) s.state.area("home")
                .computeIfAbsent("support_requests", k -> new ArrayList<Map<String, Object>>());
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("id", requests.size() + 1);
        request.put("account_id", a.id);
        request.put("email", a.email);
        request.put("type", type);
        request.put("subject", subject);
        request.put("description", description);
        request.put("time", System.currentTimeMillis());
        requests.add(request);
        s.outbox.send(contact(s, EMAIL), "support", "[" + type + "] #" + request.get("id") + " " + subject, null,
                "From: " + a.email + "\n\n" + description);
        return s.ok(null, "Thank you. Your request #" + request.get("id") + " has been sent to our support team.");
    }

    // Pages from the CMS data of launch.json

    private static JsonObject cms(StandInServer s, String page) {
        return s.state.data("launch").getAsJsonObject("cms").getAsJsonObject(page);
    }

    /** The first match of a pattern in the text of the contact page, or "". */
    private static String contact(StandInServer s, Pattern pattern) {
        String text = str(cms(s, "contact_us"), "html").replaceAll("<[^>]*>", " ");
        Matcher m = pattern.matcher(text);
        return m.find() ? m.group().trim() : "";
    }

    private static StandInServer.Reply contactUs(StandInServer s) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("email", contact(s, EMAIL));
        item.put("phone", contact(s, PHONE));
        List<Object> payload = new ArrayList<>();
        payload.add(item);
        return s.ok(payload, "Contact us");
    }

    private static StandInServer.Reply cmsText(StandInServer s, String page) {
        JsonObject cms = cms(s, page);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("title", str(cms, "title"));
        item.put("description", str(cms, "html"));
        List<Object> payload = new ArrayList<>();
        payload.add(item);
        return s.ok(payload, str(cms, "title"));
    }
}
