// Stand-in for the app's lost REST/ERP server: its in-memory state (accounts with salted password
// hashes, tokens, OTPs, per-user data, and each area's data file as loaded).
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public final class State {

    /** A field of a JSON object as trimmed text ("" when missing, null or not a value). */
    static String str(JsonObject o, String key) {
        com.google.gson.JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }

    /** A field as a whole number (0 when missing or not one). */
    static long number(JsonObject o, String key) {
        try {
            return Long.parseLong(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static final long OTP_VALID_MS = 10 * 60 * 1000L;

    public static final class Account {
        public final long id;
        public String email;
        private byte[] salt;
        private byte[] hash;
        /** Per-user data kept by the areas (profile, favourites, applications, ...). */
        public final Map<String, Object> data = new LinkedHashMap<>();

        Account(long id, String email) {
            this.id = id;
            this.email = email;
        }

        public boolean hasPassword() {
            return hash != null;
        }
    }

    private static final class Otp {
        final String code;
        final long expires;

        Otp(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, JsonObject> data = new HashMap<>();
    private final Map<String, Map<String, Object>> areas = new HashMap<>();
    private long nextId = 1;

    // Area data

    /** Loads standin/<area>.json from the class path into the state and returns it. */
    public synchronized JsonObject seed(String area) {
        String name = "/standin/" + area + ".json";
        try (InputStream in = State.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("Missing data file " + name);
            }
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            data.put(area, json);
            return json;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The live data of an area, as seeded (tests may change it). */
    public synchronized JsonObject data(String area) {
        return data.get(area);
    }

    /** Server-wide values an area keeps besides its data file (lists that grow, counters, ...). */
    public synchronized Map<String, Object> area(String area) {
        return areas.computeIfAbsent(area, k -> new LinkedHashMap<>());
    }

    // Accounts and passwords

    public synchronized Account createAccount(String email, String password) {
        Account a = new Account(nextId++, email.trim());
        if (password != null) {
            setPassword(a, password);
        }
        accounts.put(a.id, a);
        return a;
    }

    public synchronized Account account(long id) {
        return accounts.get(id);
    }

    public synchronized Account findByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (Account a : accounts.values()) {
            if (a.email.equalsIgnoreCase(email.trim())) {
                return a;
            }
        }
        return null;
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    public synchronized void setPassword(Account a, String password) {
        a.salt = new byte[16];
        random.nextBytes(a.salt);
        a.hash = hash(password, a.salt);
    }

    public synchronized boolean checkPassword(Account a, String password) {
        return a != null && a.hash != null && password != null && MessageDigest.isEqual(a.hash, hash(password, a.salt));
    }

    private static byte[] hash(String password, byte[] salt) {
        try {
            KeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // Tokens

    public synchronized String issueToken(Account a) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        tokens.put(token, a.id);
        return token;
    }

    /** Accepts a token issued elsewhere (a social sign-in token, which getHeaderWithAuth sends) for `a`. */
    public synchronized void bindToken(String token, Account a) {
        tokens.put(token, a.id);
    }

    /** The account of a token not issued or bound here (a sign-in service's own token, checked each time), or null. */
    public java.util.function.Function<String, Account> foreignTokens;

    public synchronized Account byToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        if (id == null && token != null && foreignTokens != null) {
            return foreignTokens.apply(token);
        }
        return id == null ? null : accounts.get(id);
    }

    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    public synchronized void revokeTokens(Account a) {
        tokens.values().removeIf(id -> id == a.id);
    }

    // OTPs (sent through StandInServer.issueOtp, which records them in the Outbox)

    synchronized String newOtp(String to, String kind) {
        String code = String.format("%06d", random.nextInt(1000000));
        otps.put(otpKey(to, kind), new Otp(code, System.currentTimeMillis() + OTP_VALID_MS));
        return code;
    }

    /** True when `code` is the live OTP of this kind for `to`; a matching OTP is used up. */
    public boolean checkOtp(String to, String kind, String code) {
        return checkOtp(to, kind, code, true);
    }

    /** As checkOtp, keeping a matching OTP when `consume` is false (a later step checks it again). */
    public synchronized boolean checkOtp(String to, String kind, String code, boolean consume) {
        Otp otp = otps.get(otpKey(to, kind));
        if (otp == null || code == null || otp.expires < System.currentTimeMillis() || !otp.code.equals(code.trim())) {
            return false;
        }
        if (consume) {
            otps.remove(otpKey(to, kind));
        }
        return true;
    }

    private static String otpKey(String to, String kind) {
        return kind + "|" + (to == null ? "" : to.trim().toLowerCase());
    }
}
