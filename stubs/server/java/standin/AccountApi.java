// Stand-in for the app's lost REST server: the account routes (log-in, social sign-in, sign-up,
// master data, e-mail and mobile OTPs, passwords, log-out), from the State and standin/account.json.
package standin;

import static standin.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

final class AccountApi {

    /** OTP kinds: e-mail verification, PIN reset by e-mail, forgotten password, mobile number. */
    static final String EMAIL_OTP = "email";
    static final String PIN_OTP = "pin";
    static final String FORGOT_OTP = "forgot";
    static final String MOBILE_OTP = "mobile";

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}$");
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(StandInServer s) {
        s.state.seed("account");
        s.state.foreignTokens = token -> googleSession(s, token);
        s.on("GET", "master/data", req -> masterData(s));
        s.on("POST", "user/login", req -> login(s, req));
        s.on("POST", "user/social-login", req -> socialLogin(s, req));
        s.on("POST", "user/register", req -> register(s, req));
        s.on("POST", "user/signup", req -> signup(s, req));
        s.on("POST", "user/logout", req -> logout(s, req));
        s.on("POST", "otp/email/send", req -> sendEmailOtp(s, req));
        s.on("POST", "otp/email/verify", req -> verifyEmailOtp(s, req));
        s.on("POST", "otp/mobile/send", req -> sendMobileOtp(s, req));
        s.on("POST", "otp/mobile/verify", req -> verifyMobileOtp(s, req));
        s.on("POST", "password/forgot", req -> forgotPassword(s, req));
        s.on("POST", "password/forgot/verify", req -> verifyForgotOtp(s, req, "data"));
        s.on("POST", "password/reset", req -> resetPassword(s, req));
        s.on("POST", "password/update", req -> updatePassword(s, req));
        // Older forms of the same steps, which the app no longer reaches.
        s.on("POST", "otp/verify", req -> verifyEmailOtp(s, req));
        s.on("POST", "otp/pin/verify", req -> verifyEmailOtp(s, req));
        s.on("POST", "otp/password/verify", req -> verifyForgotOtp(s, req, "access_token"));
        s.on("POST", "otp/resend", req -> "2".equals(req.param("type")) ? forgotPassword(s, req) : sendEmailOtp(s, req));
    }

    // Helpers

    /** A refusal: code 0 with the message and an empty payload (the screens read the message only with a payload). */
    private static StandInServer.Reply refuse(StandInServer s, String message) {
        return s.reply(0, message, new LinkedHashMap<>());
    }

    private static String passwordProblem(StandInServer s, String password) {
        JsonObject rule = s.state.data("account").getAsJsonObject("password");
        if (password == null || password.length() < rule.get("min").getAsInt() || password.length() > rule.get("max").getAsInt()
                || password.matches(".*\\s.*")) {
            return "Password must be " + rule.get("min").getAsInt() + " to " + rule.get("max").getAsInt() + " characters with no spaces";
        }
        return password.matches(".*\\d.*") && password.matches(".*\\p{L}.*") ? null : "Password must contain letters and numbers";
    }

    /** A new account's profile record, with the account flags the app reads. */
    private static JsonObject newProfile(State.Account a, String loginType, boolean emailVerified) {
        JsonObject p = Records.profile(a);
        p.addProperty("login_type", loginType);
        p.addProperty("email_otp_verified", emailVerified ? 1 : 0);
        p.addProperty("is_loggedin_before", "No");
        // The profile form reads these without a null check.
        p.addProperty("mobile_verified", "0");
        p.addProperty("phone", "");
        p.addProperty("phone_code", "");
        p.addProperty("is_current_add_same", "N");
        return p;
    }

    /** The log-in payload: the profile record as crew_user_data with the session token. */
    private static Map<String, Object> session(State.Account a, String token) {
        JsonObject user = Records.profile(a).deepCopy();
        user.addProperty("auth_token", token);
        // Accounts made outside these routes (already members) lack the sign-up flags.
        if (!user.has("email_otp_verified")) {
            user.addProperty("email_otp_verified", 1);
            user.addProperty("is_loggedin_before", "Yes");
        }
        Map<String, Object> payload = new LinkedHashMap<>();
        // No employer record stands behind these accounts to fill the profile form from.
        payload.put("is_info_exist", "No");
        payload.put("crew_user_data", user);
        return payload;
    }

    private static void loggedIn(State.Account a, Req req) {
        JsonObject p = Records.profile(a);
        p.addProperty("is_loggedin_before", "Yes");
        p.addProperty("last_login_at", System.currentTimeMillis());
        p.addProperty("device_token", req.param("device_token", ""));
    }

    /** The app sends its stored user id (0 before any log-in): when set, it must be the account's. */
    private static boolean ownedBy(State.Account a, Req req) {
        String id = req.param("user_id", "").trim();
        return id.isEmpty() || id.equals("0") || id.equals(String.valueOf(a.id));
    }

    private static State.Account bySocialId(StandInServer s, String key, String id) {
        for (State.Account a : s.state.accounts()) {
            if (!id.isEmpty() && id.equals(str(Records.profile(a), key))) {
                return a;
            }
        }
        return null;
    }

    /**
     * The claims of a Google ID token (a JWT) when it is one for this app's client id, from Google and
     * not expired; else null. Google's keys can't be fetched here, so the signature is not checked.
     */
    private static JsonObject googleClaims(StandInServer s, String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        JsonObject claims;
        try {
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        JsonObject google = s.state.data("account").getAsJsonObject("google");
        boolean issuer = google.getAsJsonArray("issuers").contains(claims.get("iss"));
        boolean audience = str(google, "client_id").equals(str(claims, "aud"));
        long expires;
        try {
            expires = Long.parseLong(str(claims, "exp")) * 1000;
        } catch (NumberFormatException e) {
            return null;
        }
        return issuer && audience && expires > System.currentTimeMillis() && !str(claims, "sub").isEmpty() ? claims : null;
    }

    @SuppressWarnings("unchecked")
    private static Set<String> revoked(StandInServer s) {
        return (Set<String>) s.state.area("account").computeIfAbsent("revoked", k -> new HashSet<String>());
    }

    /**
     * A Google user's session token is the Google ID token (renewed by GoogleLoginActivity after a
     * 401): the account of its subject while it is live and not logged out.
     */
    private static State.Account googleSession(StandInServer s, String token) {
        JsonObject claims = revoked(s).contains(token) ? null : googleClaims(s, token);
        return claims == null ? null : bySocialId(s, "google_id", str(claims, "sub"));
    }

    private static String masterName(StandInServer s, String list, String id) {
        JsonArray items = s.state.data("master").getAsJsonArray(list);
        for (JsonElement e : items) {
            if (str(e.getAsJsonObject(), "id").equals(id.trim())) {
                return str(e.getAsJsonObject(), "name");
            }
        }
        return null;
    }

    // Master data

    private static StandInServer.Reply masterData(StandInServer s) {
        JsonObject m = s.state.data("master");
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("country", m.get("countries"));
        payload.put("nationality", m.get("nationalities"));
        payload.put("position", m.get("roles"));
        payload.put("descipline", m.get("disciplines"));
        return s.ok(payload, "Master data");
    }

    // Log-in, sign-up, log-out

    private static StandInServer.Reply login(StandInServer s, Req req) {
        String email = req.param("email", "").trim();
        String password = req.param("password", "");
        if (email.isEmpty() || password.isEmpty()) {
            return refuse(s, "Please enter your e-mail address and password");
        }
        State.Account a = s.state.findByEmail(email);
        if (!s.state.checkPassword(a, password)) {
            return refuse(s, "The e-mail address or password is incorrect");
        }
        if (str(Records.profile(a), "email_otp_verified").equals("0")) {
            s.issueOtp(a.email, EMAIL_OTP, "Verify your e-mail address");
        }
        Map<String, Object> payload = session(a, s.state.issueToken(a));
        loggedIn(a, req);
        return s.ok(payload, "You are logged in");
    }

    private static StandInServer.Reply socialLogin(StandInServer s, Req req) {
        String token = req.header("social_token").trim();
        String platform = req.header("social_platform").trim().toLowerCase(Locale.US);
        String email = req.param("email", "").trim();
        String socialId = req.param("social_id", "").trim();
        if (token.isEmpty() || socialId.isEmpty() || !EMAIL.matcher(email).matches()) {
            return refuse(s, "The sign-in did not give an e-mail address and account");
        }
        if (platform.equals("google")) {
            JsonObject claims = googleClaims(s, token);
            if (claims == null || !socialId.equals(str(claims, "sub")) || !email.equalsIgnoreCase(str(claims, "email"))) {
                return refuse(s, "The Google sign-in could not be verified");
            }
        } else if (!platform.equals("linkedin")) {
            return refuse(s, "Unknown sign-in service: " + platform);
        }
        String key = platform + "_id";
        State.Account a = bySocialId(s, key, socialId);
        if (a == null) {
            a = s.state.findByEmail(email);
        }
        JsonObject p;
        if (a == null) {
            a = s.state.createAccount(email, null);
            p = newProfile(a, "social", true);
            p.addProperty("first_name", req.param("first_name", "").trim());
            p.addProperty("last_name", req.param("last_name", "").trim());
        } else {
            p = Records.profile(a);
            if (!str(p, key).isEmpty() && !str(p, key).equals(socialId)) {
                return refuse(s, "This e-mail address is linked to another " + platform + " account");
            }
            // The sign-in service has checked the address.
            p.addProperty("email_otp_verified", 1);
        }
        p.addProperty(key, socialId);
        p.addProperty("social_platform", platform);
        // The app sends the service's token as its session token from now on; a Google ID token
        // speaks for itself (googleSession), a LinkedIn access token is kept.
        if (platform.equals("linkedin")) {
            s.state.bindToken(token, a);
        }
        Map<String, Object> payload = session(a, s.state.issueToken(a));
        loggedIn(a, req);
        return s.ok(payload, "You are logged in");
    }

    /** Sign-up with e-mail and password: the account, a session, and an OTP to verify the address. */
    private static StandInServer.Reply register(StandInServer s, Req req) {
        String email = req.param("email", "").trim();
        String password = req.param("password", "");
        if (!EMAIL.matcher(email).matches()) {
            return refuse(s, "Please enter a valid e-mail address");
        }
        String problem = passwordProblem(s, password);
        if (problem != null) {
            return refuse(s, problem);
        }
        if (!password.equals(req.param("confirm_password", ""))) {
            return refuse(s, "Password and confirm password do not match");
        }
        if (s.state.findByEmail(email) != null) {
            return refuse(s, "This e-mail address is already registered. Please log in.");
        }
        State.Account a = s.state.createAccount(email, password);
        JsonObject p = newProfile(a, "normal", false);
        p.addProperty("current_step", req.param("signupStep", "0").matches("\\d+") ? Integer.parseInt(req.param("signupStep")) : 0);
        p.addProperty("device_token", req.param("device_token", ""));
        s.issueOtp(a.email, EMAIL_OTP, "Verify your e-mail address");
        return s.ok(session(a, s.state.issueToken(a)), "We have sent a verification code to " + a.email);
    }

    /** The two-step sign-up form: a request the company reviews before the member can log in. */
    private static StandInServer.Reply signup(StandInServer s, Req req) {
        String name = req.param("fullname", "").trim();
        String phone = req.param("phone", "").trim();
        String phoneCode = req.param("phone_code", "").trim();
        String email = req.param("email", "").trim();
        String password = req.param("password", "");
        String country = masterName(s, "countries", req.param("country_id", ""));
        String nationality = masterName(s, "nationalities", req.param("nationality_id", ""));
        String position = masterName(s, "roles", req.param("position_id", ""));
        String discipline = masterName(s, "disciplines", req.param("discipline_id", ""));
        Date dob;
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            format.setLenient(false);
            dob = format.parse(req.param("dob", ""));
        } catch (ParseException e) {
            dob = null;
        }
        if (name.length() < 3) {
            return refuse(s, "Please enter your full name");
        } else if (!phone.matches("\\d{6,15}") || !phoneCode.matches("\\d{1,4}")) {
            return refuse(s, "Please enter a valid mobile number");
        } else if (!EMAIL.matcher(email).matches()) {
            return refuse(s, "Please enter a valid e-mail address");
        } else if (country == null || nationality == null || position == null || discipline == null) {
            return refuse(s, "Please choose your country, nationality, role and discipline");
        } else if (dob == null || !dob.before(new Date())) {
            return refuse(s, "Please enter a valid date of birth");
        } else if (!password.isEmpty() && passwordProblem(s, password) != null) {
            return refuse(s, passwordProblem(s, password));
        } else if (s.state.findByEmail(email) != null) {
            return refuse(s, "This e-mail address is already registered. Please log in.");
        }
        State.Account a = s.state.createAccount(email, password.isEmpty() ? null : password);
        JsonObject p = newProfile(a, "normal", false);
        int space = name.indexOf(' ');
        p.addProperty("first_name", space < 0 ? name : name.substring(0, space));
        p.addProperty("last_name", space < 0 ? "" : name.substring(space + 1).trim());
        p.addProperty("phone", phone);
        p.addProperty("phone_code", phoneCode);
        p.addProperty("country_id", req.param("country_id").trim());
        p.addProperty("nationality_id", req.param("nationality_id").trim());
        p.addProperty("position_id", req.param("position_id").trim());
        p.addProperty("discipline_id", req.param("discipline_id").trim());
        p.addProperty("dob", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dob));
        p.addProperty("status", "Under Review");
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("id", a.id);
        payload.put("fullname", name);
        payload.put("email", a.email);
        payload.put("phone_code", phoneCode);
        payload.put("phone", phone);
        payload.put("country", country);
        payload.put("nationality", nationality);
        payload.put("position", position);
        payload.put("discipline", discipline);
        payload.put("dob", req.param("dob"));
        return s.ok(payload, "Thank you for registering. Your request is under review.");
    }

    private static StandInServer.Reply logout(StandInServer s, Req req) {
        if (req.user() == null) {
            return s.authFail();
        }
        s.state.revokeToken(req.token());
        // A Google ID token would stay good until it expires: it is refused from now on.
        revoked(s).add(req.token());
        return s.ok(new LinkedHashMap<>(), "You have been logged out");
    }

    // OTPs

    private static StandInServer.Reply sendEmailOtp(StandInServer s, Req req) {
        State.Account a = s.state.findByEmail(req.param("email", ""));
        if (a == null) {
            return refuse(s, "No account is registered with this e-mail address");
        } else if (!ownedBy(a, req)) {
            return refuse(s, "This e-mail address does not belong to your account");
        }
        boolean pin = "Yes".equalsIgnoreCase(req.param("is_pin_set", ""));
        s.issueOtp(a.email, pin ? PIN_OTP : EMAIL_OTP, pin ? "Reset your PIN" : "Verify your e-mail address");
        return s.ok(null, "We have sent a verification code to " + a.email);
    }

    /** The e-mail OTP (is_pin_set "Yes": the one for a PIN reset); the address counts as verified. */
    private static StandInServer.Reply verifyEmailOtp(StandInServer s, Req req) {
        State.Account a = s.state.findByEmail(req.param("email", ""));
        boolean pin = "Yes".equalsIgnoreCase(req.param("is_pin_set", "")) || req.path.endsWith("pin/verify");
        if (a == null || !ownedBy(a, req)) {
            return refuse(s, "No account is registered with this e-mail address");
        } else if (!s.state.checkOtp(a.email, pin ? PIN_OTP : EMAIL_OTP, req.param("otp", ""))) {
            return refuse(s, "The code is wrong or has expired");
        }
        JsonObject p = Records.profile(a);
        p.addProperty("email_otp_verified", 1);
        Map<String, Object> payload = new LinkedHashMap<>();
        for (String key : new String[]{"id", "first_name", "last_name", "email", "phone", "phone_code", "profile_img", "dob"}) {
            payload.put(key, p.has(key) ? str(p, key) : null);
        }
        payload.put("nationality", p.has("nationality_id") ? str(p, "nationality_id") : null);
        // A PIN reset needs no new session.
        payload.put("auth_token", pin ? null : s.state.issueToken(a));
        return s.ok(payload, pin ? "Your code is verified" : "Your e-mail address is verified");
    }

    private static String phoneAddress(Req req) {
        return "+" + req.param("phone_code", "").replaceAll("\\D", "") + req.param("phone", "").replaceAll("\\D", "");
    }

    private static State.Account mobileAccount(StandInServer s, Req req) {
        String id = req.param("user_id", "").trim();
        return id.matches("\\d+") && !id.equals("0") ? s.state.account(Long.parseLong(id)) : s.state.findByEmail(req.param("email", ""));
    }

    private static StandInServer.Reply sendMobileOtp(StandInServer s, Req req) {
        if (!req.param("phone", "").trim().matches("\\d{6,15}") || !req.param("phone_code", "").trim().matches("\\+?\\d{1,4}")) {
            return refuse(s, "Please enter a valid mobile number");
        } else if (mobileAccount(s, req) == null) {
            return refuse(s, "No account was found for this request");
        }
        s.issueOtp(phoneAddress(req), MOBILE_OTP, "Verify your mobile number");
        return s.ok(null, "We have sent a verification code to " + phoneAddress(req));
    }

    private static StandInServer.Reply verifyMobileOtp(StandInServer s, Req req) {
        State.Account a = mobileAccount(s, req);
        if (a == null) {
            return refuse(s, "No account was found for this request");
        } else if (!s.state.checkOtp(phoneAddress(req), MOBILE_OTP, req.param("otp", ""))) {
            return refuse(s, "The code is wrong or has expired");
        }
        JsonObject p = Records.profile(a);
        p.addProperty("phone", req.param("phone").replaceAll("\\D", ""));
        p.addProperty("phone_code", req.param("phone_code").replaceAll("\\D", ""));
        p.addProperty("mobile_verified", "1");
        return s.ok(null, "Your mobile number is verified");
    }

    // Passwords

    private static StandInServer.Reply forgotPassword(StandInServer s, Req req) {
        State.Account a = s.state.findByEmail(req.param("email", ""));
        if (a == null) {
            return refuse(s, "No account is registered with this e-mail address");
        }
        s.issueOtp(a.email, FORGOT_OTP, "Reset your password");
        return s.ok(null, "We have sent a verification code to " + a.email);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, long[]> resets(StandInServer s) {
        return (Map<String, long[]>) s.state.area("account").computeIfAbsent("resets", k -> new HashMap<String, long[]>());
    }

    /** The forgotten-password OTP: a reset token (account id, expiry) for the new password, which re-checks the OTP. */
    private static StandInServer.Reply verifyForgotOtp(StandInServer s, Req req, String field) {
        State.Account a = s.state.findByEmail(req.param("email", ""));
        if (a == null || !s.state.checkOtp(a.email, FORGOT_OTP, req.param("otp", ""), false)) {
            return refuse(s, "The code is wrong or has expired");
        }
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        long minutes = s.state.data("account").get("reset_minutes").getAsLong();
        resets(s).put(token, new long[]{a.id, System.currentTimeMillis() + minutes * 60_000});
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put(field, token);
        return s.ok(payload, "Your code is verified");
    }

    private static StandInServer.Reply resetPassword(StandInServer s, Req req) {
        State.Account a = s.state.findByEmail(req.param("email", ""));
        long[] reset = req.token() == null ? null : resets(s).get(req.token());
        if (a == null || reset == null || reset[0] != a.id || reset[1] < System.currentTimeMillis()
                || !s.state.checkOtp(a.email, FORGOT_OTP, req.param("otp", ""), false)) {
            return refuse(s, "Your password reset has expired. Please start again.");
        }
        String problem = passwordProblem(s, req.param("password", ""));
        if (problem != null) {
            return refuse(s, problem);
        }
        s.state.setPassword(a, req.param("password"));
        s.state.checkOtp(a.email, FORGOT_OTP, req.param("otp"));
        resets(s).remove(req.token());
        return s.ok(null, "Your password has been reset. Please log in with your new password.");
    }

    private static StandInServer.Reply updatePassword(StandInServer s, Req req) {
        State.Account a = req.user();
        if (a == null) {
            return s.authFail();
        } else if (!req.param("email", a.email).trim().equalsIgnoreCase(a.email)) {
            return refuse(s, "This e-mail address does not belong to your account");
        } else if (!a.hasPassword()) {
            return refuse(s, "You cannot change the password of a social login account");
        } else if (!s.state.checkPassword(a, req.param("old_password", ""))) {
            return refuse(s, "Your old password is incorrect");
        }
        String problem = passwordProblem(s, req.param("new_password", ""));
        if (problem != null) {
            return refuse(s, problem);
        }
        s.state.setPassword(a, req.param("new_password"));
        return s.ok(null, "Your password has been updated");
    }
}
