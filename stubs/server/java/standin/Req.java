// Stand-in for the app's lost REST/ERP server: one parsed request (query, headers, form fields,
// multipart parts, JSON body) and the account of its auth_token header.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Req {

    /** One part of a multipart body. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final Map<String, String> form;
    /** Multipart parts without a file name. */
    public final Map<String, String> fields = new LinkedHashMap<>();
    /** Multipart parts with a file name (possibly empty). */
    public final Map<String, Part> files = new LinkedHashMap<>();
    public final byte[] body;
    /** The rest of the path after a prefix route. */
    public String tail = "";

    private final StandInServer server;

    Req(StandInServer server, HttpExchange ex) throws IOException {
        this.server = server;
        method = ex.getRequestMethod().toUpperCase();
        path = ex.getRequestURI().getPath();
        query = decodePairs(ex.getRequestURI().getRawQuery());
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) {
                headers.put(e.getKey(), e.getValue().get(0));
            }
        }
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = header("Content-Type").toLowerCase();
        form = type.startsWith("application/x-www-form-urlencoded")
                ? decodePairs(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(header("Content-Type"));
            if (m.find()) {
                parseMultipart(m.group(1));
            }
        }
    }

    private static Map<String, String> decodePairs(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.putIfAbsent(key, value);
        }
        return map;
    }

    private void parseMultipart(String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            String name = null;
            String filename = null;
            String contentType = null;
            for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                if (key.equalsIgnoreCase("Content-Disposition")) {
                    Matcher n = NAME.matcher(value);
                    name = n.find() ? n.group(1) : null;
                    Matcher f = FILENAME.matcher(value);
                    filename = f.find() ? f.group(1) : null;
                } else if (key.equalsIgnoreCase("Content-Type")) {
                    contentType = value;
                }
            }
            byte[] data = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            if (name != null) {
                if (filename == null) {
                    fields.put(name, new String(data, StandardCharsets.UTF_8));
                } else {
                    files.put(name, new Part(name, filename, contentType, data));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    public String header(String name) {
        String v = headers.get(name);
        return v == null ? "" : v;
    }

    /** A request value from the form fields, the multipart fields or the query, in that order; null when absent. */
    public String param(String name) {
        if (form.containsKey(name)) {
            return form.get(name);
        }
        if (fields.containsKey(name)) {
            return fields.get(name);
        }
        return query.get(name);
    }

    public String param(String name, String fallback) {
        String v = param(name);
        return v == null ? fallback : v;
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public JsonElement json() {
        return JsonParser.parseString(text());
    }

    public <T> T json(Class<T> type) {
        return StandInServer.GSON.fromJson(text(), type);
    }

    /** The locale of the request ("locale" header, else parameter), "en" when none is given. */
    public String locale() {
        String l = header("locale");
        if (l.isEmpty()) {
            l = param("locale", "");
        }
        l = l.trim().toLowerCase().split("[-_]")[0];
        return l.isEmpty() ? "en" : l;
    }

    /** The token of the auth_token header ("Basic <token>"), or null. */
    public String token() {
        String h = header("auth_token").trim();
        if (!h.startsWith("Basic ")) {
            return null;
        }
        String t = h.substring("Basic ".length()).trim();
        return t.isEmpty() ? null : t;
    }

    /** The account the auth_token header belongs to, or null when it is missing or not valid. */
    public State.Account user() {
        String t = token();
        return t == null ? null : server.state.byToken(t);
    }
}
