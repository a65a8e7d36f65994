// Stand-in for the app's lost REST server: the my-jobs area. The account's applied, bid, awarded
// and favourite jobs from its Records (cards made by JobsApi.listItem), paged; its notifications
// (made where the events happen) listed, read and deleted; its job alerts; and the profile card
// ("consultant pass") composed as a PNG from its education, experiences and specialisations.
// Limits, the shared specialisations and the card's texts come from standin/myjobs.json.
package standin;

import static standin.State.str;
import static standin.State.number;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

final class MyJobsApi {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private MyJobsApi() {
    }

    static void register(StandInServer s) {
        s.state.seed("myjobs");
        s.on("POST", "myjobs/applied", req -> s.member(req, a -> myJobs(s, req, a)));
        s.on("POST", "myjobs/awarded", req -> s.member(req, a -> myJobs(s, req, a)));
        s.on("POST", "myjobs/favourite", req -> s.member(req, a -> favourites(s, req, a)));
        s.on("POST", "myjobs/bids", req -> s.member(req, a -> bids(s, req, a)));
        s.on("POST", "notifications/list", req -> s.member(req, a -> notifications(s, req, a)));
        s.on("POST", "notifications/read", req -> s.member(req, a -> readNotification(s, req, a)));
        s.on("POST", "notifications/delete", req -> s.member(req, a -> deleteNotification(s, req, a)));
        s.on("POST", "notifications/delete-all", req -> s.member(req, a -> deleteAll(s, a)));
        s.on("GET", "job-alert", req -> s.member(req, a -> s.ok(jobAlert(s, a), "Job alerts")));
        // The designation picker asks without the session header.
        s.on("GET", "job-alert/designations", req -> s.ok(roles(s), "Designations"));
        s.on("POST", "job-alert/save", req -> s.member(req, a -> saveJobAlert(s, req, a)));
        s.on("GET", "share/education", req -> s.member(req, a -> s.ok(educations(a), "Education")));
        s.on("GET", "share/experience", req -> s.member(req, a -> s.ok(experiences(a), "Experience")));
        s.on("GET", "share/expertise", req -> s.member(req, a -> s.ok(titles(expertise(s, a)), "Specialisations")));
        s.on("POST", "share/expertise/add", req -> s.member(req, a -> storeExpertise(s, req, a)));
        s.on("POST", "share/image", req -> s.member(req, a -> shareImage(s, req, a)));
        s.on("POST", "share/text", req -> s.member(req, a -> shareText(s, req, a)));
        s.on("POST", "share/job", req -> s.member(req, a -> shareJob(s, req, a)));
    }

    private static JsonObject data(StandInServer s) {
        return s.state.data("myjobs");
    }

    private static int limit(StandInServer s, String key) {
        return data(s).getAsJsonObject("limits").get(key).getAsInt();
    }

    private static String text(StandInServer s, String key) {
        return str(data(s).getAsJsonObject("texts"), key);
    }

