// Stand-in for the app's lost REST server: the profile area (the five-step profile form, the profile
// overview, edit profile, work experience, education, documents and the master lists their pickers
// read), answered from the account's records and standin/profile.json.
//
// The records (Records.*), one shape for every screen that reads them:
// - Records.profile(a): the crew_user_data object the app's models read, stored as sent:
//   first_name, last_name, nationality_id (number), nationality_id_name, phone_code (digits, no "+"),
//   phone, mobile_verified ("1" once the mobile OTP check passed for this phone and code), gender,
//   dob and passport_exp_date (yyyy-MM-dd), passport_no, current_address, current_country_id
//   (number or null), current_country_name, current_city, current_postal_code,
//   is_current_add_same ("Y"/"N"), permanent_* (as current_*), country_id, position_id and
//   discipline_id (numbers: the current country, role 1, discipline 1), current_step (1 basic
//   info, 2 professional experience, 3 CV, 4 work experience, 5 education, 6 done),
//   professional_experience (one item: ids as numbers or null, their *_name, totals,
//   is_*_approval), profile_img ({original, 120x120} or null), created_at, updated_at.
//   Ids are numbers or null, never "" (some of the app's models read them as Integer).
// - Records.experiences(a): user_exp_employer items {id, company(_id), company_desg,
//   company_designation_id, company_location(_id), start_date, end_date ("" while current),
//   is_delete_allow, created_at}; Records.educations(a): {id, school(_id), degree(_id),
//   location(_id), start_date, end_date, is_delete_allow, created_at}.
// - Records.documents(a): {id, type (cv, passport, experience, education), name (display name),
//   url (served file), component_id (the experience or education id; 0 while only uploaded),
//   thread_token, created_at, updated_at}. The replies list them in the models' shape with
//   document_cloud_path = Base64 of "<url>?doc=<id>" (the app's viewers need a "?" after the
//   file extension), newest first, built by doc().
// The ERP's people (profile.json "deployers", by e-mail) give deployer_user_data, is_info_exist and
// the edit locks; autocomplete names are server-wide (profile.json "names", new ones added).
package standin;

