// Stand-in for the app's lost REST/ERP server: a small in-process HTTP server on 127.0.0.1 that
// answers the APIinterface paths from its in-memory State, seeded from data files on the class path.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

public final class StandInServer {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    /** A route that only a signed-in member may call. */
    public interface MemberRoute {
        Reply handle(State.Account a) throws Exception;
    }

    /** One HTTP reply: status, content type and body. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static final class StoredFile {
        final Path path;
        final String contentType;

        StoredFile(Path path, String contentType) {
            this.path = path;
            this.contentType = contentType;
        }
    }

    public final State state = new State();
    public final Outbox outbox = new Outbox();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Path fileDir;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        fileDir = Files.createTempDirectory("standin-files");
        onPrefix("GET", "files/", this::storedFile);
    }

    /** Starts a server on a free local port with every area registered. */
    public static StandInServer start() {
        try {
            StandInServer s = new StandInServer();
            // The areas, one line each: every area adds its routes and seeds its data file.
            s.state.seed("master");
            LaunchApi.register(s);
            AccountApi.register(s);
            HomeApi.register(s);
            JobsApi.register(s);
            MyJobsApi.register(s);
            ProfileApi.register(s);
            TimesheetApi.register(s);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Absolute address of a path on this server. */
    public String url(String path) {
        return baseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (Stream<Path> walk = Files.walk(fileDir)) {
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    /** Adds a route; the path is relative to the base address ("cms/pages"). */
    public void on(String method, String path, Handler handler) {
        routes.put(method + " " + normalize(path), handler);
    }

    /** Adds a route for every path under a prefix; Req.tail holds the rest of the path. */
    public void onPrefix(String method, String prefix, Handler handler) {
        prefixes.put(method + " " + normalize(prefix) + "/", handler);
    }

    private static String normalize(String path) {
        String p = path.startsWith("/") ? path : "/" + path;
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    // Replies

    public static Reply json(Object value) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply text(int status, String contentType, String text) {
        return new Reply(status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    /** The app's envelope {code, type, message, dev_message, payload}. */
    public static Map<String, Object> envelope(int code, String message, String devMessage, Object payload) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("type", code == 1 ? "SUCCESS" : "ERROR");
        m.put("message", message);
        m.put("dev_message", devMessage);
        m.put("payload", payload);
        return m;
    }

    public Reply reply(int code, String message, Object payload) {
        return json(envelope(code, message, "", payload));
    }

    public Reply ok(Object payload, String message) {
        return reply(1, message, payload);
    }

    public Reply fail(String message) {
        return reply(0, message, null);
    }

    /** Code 3: the session has ended on the server (the app logs the user out). */
    public Reply sessionEnded(String message) {
        return reply(3, message, null);
    }

    /** The route for the member of the request's session, or code 401 without one. */
    public Reply member(Req req, MemberRoute route) throws Exception {
        State.Account a = req.user();
        return a == null ? authFail() : route.handle(a);
    }

    /** Code 401: the auth_token header is missing or no longer valid. */
    public Reply authFail() {
        return json(envelope(401, "Your session has expired. Please log in again.",
                "auth_token header missing or not valid", null));
    }

    // OTPs and files

    /** Makes a 6-digit OTP for `to`, keeps it in the State and "sends" it through the Outbox. */
    public String issueOtp(String to, String kind, String subject) {
        String code = state.newOtp(to, kind);
        outbox.send(to, kind, subject, code, subject + ": your code is " + code);
        return code;
    }

    /** Keeps an uploaded file under the temp folder and returns the address it is served at. */
    public String storeFile(Req.Part part) throws IOException {
        String id = String.valueOf(files.size() + 1);
        String name = part.filename == null || part.filename.isEmpty() ? "file" : part.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        Path path = fileDir.resolve(id + "-" + name);
        Files.write(path, part.data);
        files.put(id, new StoredFile(path, part.contentType == null ? "application/octet-stream" : part.contentType));
        return url("files/" + id + "/" + URLEncoder.encode(name, "UTF-8"));
    }

    private Reply storedFile(Req req) throws IOException {
        StoredFile f = files.get(req.tail.split("/")[0]);
        if (f == null) {
            return new Reply(404, "application/json; charset=utf-8",
                    GSON.toJson(envelope(0, "File not found", "", null)).getBytes(StandardCharsets.UTF_8));
        }
        return new Reply(200, f.contentType, Files.readAllBytes(f.path));
    }

    // Dispatch

    /** Requests being answered now: a run waits for none before it looks at the app. */
    public int busy() {
        return busy.get();
    }

    private void serve(HttpExchange ex) {
        busy.incrementAndGet();
        Reply r;
        try {
            r = dispatch(new Req(this, ex));
        } catch (Exception e) {
            r = new Reply(500, "application/json; charset=utf-8",
                    GSON.toJson(envelope(0, "Server error", String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8));
        }
        try {
            ex.getResponseHeaders().set("Content-Type", r.contentType);
            ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(r.body);
            }
        } catch (IOException ignored) {
        } finally {
            ex.close();
            busy.decrementAndGet();
        }
    }

    private Reply dispatch(Req req) throws Exception {
        String path = normalize(req.path);
        Handler h = routes.get(req.method + " " + path);
        if (h == null) {
            for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
                String key = e.getKey();
                String prefix = key.substring(key.indexOf(' ') + 1);
                if (key.startsWith(req.method + " ") && path.startsWith(prefix)) {
                    req.tail = path.substring(prefix.length());
                    h = e.getValue();
                    break;
                }
            }
        }
        if (h == null) {
            return new Reply(404, "application/json; charset=utf-8",
                    GSON.toJson(envelope(0, "Unknown path: " + req.method + " " + req.path, "", null)).getBytes(StandardCharsets.UTF_8));
        }
        synchronized (state) {
            return h.handle(req);
        }
    }
}