    private static int intParam(Req req, String name, int fallback) {
        try {
            return Integer.parseInt(req.param(name, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T kept(State.Account a, String key, java.util.function.Supplier<T> make) {
        return (T) a.data.computeIfAbsent(key, k -> make.get());
    }

    // My jobs

    /** One page of `items` (start, length: all when 0) with the total, as the paged lists read it. */
    private static StandInServer.Reply page(StandInServer s, Req req, List<?> items, String empty, String title) {
        int start = Math.max(0, intParam(req, "start", 0));
        int length = Math.max(0, intParam(req, "length", 0));
        int end = length == 0 ? items.size() : Math.min(items.size(), start + length);
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("data", start < end ? new ArrayList<>(items.subList(start, end)) : new ArrayList<>());
        payload.put("pagination", Map.of("total_records", items.size(), "start", start, "length", length));
        return s.ok(payload, items.isEmpty() ? empty : title);
    }

    private static List<JsonObject> cards(StandInServer s, State.Account a, List<Long> ids) {
        List<JsonObject> cards = new ArrayList<>();
        for (long id : ids) {
            JsonObject job = Records.job(s, id);
            if (job != null) {
                cards.add(JobsApi.listItem(s, a, job));
            }
        }
        return cards;
    }

    /** getAppliedMyJOB (applied 1) and getMyJOB (awarded 1): the jobs applied for or those awarded, the latest first. */
    private static StandInServer.Reply myJobs(StandInServer s, Req req, State.Account a) {
        List<Long> ids = new ArrayList<>();
        if (intParam(req, "awarded", 0) == 1) {
            ids.addAll(Records.awards(a));
        } else if (intParam(req, "applied", 0) == 1) {
            ids.addAll(Records.applications(a).keySet());
        } else {
            return s.fail("Please choose the applied or the awarded jobs");
        }
        Collections.reverse(ids);
        return page(s, req, cards(s, a, ids), "No jobs yet", "My jobs");
    }

    /** getMyFavoriteJOB: the favourite jobs, the one marked last first. */
    private static StandInServer.Reply favourites(StandInServer s, Req req, State.Account a) {
        List<Long> ids = new ArrayList<>(Records.favourites(a));
        Collections.reverse(ids);
        return page(s, req, cards(s, a, ids), "No favourite jobs yet", "Favourite jobs");
    }

    /** getMyBidJOB: the bids still standing (not withdrawn), the latest first; is_favourite a boolean here. */
    private static StandInServer.Reply bids(StandInServer s, Req req, State.Account a) {
        List<Map.Entry<Long, JsonObject>> bids = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> bid : Records.bids(a).entrySet()) {
            if (!str(bid.getValue(), "status").equals("withdrawn")) {
                bids.add(bid);
            }
        }
        Collections.reverse(bids);
        bids.sort(Comparator.comparing((Map.Entry<Long, JsonObject> e) -> str(e.getValue(), "placed_on")).reversed());
        List<Long> ids = new ArrayList<>();
        bids.forEach(e -> ids.add(e.getKey()));
        List<JsonObject> cards = cards(s, a, ids);
        for (JsonObject card : cards) {
            card.addProperty("is_favourite", number(card, "is_favourite") == 1);
        }
        return page(s, req, cards, "No bids yet", "My bids");
    }

    // Notifications

    private static String plain(String html) {
        return html.replaceAll("<[^>]*>", "");
    }

    /** getAllNotificationList: the notifications matching the search, by time (ASC oldest first, else newest first), paged. */
    private static StandInServer.Reply notifications(StandInServer s, Req req, State.Account a) {
        String search = req.param("search", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject n : Records.notifications(a)) {
            if (search.isEmpty() || (str(n, "job_title") + " " + plain(str(n, "notification"))).toLowerCase(Locale.ROOT).contains(search)) {
                found.add(n);
            }
        }
        Comparator<JsonObject> order = Comparator.comparing((JsonObject n) -> str(n, "time")).thenComparing(n -> number(n, "id"));
        found.sort(req.param("sort_order", "DESC").trim().equalsIgnoreCase("ASC") ? order : order.reversed());
        return page(s, req, found, "No notifications", "Notifications");
    }

    private static JsonObject notification(State.Account a, Req req) {
        for (JsonObject n : Records.notifications(a)) {
            if (str(n, "id").equals(req.param("notification_id", "").trim())) {
                return n;
            }
        }
        return null;
    }

    /** callReadNotification: the notification marked as read. */
    private static StandInServer.Reply readNotification(StandInServer s, Req req, State.Account a) {
        JsonObject n = notification(a, req);
        if (n == null) {
            return s.fail("This notification is no longer available");
        }
        n.addProperty("is_read", 1);
        return s.ok(Map.of("notification_id", number(n, "id"), "is_read", 1), "Notification read");
    }

    /** deleteNotification: one notification removed. */
    private static StandInServer.Reply deleteNotification(StandInServer s, Req req, State.Account a) {
        JsonObject n = notification(a, req);
        if (n == null) {
            return s.fail("This notification is no longer available");
        }
        Records.notifications(a).remove(n);
        return s.ok(Map.of("notification_id", number(n, "id")), "Notification deleted");
    }

    /** deleteAllnotification: every notification removed. */
    private static StandInServer.Reply deleteAll(StandInServer s, State.Account a) {
        int count = Records.notifications(a).size();
        Records.notifications(a).clear();
        return s.ok(Map.of("deleted", count), count == 0 ? "There were no notifications to clear" : "All notifications cleared");
    }

    // Job alerts

    private static JsonArray master(StandInServer s, String list) {
        return s.state.data("master").getAsJsonArray(list);
    }

    /** The roles (designations) by id, A-Z. */
    private static Map<Long, String> roleNames(StandInServer s) {
        Map<Long, String> names = new LinkedHashMap<>();
        for (JsonElement e : master(s, "roles")) {
            names.put(number(e.getAsJsonObject(), "id"), str(e.getAsJsonObject(), "name"));
        }
        return names;
    }

    /** The sub-disciplines of every discipline by id. */
    private static Map<Long, String> subDisciplineNames(StandInServer s) {
        Map<Long, String> names = new LinkedHashMap<>();
        for (JsonElement d : master(s, "disciplines")) {
            JsonArray subs = d.getAsJsonObject().getAsJsonArray("sub_discipline");
            for (int i = 0; subs != null && i < subs.size(); i++) {
                names.put(number(subs.get(i).getAsJsonObject(), "id"), str(subs.get(i).getAsJsonObject(), "name"));
            }
        }
        return names;
    }

    private static List<JsonObject> roles(StandInServer s) {
        List<JsonObject> roles = new ArrayList<>();
        for (JsonElement e : master(s, "roles")) {
            roles.add(e.getAsJsonObject());
        }
        roles.sort(Comparator.comparing(r -> str(r, "name")));
        return roles;
    }

    /** The account's own role (the profile's position): always among its alert designations. */
    private static long primaryRole(StandInServer s, State.Account a) {
        long id = number(Records.profile(a), "position_id");
        return roleNames(s).containsKey(id) ? id : 0;
    }

    private static List<Map<String, Object>> named(JsonArray ids, Map<Long, String> names, long primary) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (primary != 0) {
            list.add(Map.of("id", primary, "name", names.get(primary), "is_primary", 1));
        }
        for (JsonElement e : ids) {
            if (e.getAsLong() != primary && names.containsKey(e.getAsLong())) {
                list.add(Map.of("id", e.getAsLong(), "name", names.get(e.getAsLong()), "is_primary", 0));
            }
        }
        return list;
    }

    /** getJobAlert: the switches, and the chosen sub-disciplines and designations with their names. */
    private static Map<String, Object> jobAlert(StandInServer s, State.Account a) {
        JsonObject alert = Records.jobAlert(a);
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("is_email", number(alert, "is_email"));
        payload.put("is_push", number(alert, "is_push"));
        payload.put("roles", named(alert.getAsJsonArray("roles"), roleNames(s), primaryRole(s, a)));
        payload.put("sub_disciplines", named(alert.getAsJsonArray("sub_disciplines"), subDisciplineNames(s), 0));
        return payload;
    }

    /** The distinct ids of a JSON list when each is known; null when one is not. */
    private static List<Long> known(JsonElement list, Map<Long, String> names) {
        Set<Long> ids = new LinkedHashSet<>();
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (!e.isJsonPrimitive() || !names.containsKey(e.getAsLong())) {
                    return null;
                }
                ids.add(e.getAsLong());
            }
        }
        return new ArrayList<>(ids);
    }