import static standin.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class ProfileApi {

    static final long CV_MAX_KB = 2000;
    static final long FILE_MAX_KB = 5000;

    private ProfileApi() {
    }

    interface Route {
        StandInServer.Reply handle(StandInServer s, State.Account a, Req req) throws Exception;
    }

    static void register(StandInServer s) {
        s.state.seed("profile");
        auth(s, "GET", "profile/autofill", (x, a, r) -> x.ok(payload(x, a), "Profile"));
        auth(s, "GET", "profile/apply-data", (x, a, r) -> x.ok(payload(x, a), "Profile"));
        auth(s, "GET", "profile/edit-allow", ProfileApi::editAllow);
        auth(s, "POST", "profile/personal", (x, a, r) -> saveBasic(x, a, r, true));
        auth(s, "POST", "profile/basic", (x, a, r) -> saveBasic(x, a, r, false));
        auth(s, "POST", "profile/professional", ProfileApi::saveProfessional);
        auth(s, "POST", "profile/cv", ProfileApi::uploadCv);
        auth(s, "POST", "profile/step/cv", ProfileApi::stepCv);
        auth(s, "POST", "profile/step/increase", ProfileApi::increaseStep);
        auth(s, "POST", "profile/update", ProfileApi::updateProfile);
        auth(s, "POST", "profile/picture", ProfileApi::uploadPicture);
        auth(s, "POST", "profile/picture/remove", ProfileApi::removePicture);
        auth(s, "GET", "documents/categories", ProfileApi::categories);
        auth(s, "POST", "documents/passport", ProfileApi::uploadPassport);
        auth(s, "POST", "documents/passport/delete", ProfileApi::deletePassport);
        auth(s, "POST", "documents/delete", ProfileApi::deleteDocument);
        auth(s, "GET", "experience/list", (x, a, r) -> x.ok(entries(x, a, "experience", ""), "Work experience"));
        auth(s, "POST", "experience/save", (x, a, r) -> saveEntry(x, a, r, "experience"));
        auth(s, "POST", "experience/document", (x, a, r) -> uploadEntryDoc(x, a, r, "experience", "expdoc"));
        auth(s, "POST", "experience/documents", (x, a, r) -> x.ok(entries(x, a, "experience", r.param("component_id", "")), "Documents"));
        auth(s, "POST", "education/documents", (x, a, r) -> x.ok(entries(x, a, "education", r.param("component_id", "")), "Education"));
        auth(s, "POST", "education/save", (x, a, r) -> saveEntry(x, a, r, "education"));
        auth(s, "POST", "education/document", (x, a, r) -> uploadEntryDoc(x, a, r, "education", "edudoc"));
        auth(s, "POST", "autocomplete/experience", (x, a, r) -> search(x, r, false, "Company", "CompanyDesignation", "CompanyLocation"));
        auth(s, "POST", "autocomplete/experience/add", (x, a, r) -> search(x, r, true, "Company", "CompanyDesignation", "CompanyLocation"));
        auth(s, "POST", "autocomplete/education", (x, a, r) -> search(x, r, false, "School", "Degree", "SchoolLocation"));
        auth(s, "POST", "autocomplete/education/add", (x, a, r) -> search(x, r, true, "School", "Degree", "SchoolLocation"));
    }

    private static void auth(StandInServer s, String method, String path, Route route) {
        s.on(method, path, req -> s.member(req, a -> route.handle(s, a, req)));
    }

    // Values

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** A whole number; "4.0" counts as 4 (the app sends back the ids its models read as Object in that form). */
    private static long number(String value) {
        try {
            return new java.math.BigDecimal(value.trim()).longValueExact();
        } catch (NumberFormatException | ArithmeticException | NullPointerException e) {
            return 0;
        }
    }

    private static boolean isDate(String value) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        f.setLenient(false);
        try {
            f.parse(value);
            return value.length() == 10;
        } catch (ParseException e) {
            return false;
        }
    }

    /** A server-wide counter of the area (document, experience and education ids). */
    private static long nextId(StandInServer s, String name) {
        Map<String, Object> area = s.state.area("profile");
        long id = (Long) area.getOrDefault(name, 1L);
        area.put(name, id + 1);
        return id;
    }

    private static JsonArray master(StandInServer s, String list) {
        return s.state.data("master").getAsJsonArray(list);
    }

    /** The master item with this id ({} when none). */
    private static JsonObject find(JsonArray list, long id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static JsonObject subDiscipline(StandInServer s, long disciplineId, long id) {
        JsonArray subs = find(master(s, "disciplines"), disciplineId).getAsJsonArray("sub_discipline");
        return subs == null ? new JsonObject() : find(subs, id);
    }

    private static void putId(JsonObject o, String key, long id) {
        if (id > 0) {
            o.addProperty(key, id);
        } else {
            o.add(key, JsonNull.INSTANCE);
        }
    }

    // The profile as the app reads it

    static int step(JsonObject p) {
        return Math.max(1, (int) number(str(p, "current_step")));
    }

    private static void atLeast(JsonObject p, int step) {
        p.addProperty("current_step", Math.max(step(p), step));
    }

    static JsonObject deployer(StandInServer s, State.Account a) {
        for (JsonElement e : s.state.data("profile").getAsJsonArray("deployers")) {
            if (str(e.getAsJsonObject(), "email").equalsIgnoreCase(a.email)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** crew_user_data: the stored profile with its defaults and its documents. */
    static JsonObject crew(StandInServer s, State.Account a) {
        JsonObject c = Records.profile(a).deepCopy();
        c.addProperty("current_step", step(c));
        for (String key : new String[]{"mobile_verified", "is_current_add_same"}) {
            if (str(c, key).isEmpty()) {
                c.addProperty(key, key.equals("mobile_verified") ? "0" : "Y");
            }
        }
        if (!c.has("professional_experience")) {
            c.add("professional_experience", new JsonArray());
        }
        c.add("passport_document", docs(s, a, "passport", -1));
        c.add("consultant_document", docs(s, a, "cv", -1));
        return c;
    }

    /** The ERP's record of the person, in the shape of deployer_user_data, or null. */
    private static JsonElement deployerData(StandInServer s, State.Account a) {
        JsonObject d = deployer(s, a);
        if (d == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject out = d.deepCopy();
        out.addProperty("nationality_id_name", str(find(master(s, "nationalities"), number(str(d, "nationality_id"))), "name"));
        out.addProperty("current_country_name", str(find(master(s, "countries"), number(str(d, "current_country_id"))), "name"));
        out.addProperty("permanent_country_name", str(find(master(s, "countries"), number(str(d, "permanent_country_id"))), "name"));
        out.addProperty("is_current_add_same", str(d, "is_current_add_same").isEmpty() ? "Y" : str(d, "is_current_add_same"));
        JsonArray experience = d.has("professional_experience") ? d.getAsJsonArray("professional_experience") : new JsonArray();
        JsonArray named = new JsonArray();
        for (JsonElement e : experience) {
            named.add(experienceItem(s, e.getAsJsonObject(), null, "approved"));
        }
        out.add("professional_experience", named);
        return out;
    }

    static JsonObject payload(StandInServer s, State.Account a) {
        JsonObject p = new JsonObject();
        JsonElement deployer = deployerData(s, a);
        p.addProperty("is_info_exist", deployer.isJsonNull() ? "no" : "yes");
        p.add("crew_user_data", crew(s, a));
        p.add("deployer_user_data", deployer);
        return p;
    }

    /** A document in the shape of the app's document models (passport, CV and certificate rows). */
    static JsonObject doc(State.Account a, JsonObject d) {
        JsonObject o = new JsonObject();
        long id = d.get("id").getAsLong();
        String link = str(d, "url") + "?doc=" + id;
        o.addProperty("id", id);
        o.addProperty("document_id", id);
        o.addProperty("user_id", String.valueOf(a.id));
        o.addProperty("consultant_id", a.id);
        o.addProperty("display_name", str(d, "name"));
        o.addProperty("document_file_path", link);
        o.addProperty("document_cloud_path", Base64.getEncoder().encodeToString(link.getBytes(StandardCharsets.UTF_8)));
        o.addProperty("is_delete_allow", "1");
        o.addProperty("sync_from_rec", "0");
        o.addProperty("comments", "");
        putId(o, "component_type_id", d.get("component_id").getAsLong());
        o.addProperty("thread_token", str(d, "thread_token"));
        o.addProperty("created_at", str(d, "created_at"));
        o.addProperty("updated_at", str(d, "updated_at"));
        return o;
    }

    /** The account's documents of a type, newest first; componentId -1 for all of them. */
    private static JsonArray docs(StandInServer s, State.Account a, String type, long componentId) {
        JsonArray out = new JsonArray();
        for (JsonObject d : Records.documents(a)) {
            long component = d.get("component_id").getAsLong();
            if (str(d, "type").equals(type) && (componentId < 0 ? true : component == componentId)) {
                JsonObject o = doc(a, d);
                for (JsonObject entry : list(a, type)) {
                    if (entry.get("id").getAsLong() == component) {
                        o.addProperty(type.equals("experience") ? "company_name" : "school_name",
                                str(entry, type.equals("experience") ? "company" : "school"));
                    }
                }
                out.add(o);
            }
        }
        return reverse(out);
    }

    private static JsonArray reverse(JsonArray in) {
        JsonArray out = new JsonArray();
        for (int i = in.size() - 1; i >= 0; i--) {
            out.add(in.get(i));
        }
        return out;
    }

    private static List<JsonObject> list(State.Account a, String type) {
        return type.equals("experience") ? Records.experiences(a) : type.equals("education") ? Records.educations(a) : new ArrayList<>();
    }

    /** A file part: null when missing or empty. */
    private static Req.Part file(Req req, String name) {
        Req.Part part = req.files.get(name);
        return part == null || part.data.length == 0 ? null : part;
    }

    private static String extension(Req.Part part) {
        String name = part.filename == null ? "" : part.filename.toLowerCase(Locale.US);
        return name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
    }

    /** Why the file can't be taken (type or size), or null when it can. */
    private static String checkFile(Req.Part part, long maxKb, String... types) {
        if (!List.of(types).contains(extension(part))) {
            return "Please choose a " + String.join(", ", types) + " file";
        }
        if (part.data.length / 1024 > maxKb) {
            return "The file must be smaller than " + (maxKb / 1000) + " MB";
        }
        return null;
    }

    private static JsonObject addDoc(StandInServer s, State.Account a, String type, Req.Part part, long component, String token)
            throws java.io.IOException {
        JsonObject d = new JsonObject();
        d.addProperty("id", nextId(s, "document"));
        d.addProperty("type", type);
        d.addProperty("name", part.filename);
        d.addProperty("url", s.storeFile(part));
        d.addProperty("component_id", component);
        d.addProperty("thread_token", token);
        d.addProperty("created_at", now());
        d.addProperty("updated_at", now());
        Records.documents(a).add(d);
        return d;
    }

    // Profile

    private static StandInServer.Reply editAllow(StandInServer s, State.Account a, Req req) {
        JsonObject d = deployer(s, a);
        String erpId = d != null ? str(d, "erp_id") : str(Records.profile(a), "erp_id");
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("user_erp_id", erpId);
        for (String key : new String[]{"allow_edit_first_name", "allow_edit_last_name", "allow_edit_nationality_id"}) {
            p.put(key, erpId.isEmpty() || d == null || str(d, key).isEmpty() ? "Yes" : str(d, key));
        }
        p.put("erp_restrict_toast_msg", erpId.isEmpty() ? "" : str(s.state.data("profile"), "erp_restrict_toast_msg"));
        p.put("matched_case", d == null ? "" : "email");
        return s.ok(p, "Edit permissions");
    }

    /** Step 1 (profile/personal, multipart, with the travel details) and basic info (profile/basic). */
    private static StandInServer.Reply saveBasic(StandInServer s, State.Account a, Req req, boolean personal) throws Exception {
        JsonObject p = Records.profile(a);
        String first = req.param("first_name", "").trim();
        String last = req.param("last_name", "").trim();
        long nationality = number(req.param("nationality_id", ""));
        String code = req.param("phone_code", "").replace("+", "").trim();
        String phone = req.param("phone", "").trim();
        String error = null;
        if (first.isEmpty() || last.isEmpty()) {
            error = "Please enter your first and last name";
        } else if (find(master(s, "nationalities"), nationality).size() == 0) {
            error = "Please select your nationality";
        } else if (!isdCode(s, code)) {
            error = "Please select your country code";
        } else if (!phone.matches("\\d{8,15}")) {
            error = "Please enter a valid mobile number";
        }
        Req.Part passport = personal ? file(req, "passport_doc") : null;
        if (error == null && personal) {
            for (String key : new String[]{"dob", "passport_exp_date"}) {
                if (!req.param(key, "").isEmpty() && !isDate(req.param(key, ""))) {
                    error = "Please enter a valid date";
                }
            }
            if (passport != null) {
                String fileError = checkFile(passport, FILE_MAX_KB, "pdf", "doc", "docx", "jpg", "jpeg", "png");
                error = error == null ? fileError : error;
            }
        }
        if (error != null) {
            return s.reply(0, error, payload(s, a));
        }
        // A number counts as verified only as the OTP check left it (same number, same code).
        boolean verified = "1".equals(str(p, "mobile_verified")) && str(p, "phone").equals(phone) && str(p, "phone_code").equals(code);
        p.addProperty("mobile_verified", verified ? "1" : "0");
        p.addProperty("first_name", first);
        p.addProperty("last_name", last);
        p.addProperty("nationality_id", nationality);
        p.addProperty("nationality_id_name", str(find(master(s, "nationalities"), nationality), "name"));
        p.addProperty("phone_code", code);
        p.addProperty("phone", phone);
        if (personal) {
            for (String key : new String[]{"gender", "dob", "passport_no", "passport_exp_date", "current_address", "current_city",
                    "current_postal_code", "device_token", "device_type"}) {
                p.addProperty(key, req.param(key, "").trim());
            }
            country(s, p, "current", number(req.param("current_country_id", "")));
            putId(p, "country_id", number(req.param("current_country_id", "")));
            boolean same = !"N".equalsIgnoreCase(req.param("is_current_add_same", "Y"));
            p.addProperty("is_current_add_same", same ? "Y" : "N");
            for (String key : new String[]{"address", "city", "postal_code"}) {
                p.addProperty("permanent_" + key, same ? str(p, "current_" + key) : req.param("permanent_" + key, "").trim());
            }
            country(s, p, "permanent", same ? number(str(p, "current_country_id")) : number(req.param("permanent_country_id", "")));
            if (passport != null) {
                addDoc(s, a, "passport", passport, 0, "");
            }
        }
        if (!p.has("created_at")) {
            p.addProperty("created_at", now());
        }
        p.addProperty("updated_at", now());
        atLeast(p, 2);
        return s.ok(payload(s, a), "Your basic information is saved");
    }

    private static boolean isdCode(StandInServer s, String code) {
        for (JsonElement c : master(s, "countries")) {
            if (str(c.getAsJsonObject(), "telephone_isd_code").equals(code)) {
                return true;
            }
        }
        return false;
    }

    private static void country(StandInServer s, JsonObject p, String prefix, long id) {
        JsonObject c = find(master(s, "countries"), id);
        putId(p, prefix + "_country_id", c.size() == 0 ? 0 : id);
        p.addProperty(prefix + "_country_name", str(c, "name"));
    }

    /** An experience item with its names; a new or changed choice gets `approval`, an unchanged one keeps its own. */
    private static JsonObject experienceItem(StandInServer s, JsonObject in, JsonObject old, String approval) {
        JsonObject o = new JsonObject();
        o.addProperty("total_exp_year", number(str(in, "total_exp_year")));
        o.addProperty("total_exp_month", number(str(in, "total_exp_month")));
        for (int n = 1; n <= 2; n++) {
            long role = number(str(in, "role" + n + "_id"));
            long discipline = number(str(in, "displine" + n));
            long sub = number(str(in, "sub_displine" + n));
            putId(o, "role" + n + "_id", role);
            putId(o, "displine" + n, discipline);
            putId(o, "sub_displine" + n, sub);
            o.addProperty("role" + n + "_id_name", role == 0 ? null : str(find(master(s, "roles"), role), "name"));
            o.addProperty("displine" + n + "_name", discipline == 0 ? null : str(find(master(s, "disciplines"), discipline), "name"));
            o.addProperty("sub_displine" + n + "_name", sub == 0 ? null : str(subDiscipline(s, discipline, sub), "name"));
            for (String part : new String[]{"role" + n, "sub_displine" + n}) {
                String key = part.startsWith("role") ? part + "_id" : part;
                boolean same = old != null && str(old, key).equals(str(o, key));
                String kept = same ? str(old, "is_" + part + "_approval") : approval;
                o.addProperty("is_" + part + "_approval", str(o, key).isEmpty() ? "" : kept);
            }
        }
        return o;
    }

    /** Step 2: total experience, role and sub-discipline one (required) and two (optional). */
    private static StandInServer.Reply saveProfessional(StandInServer s, State.Account a, Req req) {
        JsonObject p = Records.profile(a);
        JsonObject in = new JsonObject();
        for (String key : new String[]{"total_exp_year", "total_exp_month", "role1_id", "displine1", "sub_displine1", "role2_id",
                "displine2", "sub_displine2"}) {
            in.addProperty(key, req.param(key, "").trim());
        }
        long years = number(str(in, "total_exp_year"));
        long months = number(str(in, "total_exp_month"));
        String error = null;
        if (!str(in, "total_exp_year").matches("\\d+") || !str(in, "total_exp_month").matches("\\d+") || years > 50 || months > 11
                || years + months == 0) {
            error = "Please select your total experience";
        }
        for (int n = 1; n <= 2 && error == null; n++) {
            long role = number(str(in, "role" + n + "_id"));
            long discipline = number(str(in, "displine" + n));
            long sub = number(str(in, "sub_displine" + n));
            if ((n == 1 || role != 0) && find(master(s, "roles"), role).size() == 0) {
                error = "Please select role " + n;
            } else if ((n == 1 || sub != 0 || discipline != 0) && subDiscipline(s, discipline, sub).size() == 0) {
                error = "Please select sub-discipline " + n;
            }
        }
        if (error != null) {
            return s.reply(0, error, payload(s, a));
        }
        JsonArray old = p.has("professional_experience") ? p.getAsJsonArray("professional_experience") : new JsonArray();
        JsonObject item = experienceItem(s, in, old.size() > 0 ? old.get(0).getAsJsonObject() : null, "under_approval");
        item.addProperty("id", old.size() > 0 ? old.get(0).getAsJsonObject().get("id").getAsLong() : nextId(s, "experience_item"));
        item.addProperty("user_id", String.valueOf(a.id));
        item.addProperty("created_at", old.size() > 0 ? str(old.get(0).getAsJsonObject(), "created_at") : now());
        item.addProperty("updated_at", now());
        JsonArray list = new JsonArray();
        list.add(item);
        p.add("professional_experience", list);
        putId(p, "position_id", number(str(in, "role1_id")));
        putId(p, "discipline_id", number(str(in, "displine1")));
        p.addProperty("updated_at", now());
        atLeast(p, 3);
        return s.ok(payload(s, a), "Your professional experience is saved");
    }

    /** Step 3: a CV (pdf, doc, docx; at most 2000 KB). */
    private static StandInServer.Reply uploadCv(StandInServer s, State.Account a, Req req) throws Exception {
        Req.Part cv = file(req, "cv");
        String error = cv == null ? "Please upload your CV" : checkFile(cv, CV_MAX_KB, "pdf", "doc", "docx");
        if (error != null) {
            return s.reply(0, error, payload(s, a));
        }
        addDoc(s, a, "cv", cv, 0, "");
        atLeast(Records.profile(a), 4);
        return s.ok(payload(s, a), "Your CV is uploaded");
    }

    /** Keeping the CV already on file completes step 3. */
    private static StandInServer.Reply stepCv(StandInServer s, State.Account a, Req req) {
        if (docs(s, a, "cv", -1).size() == 0) {
            return s.reply(0, "Please upload your CV", payload(s, a));
        }
        atLeast(Records.profile(a), 4);
        return s.ok(payload(s, a), "Your profile step is updated");
    }

    /** Moves the step on as far as the saved profile reaches (work experience, then education). */
    private static StandInServer.Reply increaseStep(StandInServer s, State.Account a, Req req) {
        JsonObject p = Records.profile(a);
        boolean[] done = {
                !str(p, "first_name").isEmpty() && !str(p, "phone").isEmpty(),
                p.has("professional_experience") && p.getAsJsonArray("professional_experience").size() > 0,
                docs(s, a, "cv", -1).size() > 0,
                !Records.experiences(a).isEmpty(),
                !Records.educations(a).isEmpty(),
        };
        int step = step(p);
        while (step <= done.length && done[step - 1]) {
            step++;
        }
        atLeast(p, step);
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("current_step", String.valueOf(step(p)));
        return s.ok(payload, "Your profile step is updated");
    }

    private static StandInServer.Reply updateProfile(StandInServer s, State.Account a, Req req) {
        JsonObject p = Records.profile(a);
        String[] name = req.param("first_name", "").trim().split("\\s+", 2);
        if (name[0].isEmpty()) {
            return s.reply(0, "Please enter your name", null);
        }
        p.addProperty("first_name", name[0]);
        p.addProperty("last_name", name.length > 1 ? name[1] : req.param("last_name", "").trim());
        for (String key : new String[]{"phone_code", "phone", "dob"}) {
            if (!req.param(key, "").trim().isEmpty()) {
                p.addProperty(key, req.param(key, "").trim().replace("+", ""));
            }
        }
        for (String key : new String[]{"country_id", "nationality_id", "discipline_id", "position_id"}) {
            putId(p, key, number(req.param(key, "")));
        }
        p.addProperty("nationality_id_name", str(find(master(s, "nationalities"), number(str(p, "nationality_id"))), "name"));
        p.addProperty("updated_at", now());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", a.id);
        out.put("fullname", (str(p, "first_name") + " " + str(p, "last_name")).trim());
        out.put("email", a.email);
        out.put("phone_code", str(p, "phone_code"));
        out.put("phone", str(p, "phone"));
        out.put("country", str(find(master(s, "countries"), number(str(p, "country_id"))), "name"));
        out.put("nationality", str(p, "nationality_id_name"));
        out.put("discipline", str(find(master(s, "disciplines"), number(str(p, "discipline_id"))), "name"));
        out.put("position", str(find(master(s, "roles"), number(str(p, "position_id"))), "name"));
        out.put("dob", str(p, "dob"));
        JsonElement img = p.get("profile_img");
        out.put("profile_img", img != null && img.isJsonObject() ? str(img.getAsJsonObject(), "original") : "");
        return s.ok(out, "Your profile is updated");
    }

    private static StandInServer.Reply uploadPicture(StandInServer s, State.Account a, Req req) throws Exception {
        Req.Part image = file(req, "profile_image");
        String error = image == null ? "Please choose a picture" : checkFile(image, FILE_MAX_KB, "jpg", "jpeg", "png");
        if (error != null) {
            return s.reply(0, error, null);
        }
        JsonObject img = new JsonObject();
        String url = s.storeFile(image);
        img.addProperty("original", url);
        img.addProperty("120x120", url);
        Records.profile(a).add("profile_img", img);
        return s.ok(img, "Your profile picture is updated");
    }

    private static StandInServer.Reply removePicture(StandInServer s, State.Account a, Req req) {
        JsonObject p = Records.profile(a);
        if (!p.has("profile_img") || p.get("profile_img").isJsonNull()) {
            return s.reply(0, "There is no profile picture to remove", null);
        }
        p.add("profile_img", JsonNull.INSTANCE);
        return s.ok(new JsonObject(), "Your profile picture is removed");
    }

    // Documents

    private static StandInServer.Reply categories(StandInServer s, State.Account a, Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.state.data("profile").getAsJsonArray("document_categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonArray docs = docs(s, a, str(c, "type"), -1);
            c.addProperty("last_uploaded_at", docs.size() == 0 ? null : str(docs.get(0).getAsJsonObject(), "updated_at"));
            out.add(c);
        }
        return s.ok(out, "Document categories");
    }

    private static StandInServer.Reply uploadPassport(StandInServer s, State.Account a, Req req) throws Exception {
        Req.Part passport = file(req, "passport_doc");
        String error = passport == null ? "Please choose your passport"
                : checkFile(passport, FILE_MAX_KB, "pdf", "doc", "docx", "jpg", "jpeg", "png");
        if (error != null) {
            return s.reply(0, error, payload(s, a));
        }
        addDoc(s, a, "passport", passport, 0, "");
        return s.ok(payload(s, a), "Your passport is uploaded");
    }

    private static JsonObject stored(State.Account a, long id, String... types) {
        for (JsonObject d : Records.documents(a)) {
            if (d.get("id").getAsLong() == id && List.of(types).contains(str(d, "type"))) {
                return d;
            }
        }
        return null;
    }

    /** Deletes a passport (or, from the documents screen, a CV) of the account. */
    private static StandInServer.Reply deletePassport(StandInServer s, State.Account a, Req req) {
        JsonObject d = stored(a, number(req.param("id", "")), "passport", "cv");
        if (d == null) {
            return s.reply(0, "Document not found", null);
        }
        Records.documents(a).remove(d);
        return s.ok(payload(s, a), "The document is deleted");
    }

    /** type "experience"/"education": a whole entry with its certificates; "experience_doc"/"education_doc": one certificate. */
    private static StandInServer.Reply deleteDocument(StandInServer s, State.Account a, Req req) {
        long id = number(req.param("id", ""));
        String type = req.param("type", "");
        if (type.equals("experience_doc") || type.equals("education_doc")) {
            JsonObject d = stored(a, id, type.replace("_doc", ""));
            if (d == null) {
                return s.reply(0, "Document not found", null);
            }
            Records.documents(a).remove(d);
            return s.ok(payload(s, a), "The document is deleted");
        }
        for (JsonObject entry : list(a, type)) {
            if (entry.get("id").getAsLong() == id) {
                if (entry.get("is_delete_allow").getAsInt() != 1) {
                    return s.reply(0, "This entry can't be deleted: please contact the administration", null);
                }
                list(a, type).remove(entry);
                Records.documents(a).removeIf(d -> str(d, "type").equals(type) && d.get("component_id").getAsLong() == id);
                return s.ok(payload(s, a), type.equals("experience") ? "The work experience is deleted" : "The education is deleted");
            }
        }
        return s.reply(0, "Entry not found", null);
    }

    // Work experience and education

    /**
     * {user_exp_employer, user_exp_employer_doc}: the entries (newest first) and certificates; one entry's when componentId
     * is set. All certificates are listed, also those uploaded alone (from the documents screens: the app lists them there).
     */
    private static JsonObject entries(StandInServer s, State.Account a, String type, String componentId) {
        long component = componentId.trim().isEmpty() ? -1 : number(componentId);
        JsonArray items = new JsonArray();
        for (JsonObject entry : list(a, type)) {
            if (component < 0 || entry.get("id").getAsLong() == component) {
                items.add(entry.deepCopy());
            }
        }
        JsonObject out = new JsonObject();
        out.add("user_exp_employer", reverse(items));
        out.add("user_exp_employer_doc", docs(s, a, type, component));
        return out;
    }

    /** Saves (adds, or edits with user_exp_id / user_education_id) an entry; certificates uploaded under thread_token join it. */
    private static StandInServer.Reply saveEntry(StandInServer s, State.Account a, Req req, String type) {
        boolean work = type.equals("experience");
        String[][] fields = work
                ? new String[][]{{"company", "company_id", "Company"}, {"company_desg", "company_designation_id", "CompanyDesignation"},
                {"company_location", "company_location_id", "CompanyLocation"}}
                : new String[][]{{"school", "school_id", "School"}, {"degree", "degree_id", "Degree"},
                {"location", "location_id", "SchoolLocation"}};
        String start = req.param(work ? "job_start_date" : "start_date", "").trim();
        String end = req.param(work ? "job_end_date" : "end_date", "").trim();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        JsonObject entry = new JsonObject();
        String error = null;
        for (String[] f : fields) {
            JsonObject name = name(s, f[2], number(req.param(f[1], "")));
            if (name == null && error == null) {
                error = "Please choose the " + f[0].replace("company_desg", "designation").replace('_', ' ');
            }
            putId(entry, f[1], name == null ? 0 : number(req.param(f[1], "")));
            entry.addProperty(f[0], name == null ? "" : str(name, "name"));
        }
        boolean current = work && end.isEmpty();
        if (error == null && (!isDate(start) || start.compareTo(today) > 0)) {
            error = "Please choose the start date";
        } else if (error == null && !current && (!isDate(end) || end.compareTo(start) < 0 || (work && end.compareTo(today) > 0))) {
            error = "Please choose an end date after the start date";
        }
        long editId = number(req.param(work ? "user_exp_id" : "user_education_id", ""));
        JsonObject old = null;
        for (JsonObject e : list(a, type)) {
            old = e.get("id").getAsLong() == editId ? e : old;
        }
        if (error == null && editId != 0 && old == null) {
            error = "Entry not found";
        }
        if (error != null) {
            return s.reply(0, error, payload(s, a));
        }
        entry.addProperty("id", old != null ? editId : nextId(s, type));
        entry.addProperty("start_date", start);
        entry.addProperty("end_date", end);
        entry.addProperty("is_delete_allow", 1);
        entry.addProperty("created_at", now());
        if (old != null) {
            list(a, type).set(list(a, type).indexOf(old), entry);
        } else {
            list(a, type).add(entry);
        }
        String token = req.param("thread_token", "").trim();
        for (JsonObject d : Records.documents(a)) {
            if (!token.isEmpty() && str(d, "type").equals(type) && str(d, "thread_token").equals(token)
                    && d.get("component_id").getAsLong() == 0) {
                d.addProperty("component_id", entry.get("id").getAsLong());
            }
        }
        return s.ok(payload(s, a), work ? "Your work experience is saved" : "Your education is saved");
    }

    /**
     * A certificate (pdf or image, at most 5000 KB) waiting for its entry: uploads share one thread_token until a save.
     * Type "FromUploadScreen" (the documents screens) keeps it alone, with no token.
     */
    private static StandInServer.Reply uploadEntryDoc(StandInServer s, State.Account a, Req req, String type, String partName)
            throws Exception {
        Req.Part part = file(req, partName);
        String error = part == null ? "Please choose a document" : checkFile(part, FILE_MAX_KB, "pdf", "jpg", "jpeg", "png");
        if (error != null) {
            return s.reply(0, error, null);
        }
        String token = null;
        for (JsonObject d : Records.documents(a)) {
            if (str(d, "type").equals(type) && d.get("component_id").getAsLong() == 0 && !str(d, "thread_token").isEmpty()) {
                token = str(d, "thread_token");
            }
        }
        boolean alone = req.param("type", "").equals("FromUploadScreen");
        JsonObject d = addDoc(s, a, type, part, 0, alone ? "" : token == null ? UUID.randomUUID().toString() : token);
        JsonObject out = new JsonObject();
        out.add("user_exp_employer", new JsonArray());
        JsonArray list = new JsonArray();
        list.add(doc(a, d));
        out.add("user_exp_employer_doc", list);
        return s.ok(out, "Your document is uploaded");
    }

    // Autocomplete

    @SuppressWarnings("unchecked")
    private static List<JsonObject> names(StandInServer s, String modelType) {
        Map<String, Object> area = s.state.area("profile");
        List<JsonObject> list = (List<JsonObject>) area.get("names:" + modelType);
        if (list == null) {
            list = new ArrayList<>();
            for (JsonElement e : s.state.data("profile").getAsJsonObject("names").getAsJsonArray(modelType)) {
                JsonObject n = new JsonObject();
                n.addProperty("id", nextId(s, "name"));
                n.addProperty("name", e.getAsString());
                list.add(n);
            }
            area.put("names:" + modelType, list);
        }
        return list;
    }

    private static JsonObject name(StandInServer s, String modelType, long id) {
        for (JsonObject n : names(s, modelType)) {
            if (n.get("id").getAsLong() == id) {
                return n;
            }
        }
        return null;
    }

    /** Names of the model type containing the text; with add, the one named so (made when new). */
    private static StandInServer.Reply search(StandInServer s, Req req, boolean add, String... modelTypes) {
        String modelType = req.param("modelType", "");
        String text = req.param("name", "").trim();
        if (!List.of(modelTypes).contains(modelType) || text.isEmpty()) {
            return s.reply(0, "Please enter a name", null);
        }
        JsonArray out = new JsonArray();
        for (JsonObject n : names(s, modelType)) {
            String name = str(n, "name").toLowerCase(Locale.ROOT);
            if (add ? name.equals(text.toLowerCase(Locale.ROOT)) : name.contains(text.toLowerCase(Locale.ROOT))) {
                out.add(n.deepCopy());
            }
        }
        if (add && out.size() == 0) {
            JsonObject n = new JsonObject();
            n.addProperty("id", nextId(s, "name"));
            n.addProperty("name", text);
            names(s, modelType).add(n);
            out.add(n.deepCopy());
        }
        return s.ok(out, out.size() == 0 ? "No match found" : "Names");
    }
}
