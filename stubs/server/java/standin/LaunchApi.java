// Stand-in for the app's lost REST/ERP server: the launch calls (CMS pages, language list and
// file, forced-update check), answered from standin/launch.json.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

final class LaunchApi {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private LaunchApi() {
    }

    static void register(StandInServer s) {
        s.state.seed("launch");
        s.on("GET", "cms/pages", req -> cmsPages(s));
        s.onPrefix("GET", "cms/page/", req -> cmsPage(s, req));
        s.on("GET", "language/list", req -> languageList(s, req));
        s.onPrefix("GET", "language/", req -> languageFile(s, req));
        s.on("POST", "app/version", req -> forceUpdate(s, req));
    }

    private static JsonObject data(StandInServer s, String key) {
        return s.state.data("launch").getAsJsonObject(key);
    }

    private static StandInServer.Reply cmsPages(StandInServer s) {
        Map<String, String> payload = new LinkedHashMap<>();
        for (String page : data(s, "cms").keySet()) {
            payload.put(page, s.url("cms/page/" + page));
        }
        return s.ok(payload, "CMS pages");
    }

    private static StandInServer.Reply cmsPage(StandInServer s, Req req) {
        JsonObject page = data(s, "cms").getAsJsonObject(req.tail);
        if (page == null) {
            return new StandInServer.Reply(404, "text/html; charset=utf-8", "<html><body>Page not found</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        String title = page.get("title").getAsString();
        return StandInServer.text(200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h2>" + title + "</h2>" + page.get("html").getAsString() + "</body></html>");
    }

    /** The locale asked for when its file exists, else English. */
    private static String servedLocale(StandInServer s, String locale) {
        JsonObject languages = data(s, "languages");
        return languages.has(locale) && readLanguage(languages.getAsJsonObject(locale)) != null ? locale : "en";
    }

    private static StandInServer.Reply languageList(StandInServer s, Req req) {
        String locale = servedLocale(s, req.locale());
        JsonObject language = data(s, "languages").getAsJsonObject(locale);
        if (language == null || readLanguage(language) == null) {
            return s.fail("No language file is available");
        }
        String updatedAt = language.get("updated_at").getAsString();
        String timestamp = req.param("timestamp", "").trim();
        boolean changed;
        try {
            changed = timestamp.isEmpty() || LocalDateTime.parse(timestamp, STAMP).isBefore(LocalDateTime.parse(updatedAt, STAMP));
        } catch (RuntimeException e) {
            changed = true;
        }
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("file_url", s.url("language/" + locale + ".json"));
        payload.put("is_change", changed);
        payload.put("updated_at", updatedAt);
        payload.put("locale", locale);
        payload.put("name", language.get("name").getAsString());
        return s.ok(payload, "Language file");
    }

    private static StandInServer.Reply languageFile(StandInServer s, Req req) {
        String locale = req.tail.endsWith(".json") ? req.tail.substring(0, req.tail.length() - 5) : req.tail;
        JsonObject language = data(s, "languages").getAsJsonObject(locale);
        JsonObject file = language == null ? null : readLanguage(language);
        if (file == null) {
            return new StandInServer.Reply(404, "application/json; charset=utf-8",
                    StandInServer.GSON.toJson(StandInServer.envelope(0, "Language file not found", "", null)).getBytes(StandardCharsets.UTF_8));
        }
        return StandInServer.json(file);
    }

    /**
     * Reads a language file: "file" is a path from the project folder (the app's own default file),
     * "resource" a class-path resource. A file holding [{...}] gives its first object. Null when absent.
     */
    private static JsonObject readLanguage(JsonObject language) {
        try {
            JsonElement json = null;
            if (language.has("file")) {
                Path path = Paths.get(language.get("file").getAsString());
                if (Files.isRegularFile(path)) {
                    try (Reader r = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                        json = JsonParser.parseReader(r);
                    }
                }
            } else if (language.has("resource")) {
                try (InputStream in = LaunchApi.class.getResourceAsStream("/" + language.get("resource").getAsString())) {
                    if (in != null) {
                        json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                    }
                }
            }
            if (json != null && json.isJsonArray() && json.getAsJsonArray().size() > 0) {
                json = json.getAsJsonArray().get(0);
            }
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static StandInServer.Reply forceUpdate(StandInServer s, Req req) {
        String device = req.param("device_type", "").trim().toUpperCase();
        String version = req.param("version_no", "").trim();
        JsonObject versions = data(s, "versions").getAsJsonObject(device);
        if (versions == null) {
            return s.fail("Unknown device type: " + device);
        }
        if (version.isEmpty()) {
            return s.fail("version_no is required");
        }
        String minimum = versions.get("minimum").getAsString();
        String latest = versions.get("latest").getAsString();
        String status = compare(version, minimum) < 0 ? "Force" : compare(version, latest) < 0 ? "Update" : "None";
        JsonObject messages = data(s, "update_messages").getAsJsonObject(status);
        String locale = messages.has(req.locale()) ? req.locale() : "en";
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("current_version", latest);
        payload.put("active_version", minimum);
        payload.put("device_type", device);
        payload.put("force_update", status);
        return s.ok(payload, messages.get(locale).getAsString().replace("{latest}", latest));
    }

    /** Compares dotted version names part by part as numbers ("1.10" is above "1.9"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