    /** SaveJobAlert: at least one and at most five of each, all known, the own role kept; the switches 0 or 1. */
    private static StandInServer.Reply saveJobAlert(StandInServer s, Req req, State.Account a) {
        JsonObject body;
        try {
            body = req.json().getAsJsonObject();
        } catch (RuntimeException e) {
            return s.fail("The job alert could not be read");
        }
        List<Long> subs = known(body.get("sub_disciplines"), subDisciplineNames(s));
        List<Long> roles = known(body.get("roles"), roleNames(s));
        long primary = primaryRole(s, a);
        if (roles != null && primary != 0 && !roles.contains(primary)) {
            roles.add(0, primary);
        }
        if (subs == null || roles == null) {
            return s.fail("Please choose sub-disciplines and designations from the lists");
        } else if (subs.isEmpty()) {
            return s.fail("Please select at least one sub-discipline");
        } else if (roles.isEmpty()) {
            return s.fail("Please select at least one designation");
        } else if (subs.size() > limit(s, "alert_sub_disciplines") || roles.size() > limit(s, "alert_roles")) {
            return s.fail("You can select up to " + limit(s, "alert_sub_disciplines") + " sub-disciplines and "
                    + limit(s, "alert_roles") + " designations");
        }
        JsonObject alert = Records.jobAlert(a);
        alert.addProperty("is_email", number(body, "is_email") == 1 ? 1 : 0);
        alert.addProperty("is_push", number(body, "is_push") == 1 ? 1 : 0);
        JsonArray keptRoles = new JsonArray();
        roles.forEach(keptRoles::add);
        JsonArray keptSubs = new JsonArray();
        subs.forEach(keptSubs::add);
        alert.add("roles", keptRoles);
        alert.add("sub_disciplines", keptSubs);
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("is_email", number(alert, "is_email"));
        payload.put("is_push", number(alert, "is_push"));
        payload.put("roles", keptRoles);
        payload.put("sub_disciplines", keptSubs);
        return s.ok(payload, "Your job alerts have been saved");
    }

    // The profile card

