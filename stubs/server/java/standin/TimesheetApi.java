// Stand-in for the app's lost REST server and the ERP timesheet server: the token check that hands
// out the ERP address (this same server), the ERP log-in, postings, monthly timesheets, location
// types, daily attendance (kept per posting) with the month's approval status, the hitch-date
// check and the log upload. ERP replies use the ERP envelope {"Status":n,"Body":base64(gzip(JSON))}.
// Each account's postings and timesheets are seeded from standin/timesheet.json on its first ERP
// use, with dates relative to the day the server started.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public final class TimesheetApi {

    private static final DateTimeFormatter HITCH_DAY = DateTimeFormatter.ofPattern("dd-MMM-yy", Locale.US);
    private static LocalDate startDay;

    private TimesheetApi() {
    }

    static void register(StandInServer s) {
        s.state.seed("timesheet");
        startDay = LocalDate.now(ZoneOffset.UTC);
        s.on("POST", "erp/verify-token", req -> verifyToken(s, req));
        s.on("POST", "erp/log", req -> postLog(s, req));
        s.on("POST", "timesheet/hitch", req -> hitchDetails(s, req));
        s.on("POST", "fws/User.svc/Authenticate/User/GetGlobal", req -> authenticate(s, req));
        s.on("GET", "fws/Gcm.svc/List/GCM", req -> erp(s, req, TimesheetApi::locationTypes));
        s.on("POST", "prs/Employee.svc/EmployeePostingSelectionList", req -> erp(s, req, TimesheetApi::postings));
        s.on("POST", "prs/MonthlyAttendance.svc/Get/TimeSheet/SelectList", req -> erp(s, req, TimesheetApi::timesheets));
        s.on("POST", "prs/DailyAttendance.svc/Synch/DailyAttendance", req -> erp(s, req, TimesheetApi::synchAttendance));
        s.on("POST", "prs/DailyAttendance.svc/Get/Data/For/Synch", req -> erp(s, req, TimesheetApi::getAttendance));
    }

    // Operator hooks (the employer's side)

    /** The employer approves or rejects a month sent for approval; the comment goes to its history. */
    public static void review(StandInServer s, String email, int postingPositionId, YearMonth month, boolean approve, String comment) {
        synchronized (s.state) {
            JsonObject sheet = timesheet(erp(s, s.state.findByEmail(email)), postingPositionId, month);
            if (sheet == null || !"Pending Approval".equals(sheet.get("Status").getAsString())) {
                throw new IllegalStateException("No timesheet waiting for approval for " + month);
            }
            setStatus(sheet, approve ? "Approved" : "Rejected", comment);
        }
    }

    /** The employer moves a hitch's dates (days from the server's start day). */
    public static void reschedule(StandInServer s, String email, int postingPositionId, int startDays, int endDays) {
        synchronized (s.state) {
            JsonObject p = posting(erp(s, s.state.findByEmail(email)), postingPositionId);
            p.addProperty("HitchStart", date(startDay.plusDays(startDays)));
            p.addProperty("HitchEnd", date(startDay.plusDays(endDays)));
        }
    }

    /** Picks the roster of timesheet.json an account is seeded with (before its first sync); "crew" by default. */
    public static void roster(StandInServer s, String email, String roster) {
        synchronized (s.state) {
            s.state.findByEmail(email).data.put("timesheet_roster", roster);
        }
    }

    // The app's server: token check, hitch dates, log upload

    private static StandInServer.Reply verifyToken(StandInServer s, Req req) {
        String token = req.param("token", "").replace("Basic ", "").trim();
        State.Account a = token.isEmpty() ? null : s.state.byToken(token);
        String email = req.param("email");
        Map<String, Object> reply = new LinkedHashMap<>();
        if (a == null || (req.param("social_platform") != null && !a.email.equalsIgnoreCase(email == null ? "" : email.trim()))) {
            reply.put("status", "FAILED");
            reply.put("message", "Your session has expired. Please log in again.");
            return StandInServer.json(reply);
        }
        JsonObject e = erp(s, a);
        JsonObject conf = conf(s);
        JsonObject erpData = new JsonObject();
        erpData.addProperty("serviceBaseUri", s.baseUrl().substring(0, s.baseUrl().length() - 1));
        erpData.addProperty("connectionName", conf.get("connectionName").getAsString());
        for (String key : new String[]{"OuCode", "OuName", "ServerId", "ServerName", "ServerMachineName", "RoleId", "DatabaseType", "ClientId", "SourceType", "CurrencyFormat"}) {
            erpData.add(key, conf.get(key));
        }
        erpData.addProperty("UserId", e.get("employee").getAsInt());
        erpData.addProperty("UserCode", "EMP" + e.get("employee").getAsInt());
        erpData.addProperty("UserName", a.email);
        erpData.addProperty("UserPrimaryMailId", a.email);
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("username", a.email);
        payload.put("isLoginWithOtp", false);
        payload.put("erpData", erpData);
        reply.put("status", "SUCCESS");
        reply.put("message", "Token verified");
        reply.put("tokenPayLoad", payload);
        return StandInServer.json(reply);
    }

    @SuppressWarnings("unchecked")
    private static StandInServer.Reply postLog(StandInServer s, Req req) {
        String logs = req.param("logs", "");
        if (logs.trim().isEmpty()) {
            return StandInServer.text(400, "application/json; charset=utf-8", StandInServer.GSON.toJson("logs is required"));
        }
        List<String> all = (List<String>) s.state.area("timesheet").computeIfAbsent("logs", k -> new ArrayList<String>());
        all.add(logs);
        return StandInServer.json("Log received (" + logs.length() + " characters)");
    }

    /** The uploaded sync traces, oldest first. */
    @SuppressWarnings("unchecked")
    public static List<String> logs(StandInServer s) {
        synchronized (s.state) {
            return new ArrayList<>((List<String>) s.state.area("timesheet").getOrDefault("logs", new ArrayList<String>()));
        }
    }

    /** Code 1 when the app's hitch dates are the employer's; code 0 with the employer's dates when they moved. */
    private static StandInServer.Reply hitchDetails(StandInServer s, Req req) {
        State.Account a = req.user();
        if (a == null) {
            return s.authFail();
        }
        JsonObject found = null;
        for (JsonObject p : postings(erp(s, a))) {
            if (String.valueOf(p.get("PostingReferenceId").getAsInt()).equals(req.param("posting_reference_id", "").trim())) {
                found = p;
            }
        }
        if (found == null) {
            return StandInServer.json(StandInServer.envelope(2, "This hitch was not found", "", new JsonObject()));
        }
        LocalDate start = day(found.get("HitchStart").getAsString());
        LocalDate end = day(found.get("HitchEnd").getAsString());
        JsonObject payload = new JsonObject();
        payload.addProperty("hitch_start_date", HITCH_DAY.format(start));
        payload.addProperty("hitch_end_date", HITCH_DAY.format(end));
        if (start.toString().equals(req.param("hitch_start_date", "").trim()) && end.toString().equals(req.param("hitch_end_date", "").trim())) {
            return StandInServer.json(StandInServer.envelope(1, "Hitch dates confirmed", "", payload));
        }
        return StandInServer.json(StandInServer.envelope(0, "Hitch dates changed", "Your hitch now runs from "
                + payload.get("hitch_start_date").getAsString() + " to " + payload.get("hitch_end_date").getAsString()
                + ". Days outside it were removed.", payload));
    }

    // ERP log-in

    @SuppressWarnings("unchecked")
    private static StandInServer.Reply authenticate(StandInServer s, Req req) {
        String token = req.param("AccessToken", "");
        String email = req.param("Email");
        if (email != null) {
            String pair;
            try {
                pair = new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                pair = "";
            }
            token = pair.endsWith(":" + email) ? pair.substring(0, pair.length() - email.length() - 1) : "";
        }
        State.Account a = s.state.byToken(token);
        JsonObject body = req.body.length == 0 ? new JsonObject() : req.json().getAsJsonObject();
        JsonObject conf = conf(s);
        if (!conf.get("connectionName").getAsString().equals(req.param("ConnectionName"))) {
            return erpError(404, "unknown_connection", "The ERP connection " + req.param("ConnectionName") + " does not exist");
        }
        if (a == null || (email != null && !a.email.equalsIgnoreCase(email))) {
            return erpError(401, "invalid_token", "The access token is not valid");
        }
        if (body.has("Cnonce") && body.has("NounceCounter") && !body.get("Cnonce").getAsString().equals(
                Base64.getEncoder().encodeToString(body.get("NounceCounter").getAsString().getBytes(StandardCharsets.UTF_8)))) {
            return erpError(401, "invalid_nonce", "The client nonce does not match its counter");
        }
        int employee = erp(s, a).get("employee").getAsInt();
        Map<String, Object> area = s.state.area("timesheet");
        int session = (Integer) area.getOrDefault("nextSession", 9001);
        area.put("nextSession", session + 1);
        ((Map<Integer, Long>) area.computeIfAbsent("sessions", k -> new HashMap<Integer, Long>())).put(session, a.id);
        JsonObject user = new JsonObject();
        user.addProperty("UserId", employee);
        user.addProperty("UserCode", "EMP" + employee);
        user.addProperty("UserName", a.email);
        user.addProperty("UserPrimaryMailId", a.email);
        user.addProperty("DatabaseName", conf.get("connectionName").getAsString());
        user.addProperty("LoginEventLogId", session);
        user.addProperty("ServiceOffSet", 0);
        user.addProperty("TimeZone", 0);
        user.addProperty("WorkOUId", conf.get("OUId").getAsInt());
        user.addProperty("ValidToTime", date(LocalDate.now(ZoneOffset.UTC).plusDays(1)));
        for (String key : new String[]{"ValidityOfSession", "OuCode", "OuName", "ServerId", "ServerName", "ServerMachineName", "RoleId", "DatabaseType", "ClientId", "SourceType", "CurrencyFormat"}) {
            user.add(key, conf.get(key));
        }
        return erpReply(200, head(s, user));
    }

    // ERP routes: the Login header names the session

    private interface ErpRoute {
        StandInServer.Reply handle(StandInServer s, Req req, JsonObject erp) throws Exception;
    }

    @SuppressWarnings("unchecked")
    private static StandInServer.Reply erp(StandInServer s, Req req, ErpRoute route) throws Exception {
        JsonObject login;
        try {
            login = JsonParser.parseString(req.header("Login")).getAsJsonObject();
        } catch (RuntimeException e) {
            return erpError(401, "invalid_login", "The Login header is missing");
        }
        Map<Integer, Long> sessions = (Map<Integer, Long>) s.state.area("timesheet").getOrDefault("sessions", new HashMap<Integer, Long>());
        Long id = login.has("LoginEventLogId") ? sessions.get(login.get("LoginEventLogId").getAsInt()) : null;
        JsonObject e = id == null ? null : erp(s, s.state.account(id));
        if (e == null || !login.has("UserId") || login.get("UserId").getAsInt() != e.get("employee").getAsInt()) {
            return erpError(401, "invalid_session", "Your ERP session has ended. Please sync again.");
        }
        return route.handle(s, req, e);
    }

    private static StandInServer.Reply locationTypes(StandInServer s, Req req, JsonObject erp) {
        JsonObject types = s.state.data("timesheet").getAsJsonObject("locationTypes");
        if (!types.get("GcmTypeId").getAsString().equals(req.param("GcmTypeId"))) {
            return erpError(404, "not_found", "No list " + req.param("GcmTypeId"));
        }
        JsonArray list = new JsonArray();
        for (JsonElement t : types.getAsJsonArray("types")) {
            list.add(t.deepCopy());
        }
        return erpReply(200, head(s, list));
    }

    private static StandInServer.Reply postings(StandInServer s, Req req, JsonObject erp) {
        Map<String, String> criteria = criteria(req);
        if (!String.valueOf(erp.get("employee").getAsInt()).equals(criteria.get("EmployeeId"))) {
            return erpError(403, "forbidden", "Postings can only be listed for your own employee id");
        }
        String query = criteria.getOrDefault("SearchQuery", "").trim().toLowerCase(Locale.US);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : postings(erp)) {
            String text = (p.get("PartyName").getAsString() + " " + p.get("ProjectName").getAsString() + " " + p.get("CountryName").getAsString()
                    + " " + p.get("WorkTypeName").getAsString() + " " + p.get("DocumentNumber").getAsString()).toLowerCase(Locale.US);
            if (query.isEmpty() || text.contains(query)) {
                JsonObject row = p.deepCopy();
                row.addProperty("HitchStatus", status(p));
                found.add(row);
            }
        }
        found.sort((x, y) -> Long.compare(millis(y.get("HitchStart").getAsString()), millis(x.get("HitchStart").getAsString())));
        return erpReply(200, head(s, page(req, found)));
    }

    private static StandInServer.Reply timesheets(StandInServer s, Req req, JsonObject erp) {
        JsonObject p = ownPosting(erp, criteria(req).get("PostingPositionId"));
        if (p == null) {
            return erpError(404, "not_found", "This posting was not found");
        }
        List<JsonObject> sheets = new ArrayList<>();
        for (JsonElement t : erp.getAsJsonObject("timesheets").getAsJsonArray(key(p))) {
            sheets.add(t.getAsJsonObject().deepCopy());
        }
        sheets.sort((x, y) -> Long.compare(millis(y.get("AttendanceFromDate").getAsString()), millis(x.get("AttendanceFromDate").getAsString())));
        return erpReply(200, head(s, page(req, sheets)));
    }

    private static StandInServer.Reply getAttendance(StandInServer s, Req req, JsonObject erp) {
        Map<String, String> criteria = criteria(req);
        JsonObject p = ownPosting(erp, criteria.get("PostingPositionId"));
        if (p == null) {
            return erpError(404, "not_found", "This posting was not found");
        }
        long from = Long.parseLong(criteria.getOrDefault("FromDate", "0")) * 1000;
        long to = Long.parseLong(criteria.getOrDefault("ToDate", String.valueOf(Long.MAX_VALUE / 1000))) * 1000;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : attendance(erp, p)) {
            long at = millis(row.get("DailyAttendanceAttendanceDate").getAsString());
            if (at >= from && at <= to) {
                rows.add(row.deepCopy());
            }
        }
        rows.sort((x, y) -> Long.compare(millis(x.get("DailyAttendanceAttendanceDate").getAsString()), millis(y.get("DailyAttendanceAttendanceDate").getAsString())));
        JsonObject reply = head(s, page(req, rows));
        reply.addProperty("Status", "");
        return erpReply(200, reply);
    }

    /**
     * One month of one posting: the rows sent replace the month's rows (Type 1 saves, Type 2 also
     * sends the month for approval). An approved month, or one waiting for approval, is locked: the
     * reply then has Id 6 and the stored rows.
     */
    private static StandInServer.Reply synchAttendance(StandInServer s, Req req, JsonObject erp) {
        String type = req.param("Type", "");
        if (!type.equals("1") && !type.equals("2")) {
            return erpError(400, "bad_request", "Type must be 1 (save) or 2 (send for approval)");
        }
        JsonArray sent;
        try {
            sent = req.json().getAsJsonArray();
        } catch (RuntimeException e) {
            return erpError(400, "bad_request", "The body must be a list of daily attendance");
        }
        if (sent.size() == 0) {
            return erpError(400, "bad_request", "No daily attendance was sent");
        }
        JsonObject first = sent.get(0).getAsJsonObject();
        JsonObject p = ownPosting(erp, first.get("PostingPositionId").getAsString());
        if (p == null) {
            return erpError(404, "not_found", "This posting was not found");
        }
        YearMonth month = YearMonth.from(day(first.get("DailyAttendanceAttendanceDate").getAsString()));
        LocalDate hitchStart = day(p.get("HitchStart").getAsString());
        LocalDate hitchEnd = day(p.get("HitchEnd").getAsString());
        List<JsonObject> keep = new ArrayList<>();
        for (JsonElement el : sent) {
            JsonObject row = el.getAsJsonObject();
            LocalDate d = day(row.get("DailyAttendanceAttendanceDate").getAsString());
            if (row.get("PostingPositionId").getAsInt() != p.get("PostingPositionId").getAsInt() || !YearMonth.from(d).equals(month)) {
                return erpError(400, "bad_request", "Send one month of one posting at a time");
            }
            if (row.get("DailyAttendanceId").getAsInt() == -1) {
                continue;
            }
            if (d.isBefore(hitchStart) || d.isAfter(hitchEnd) || locationType(s, row.get("WorkSubTypeId").getAsInt()) == null) {
                return erpError(400, "bad_request", "The attendance of " + d + " is outside the hitch or has no location type");
            }
            keep.add(row);
        }
        JsonObject sheet = timesheet(erp, p.get("PostingPositionId").getAsInt(), month);
        String status = sheet == null ? "" : sheet.get("Status").getAsString();
        List<JsonObject> stored = attendance(erp, p);
        if (status.equals("Approved") || status.equals("Pending Approval")) {
            return erpReply(200, monthReply(s, stored, month, 6, status));
        }
        if (type.equals("2") && keep.isEmpty()) {
            return erpError(400, "bad_request", "Fill in the timesheet before sending it");
        }
        Map<Integer, JsonObject> old = new HashMap<>();
        stored.removeIf(row -> {
            boolean inMonth = YearMonth.from(day(row.get("DailyAttendanceAttendanceDate").getAsString())).equals(month);
            if (inMonth) {
                old.put(row.get("DailyAttendanceId").getAsInt(), row);
            }
            return inMonth;
        });
        for (JsonObject row : keep) {
            JsonObject before = old.get(row.get("DailyAttendanceId").getAsInt());
            int id = before != null ? row.get("DailyAttendanceId").getAsInt() : nextId(s, "nextAttendanceId", 880001);
            stored.add(attendanceRow(id, before == null ? 1 : before.get("DailyAttendanceVersion").getAsInt() + 1, p,
                    day(row.get("DailyAttendanceAttendanceDate").getAsString()), row.get("WorkSubTypeId").getAsInt(),
                    text(row, "DailyAttendanceSupervisor"), text(row, "DailyAttendanceWorkDone"), text(row, "DailyAttendanceLocation")));
        }
        if (sheet == null) {
            sheet = newTimesheet(s, erp, p, month, "Not Prepared", null);
        }
        if (type.equals("2")) {
            setStatus(sheet, "Pending Approval", "");
        }
        return erpReply(200, monthReply(s, stored, month, 0, sheet.get("Status").getAsString()));
    }

    private static JsonObject monthReply(StandInServer s, List<JsonObject> stored, YearMonth month, int id, String status) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : stored) {
            if (YearMonth.from(day(row.get("DailyAttendanceAttendanceDate").getAsString())).equals(month)) {
                rows.add(row.deepCopy());
            }
        }
        JsonObject reply = head(s, page(null, rows));
        reply.addProperty("Id", id);
        reply.addProperty("Status", status);
        return reply;
    }

    // The account's ERP record

    /** The account's employee record, seeded from the data file on first use. */
    private static JsonObject erp(StandInServer s, State.Account a) {
        if (a == null) {
            return null;
        }
        JsonObject e = (JsonObject) a.data.get("timesheet");
        if (e == null) {
            e = new JsonObject();
            a.data.put("timesheet", e);
            e.addProperty("employee", conf(s).get("employeeIdBase").getAsInt() + (int) a.id);
            e.add("postings", new JsonArray());
            e.add("timesheets", new JsonObject());
            e.add("attendance", new JsonObject());
            String roster = (String) a.data.getOrDefault("timesheet_roster", "crew");
            for (JsonElement t : s.state.data("timesheet").getAsJsonObject("rosters").getAsJsonArray(roster)) {
                seedPosting(s, a, e, t.getAsJsonObject());
            }
        }
        return e;
    }

    private static void seedPosting(StandInServer s, State.Account a, JsonObject e, JsonObject t) {
        int ref = t.get("ref").getAsInt();
        LocalDate start = relative(t.getAsJsonObject("start"));
        LocalDate end = relative(t.getAsJsonObject("end"));
        JsonObject p = new JsonObject();
        int id = (int) a.id * 100 + ref;
        p.addProperty("PostingPositionId", id);
        p.addProperty("PostingReferenceId", id + 50);
        p.addProperty("MMDetailId", id + 70);
        p.addProperty("EmployeeId", e.get("employee").getAsInt());
        p.addProperty("EmployeeCode", "EMP" + e.get("employee").getAsInt());
        p.addProperty("EmployeeName", a.email);
        p.addProperty("HitchSlNo", ref);
        p.addProperty("HitchStart", date(start));
        p.addProperty("HitchEnd", date(end));
        p.addProperty("DRFrom", date(start));
        p.addProperty("DRTo", date(end));
        p.addProperty("DocumentNumber", "PST-" + id);
        p.addProperty("ReferenceNumber", "REF-" + id);
        p.addProperty("Remarks", "");
        p.addProperty("PartyId", t.get("CountryId").getAsInt() * 10 + ref);
        p.addProperty("PartyBranchId", t.get("CountryId").getAsInt() * 100 + ref);
        for (String key : new String[]{"PartyCode", "PartyName", "PartyBranchCode", "PartyBranchName", "CountryId", "CountryName",
                "ProjectId", "ProjectName", "RotationId", "RotationName", "WorkTypeId", "WorkTypeCode", "WorkTypeName"}) {
            p.add(key, t.get(key));
        }
        e.getAsJsonArray("postings").add(p);
        e.getAsJsonObject("timesheets").add(key(p), new JsonArray());
        e.getAsJsonObject("attendance").add(key(p), new JsonArray());
        JsonObject data = s.state.data("timesheet");
        YearMonth now = YearMonth.from(startDay);
        for (YearMonth m = YearMonth.from(start); !m.isAfter(YearMonth.from(end)) && !m.isAfter(now); m = m.plusMonths(1)) {
            JsonObject statuses = t.getAsJsonObject("statuses");
            String offset = String.valueOf(m.getMonthValue() - now.getMonthValue() + 12 * (m.getYear() - now.getYear()));
            String status = statuses.has(offset) ? statuses.get(offset).getAsString() : statuses.has("default") ? statuses.get("default").getAsString() : "Not Prepared";
            newTimesheet(s, e, p, m, status, status.equals("Rejected") ? t.get("comment").getAsString() : "");
            if (status.equals("Not Prepared")) {
                continue;
            }
            for (LocalDate d = max(start, m.atDay(1)); !d.isAfter(m.atEndOfMonth()) && !d.isAfter(end) && d.isBefore(startDay); d = d.plusDays(1)) {
                boolean weekend = d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY;
                JsonObject site = data.getAsJsonObject("locationTypes").getAsJsonArray("types").get(weekend ? 1 : 0).getAsJsonObject();
                attendance(e, p).add(attendanceRow(nextId(s, "nextAttendanceId", 880001), 1, p, d, site.get("Id").getAsInt(),
                        data.getAsJsonArray("supervisors").get(ref % 2).getAsString(), "Daily work as " + t.get("WorkTypeName").getAsString(),
                        weekend ? "" : data.getAsJsonArray("sites").get(ref % 2).getAsString()));
            }
        }
    }

    private static JsonObject newTimesheet(StandInServer s, JsonObject e, JsonObject p, YearMonth m, String status, String comment) {
        LocalDate start = day(p.get("HitchStart").getAsString());
        LocalDate end = day(p.get("HitchEnd").getAsString());
        int id = nextId(s, "nextTimesheetId", 5001);
        JsonObject t = new JsonObject();
        t.addProperty("TimeSheetId", id);
        t.addProperty("TimeSheetNumber", "TS-" + id);
        t.addProperty("TimeSheetDate", date(max(start, m.atDay(1))));
        for (String key : new String[]{"EmployeeId", "EmployeeCode", "EmployeeName", "DocumentNumber", "PartyId", "PartyName", "PartyBranchId",
                "PartyBranchName", "CountryId", "CountryName"}) {
            t.add(key, p.get(key));
        }
        t.add("RoleId", p.get("WorkTypeId"));
        t.add("RoleName", p.get("WorkTypeName"));
        t.addProperty("AttendanceFromDate", date(max(start, m.atDay(1))));
        t.addProperty("AttendanceToDate", date(m.atEndOfMonth().isAfter(end) ? end : m.atEndOfMonth()));
        t.add("HitchFromDate", p.get("HitchStart"));
        t.add("HitchToDate", p.get("HitchEnd"));
        t.addProperty("PayperiodId", m.getYear() * 100 + m.getMonthValue());
        t.addProperty("PayperiodName", m.getMonth().getDisplayName(java.time.format.TextStyle.FULL, Locale.US) + " " + m.getYear());
        t.add("DownloadUrl", new JsonArray());
        t.add("CrewTimesheetActivitiHistoryDTOs", new JsonArray());
        setStatus(t, status, comment);
        e.getAsJsonObject("timesheets").getAsJsonArray(key(p)).add(t);
        return t;
    }

    /** Sets a timesheet's status; a change with a comment goes first in its history. */
    private static void setStatus(JsonObject t, String status, String comment) {
        t.addProperty("Status", status);
        if (comment != null && !status.isEmpty() && !status.equals("Not Prepared")) {
            JsonArray history = t.getAsJsonArray("CrewTimesheetActivitiHistoryDTOs");
            JsonObject h = new JsonObject();
            h.addProperty("SlNO", history.size() + 1);
            h.addProperty("DOCUMENTNUMBER", t.get("TimeSheetNumber").getAsString());
            h.addProperty("ASSIGNEE", "Crew Manager");
            h.addProperty("STATUS", status);
            h.addProperty("COMMENT", comment);
            h.addProperty("COMMENTTIME", Instant.now().toString());
            JsonArray next = new JsonArray();
            next.add(h);
            next.addAll(history);
            t.add("CrewTimesheetActivitiHistoryDTOs", next);
        }
    }

    private static JsonObject attendanceRow(int id, int version, JsonObject p, LocalDate d, int location, String supervisor, String work, String site) {
        JsonObject row = new JsonObject();
        row.addProperty("DailyAttendanceId", id);
        row.addProperty("DailyAttendanceVersion", version);
        row.addProperty("DailyAttendanceAttendanceDate", date(d));
        row.add("PostingPositionId", p.get("PostingPositionId"));
        row.add("WorkTypeId", p.get("WorkTypeId"));
        row.addProperty("WorkSubTypeId", location);
        row.add("EmployeeId", p.get("EmployeeId"));
        row.add("MMDetailId", p.get("MMDetailId"));
        row.addProperty("DailyAttendanceSupervisor", supervisor);
        row.addProperty("DailyAttendanceRemarks", "Daily Attendance");
        row.addProperty("DailyAttendanceWorkDone", work);
        row.addProperty("DailyAttendanceLocation", site);
        row.addProperty("DailyAttendanceModifiedOn", "/Date(" + System.currentTimeMillis() + ")/");
        return row;
    }

    private static List<JsonObject> postings(JsonObject erp) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement p : erp.getAsJsonArray("postings")) {
            list.add(p.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject posting(JsonObject erp, int id) {
        for (JsonObject p : postings(erp)) {
            if (p.get("PostingPositionId").getAsInt() == id) {
                return p;
            }
        }
        return null;
    }

    private static JsonObject ownPosting(JsonObject erp, String id) {
        try {
            return id == null ? null : posting(erp, Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The stored rows of a posting (a live list: changes go back into the record). */
    private static List<JsonObject> attendance(JsonObject erp, JsonObject p) {
        JsonArray rows = erp.getAsJsonObject("attendance").getAsJsonArray(key(p));
        return new java.util.AbstractList<JsonObject>() {
            public JsonObject get(int i) {
                return rows.get(i).getAsJsonObject();
            }

            public int size() {
                return rows.size();
            }

            public void add(int i, JsonObject o) {
                rows.add(o);
            }

            public JsonObject remove(int i) {
                return rows.remove(i).getAsJsonObject();
            }
        };
    }

    private static JsonObject timesheet(JsonObject erp, int postingPositionId, YearMonth month) {
        JsonObject p = erp == null ? null : posting(erp, postingPositionId);
        if (p == null) {
            return null;
        }
        for (JsonElement t : erp.getAsJsonObject("timesheets").getAsJsonArray(key(p))) {
            if (YearMonth.from(day(t.getAsJsonObject().get("AttendanceFromDate").getAsString())).equals(month)) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject locationType(StandInServer s, int id) {
        for (JsonElement t : s.state.data("timesheet").getAsJsonObject("locationTypes").getAsJsonArray("types")) {
            if (t.getAsJsonObject().get("Id").getAsInt() == id) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    /** CURRENT, PREVIOUS or FUTURE, from today's date. */
    private static String status(JsonObject p) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        return today.isBefore(day(p.get("HitchStart").getAsString())) ? "FUTURE"
                : today.isAfter(day(p.get("HitchEnd").getAsString())) ? "PREVIOUS" : "CURRENT";
    }

    // Requests and replies in the ERP's shapes

    /** FieldName to FieldValue of the selection criteria in the body. */
    private static Map<String, String> criteria(Req req) {
        Map<String, String> map = new HashMap<>();
        if (req.body.length == 0) {
            return map;
        }
        for (JsonElement section : req.json().getAsJsonObject().getAsJsonArray("SectionCriteriaList")) {
            for (JsonElement c : section.getAsJsonObject().getAsJsonArray("AttributesCriteriaList")) {
                JsonObject o = c.getAsJsonObject();
                map.put(o.get("FieldName").getAsString(), o.get("FieldValue").isJsonNull() ? null : o.get("FieldValue").getAsString());
            }
        }
        return map;
    }

    private static JsonArray page(Req req, List<JsonObject> rows) {
        int first = req == null ? 1 : Math.max(1, Integer.parseInt(req.param("FirstNumber", "1")));
        int max = req == null ? rows.size() : Integer.parseInt(req.param("MaxResult", String.valueOf(rows.size())));
        JsonArray out = new JsonArray();
        for (int i = first - 1; i < rows.size() && out.size() < max; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static JsonObject head(StandInServer s, JsonElement body) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", 0);
        o.add("OUId", conf(s).get("OUId"));
        o.add("ValidationBody", conf(s).get("ValidationBody"));
        o.add("Body", body);
        return o;
    }

    private static StandInServer.Reply erpError(int status, String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        JsonObject o = new JsonObject();
        o.add("Body", body);
        return erpReply(status, o);
    }

    /** The ERP envelope: the body as base64 of gzip of its JSON. */
    private static StandInServer.Reply erpReply(int status, JsonObject body) {
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream()) {
            try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
                gzip.write(StandInServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("Status", status);
            envelope.put("Body", Base64.getEncoder().encodeToString(bytes.toByteArray()));
            return StandInServer.json(envelope);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // Small helpers

    private static JsonObject conf(StandInServer s) {
        return s.state.data("timesheet").getAsJsonObject("erp");
    }

    private static String key(JsonObject p) {
        return p.get("PostingPositionId").getAsString();
    }

    private static int nextId(StandInServer s, String counter, int first) {
        Map<String, Object> area = s.state.area("timesheet");
        int id = (Integer) area.getOrDefault(counter, first);
        area.put(counter, id + 1);
        return id;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static LocalDate relative(JsonObject at) {
        if (at.has("months")) {
            YearMonth m = YearMonth.from(startDay).plusMonths(at.get("months").getAsInt());
            return m.atDay(Math.min(at.get("day").getAsInt(), m.lengthOfMonth()));
        }
        return startDay.plusDays(at.get("days").getAsInt());
    }

    private static LocalDate max(LocalDate a, LocalDate b) {
        return a.isAfter(b) ? a : b;
    }

    /** "/Date(ms)/" of a day's UTC midnight. */
    private static String date(LocalDate d) {
        return "/Date(" + d.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() + ")/";
    }

    private static long millis(String date) {
        return Long.parseLong(date.replace("/Date(", "").replace(")/", "").trim());
    }

    private static LocalDate day(String date) {
        return Instant.ofEpochMilli(millis(date)).atZone(ZoneOffset.UTC).toLocalDate();
    }
}