    /** The degrees of the account's education entries. */
    private static List<String> degrees(State.Account a) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject e : Records.educations(a)) {
            String name = str(e, "degree").isEmpty() ? str(e, "school") : str(e, "degree");
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
        return new ArrayList<>(names);
    }

    /** The companies of the account's work experiences. */
    private static List<String> companies(State.Account a) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject e : Records.experiences(a)) {
            if (!str(e, "company").isEmpty()) {
                names.add(str(e, "company"));
            }
        }
        return new ArrayList<>(names);
    }

    private static List<Map<String, String>> educations(State.Account a) {
        List<Map<String, String>> list = new ArrayList<>();
        degrees(a).forEach(d -> list.add(Map.of("degree_name", d)));
        return list;
    }

    private static List<Map<String, String>> experiences(State.Account a) {
        List<Map<String, String>> list = new ArrayList<>();
        companies(a).forEach(c -> list.add(Map.of("company", c)));
        return list;
    }

    /** The account's own specialisations, the one added last first. */
    private static List<String> ownExpertise(State.Account a) {
        return kept(a, "expertise", ArrayList::new);
    }

    /** The specialisations to pick from: the account's own, then the shared ones of the data file. */
    private static List<String> expertise(StandInServer s, State.Account a) {
        Set<String> all = new LinkedHashSet<>(ownExpertise(a));
        for (JsonElement e : data(s).getAsJsonArray("expertise")) {
            all.add(e.getAsString());
        }
        return new ArrayList<>(all);
    }

    private static List<Map<String, String>> titles(List<String> names) {
        List<Map<String, String>> list = new ArrayList<>();
        names.forEach(n -> list.add(Map.of("title", n)));
        return list;
    }

    private static boolean containsIgnoreCase(List<String> names, String name) {
        return names.stream().anyMatch(n -> n.equalsIgnoreCase(name));
    }

    /** storeExpertise: a new specialisation kept for the account. */
    private static StandInServer.Reply storeExpertise(StandInServer s, Req req, State.Account a) {
        String title = req.param("title", "").trim();
        if (title.isEmpty()) {
            return s.reply(0, "Please enter a specialisation", Map.of("title", title));
        } else if (title.length() > limit(s, "expertise_title")) {
            return s.reply(0, "A specialisation can have up to " + limit(s, "expertise_title") + " characters", Map.of("title", title));
        } else if (containsIgnoreCase(expertise(s, a), title)) {
            return s.reply(0, "This specialisation is already in the list", Map.of("title", title));
        }
        ownExpertise(a).add(0, title);
        return s.ok(Map.of("title", title), "Your specialisation has been added");
    }

    /** The comma-separated values of a field, trimmed, without empty ones. */
    private static List<String> csv(String value) {
        List<String> list = new ArrayList<>();
        for (String part : (value == null ? "" : value).split(",")) {
            if (!part.trim().isEmpty()) {
                list.add(part.trim());
            }
        }
        return list;
    }

    private static String name(State.Account a) {
        JsonObject p = Records.profile(a);
        String name = (str(p, "first_name") + " " + str(p, "last_name")).trim();
        if (name.isEmpty()) {
            name = str(p, "fullname");
        }
        return name.isEmpty() ? a.email.substring(0, a.email.indexOf('@')) : name;
    }

    /** shareJobWithImageWithText: the card composed from the about text, one education, up to three experiences and specialisations. */
    private static StandInServer.Reply shareImage(StandInServer s, Req req, State.Account a) throws Exception {
        String about = req.param("about_me", "").trim();
        String education = req.param("education", "").trim();
        List<String> experience = csv(req.param("experience"));
        List<String> specialisation = csv(req.param("specialization"));
        if (about.isEmpty() || about.length() > limit(s, "about")) {
            return s.reply(0, "Please write about yourself in up to " + limit(s, "about") + " characters", null);
        } else if (!containsIgnoreCase(degrees(a), education)) {
            return s.reply(0, "Please choose an education from your profile", null);
        } else if (experience.isEmpty() || experience.size() > limit(s, "experience")
                || !experience.stream().allMatch(e -> containsIgnoreCase(companies(a), e))) {
            return s.reply(0, "Please choose up to " + limit(s, "experience") + " experiences from your profile", null);
        } else if (specialisation.isEmpty() || specialisation.size() > limit(s, "expertise")
                || !specialisation.stream().allMatch(e -> containsIgnoreCase(expertise(s, a), e))) {
            return s.reply(0, "Please choose up to " + limit(s, "expertise") + " specialisations", null);
        }
        List<String[]> sections = new ArrayList<>();
        sections.add(new String[]{text(s, "pass_about"), about});
        sections.add(new String[]{text(s, "pass_education"), education});
        sections.add(new String[]{text(s, "pass_experience"), String.join(", ", experience)});
        sections.add(new String[]{text(s, "pass_expertise"), String.join(", ", specialisation)});
        String url = s.storeFile(new Req.Part("card", "consultant_pass_" + a.id + ".png", "image/png",
                card(text(s, "pass_title"), name(a), sections, text(s, "footer"))));
        remember(a, "pass", url);
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("social_image", url);
        payload.put("about_oilfied", about);
        payload.put("companyExp", String.join(", ", experience));
        payload.put("expertise", String.join(", ", specialisation));
        return s.ok(payload, "Your consultant pass is ready to share");
    }

    /** shareJobWithText: the job status text composed as a card. */
    private static StandInServer.Reply shareText(StandInServer s, Req req, State.Account a) throws Exception {
        String description = req.param("job_description", "").trim();
        if (description.isEmpty()) {
            return s.reply(0, "There is no job status to share", null);
        }
        List<String[]> sections = new ArrayList<>();
        sections.add(new String[]{"", description});
        String url = s.storeFile(new Req.Part("card", "job_status_" + a.id + ".png", "image/png",
                card(text(s, "status_title"), name(a), sections, text(s, "footer"))));
        remember(a, "status", url);
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("job_status_image", url);
        payload.put("job_status_description", description);
        return s.ok(payload, "Your job status is ready to share");
    }

    /** ShareJob: a job shared to another app, kept for the account. */
    private static StandInServer.Reply shareJob(StandInServer s, Req req, State.Account a) {
        JsonObject job;
        try {
            job = Records.job(s, Long.parseLong(req.param("job_id", "").trim()));
        } catch (NumberFormatException e) {
            job = null;
        }
        if (job == null) {
            return s.fail("This job is no longer available");
        }
        remember(a, "job", str(job, "job_id") + "|" + req.param("social_type", "").trim());
        return s.ok(Map.of("job_id", number(job, "job_id"), "social_type", req.param("social_type", "").trim()), "Thank you for sharing");
    }

    /** The account's shares: what was shared and when. */
    private static void remember(State.Account a, String kind, String what) {
        JsonObject share = new JsonObject();
        share.addProperty("kind", kind);
        share.addProperty("what", what);
        share.addProperty("at", LocalDateTime.now().format(STAMP));
        MyJobsApi.<List<JsonObject>>kept(a, "shares", ArrayList::new).add(share);
    }

    /** A card: a coloured band with the title and the name, then each section's heading and text, wrapped. */
    private static byte[] card(String title, String name, List<String[]> sections, String footer) throws Exception {
        int width = 600;
        int margin = 28;
        Font heading = new Font(Font.SANS_SERIF, Font.BOLD, 16);
        Font body = new Font(Font.SANS_SERIF, Font.PLAIN, 15);
        BufferedImage measure = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        Graphics2D m = measure.createGraphics();
        FontMetrics bodyMetrics = m.getFontMetrics(body);
        List<Object[]> lines = new ArrayList<>();
        for (String[] section : sections) {
            if (!section[0].isEmpty()) {
                lines.add(new Object[]{heading, section[0]});
            }
            for (String line : wrap(section[1], bodyMetrics, width - 2 * margin)) {
                lines.add(new Object[]{body, line});
            }
            lines.add(new Object[]{body, ""});
        }
        m.dispose();
        int band = 96;
        int lineHeight = 24;
        int height = band + margin + lines.size() * lineHeight + 40;
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(new Color(0x1B4F8C));
        g.fillRect(0, 0, width, band);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        g.drawString(title, margin, 42);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 18));
        g.drawString(name, margin, 74);
        int y = band + margin;
        for (Object[] line : lines) {
            g.setFont((Font) line[0]);
            g.setColor(line[0] == heading ? new Color(0x1B4F8C) : new Color(0x222222));
            g.drawString((String) line[1], margin, y);
            y += lineHeight;
        }
        g.setColor(new Color(0x767676));
        g.setFont(new Font(Font.SANS_SERIF, Font.ITALIC, 12));
        g.drawString(footer, margin, height - 16);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static List<String> wrap(String text, FontMetrics metrics, int width) {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.split("\\s+")) {
            String next = line.length() == 0 ? word : line + " " + word;
            if (line.length() > 0 && metrics.stringWidth(next) > width) {
                lines.add(line.toString());
                line = new StringBuilder(word);
            } else {
                line = new StringBuilder(next);
            }
        }
        if (line.length() > 0) {
            lines.add(line.toString());
        }
        return lines;
    }
}
