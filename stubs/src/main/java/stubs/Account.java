// Stands in for the account server (AuthApi: oauth/token, users/*; ProfileService: v1/profile/me,
// v1/contactpreferences, v1/clientpreferences). Users, tokens, sent mails and preferences live in memory,
// seeded from seed/account.json. Access tokens are HS256 JWTs carrying the roles TokenResponse reads.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubs.StubServer.HttpError;
import stubs.StubServer.Req;
import stubs.StubServer.Res;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Account implements StubServer.Backend {

    static final String[] PROFILE_FIELDS = {"email", "minorId", "enabled", "firstName", "otherNames", "lastName", "birthDate",
            "gender", "address1", "address2", "town", "region", "country", "postcode", "contactNumber", "screenName", "profilePicture"};
    private static final byte[] SECRET = System.getProperty("stubs.secret", "stubs-secret").getBytes(StandardCharsets.UTF_8);
    private static final long TOKEN_SECONDS = Long.getLong("stubs.tokenSeconds", 3600);
    private static final long REFRESH_SECONDS = 30L * 24 * 3600;

    static final class User {
        int id;
        String password;
        boolean verified;
        int verifyMails, resetMails;
        final JsonObject profile = new JsonObject();
        final Map<String, JsonObject> contact = new HashMap<>();
        final Map<String, List<Integer>> favourite = new HashMap<>();

        String email() {
            return profile.get("email").getAsString();
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> refreshTokens = new HashMap<>();
    private final Map<String, String> mailTokens = new HashMap<>();
    private final List<JsonObject> mailbox = new ArrayList<>();
    private final JsonObject seed = StubServer.seed("account.json").getAsJsonObject();
    private int nextId = 1;

    Account() {
        for (JsonObject u : StubServer.objects(seed.get("users"))) {
            User user = newUser(StubServer.str(u, "email"), StubServer.str(u, "password"));
            user.verified = u.get("verified").getAsBoolean();
            for (String f : PROFILE_FIELDS) if (u.has(f)) user.profile.add(f, u.get(f));
        }
    }

    @Override
    public Res handle(Req r) {
        if (r.is("POST", "oauth/token")) return token(r.form());
        if (r.is("POST", "users/forgotPassword")) return forgotPassword(r);
        if (r.is("POST", "users/resetPassword")) return resetPassword(r.json());
        if (r.is("POST", "users/me/resendVerification")) return resendVerification(r);
        if (r.is("GET", "users/verify")) return verify(r.query("token"));
        if (r.is("GET", "mailbox")) return mailbox(r.query("to"));
        if (r.is("GET", "v1/profile/me")) return profile(user(r.header("Authorization")));
        if (r.is("PUT", "v1/profile/me")) return updateProfile(user(r.header("Authorization")), r.json());
        if (r.is("GET", "v1/contactpreferences")) return contactPreferences(user(r.header("Authorization")), clientId(r));
        if (r.is("POST", "v1/contactpreferences")) return updateContact(user(r.header("Authorization")), clientId(r), r);
        if (r.is("GET", "v1/clientpreferences/favouriteTeam")) return favouriteTeam(user(r.header("Authorization")), clientId(r));
        if (r.is("POST", "v1/clientpreferences")) return updateFavourite(user(r.header("Authorization")), clientId(r), r.json());
        return null;
    }

    // ---- oauth/token ----

    private Res token(Map<String, String> f) {
        String grant = f.get("grant_type");
        if (grant == null || grant.isBlank()) throw new HttpError(400, "missing_grant_type", "grant_type is required");
        String deviceId = f.get("deviceId");
        if (deviceId == null || deviceId.isBlank()) throw new HttpError(400, "device_id_missing", "deviceId is required");
        String clientId = f.get("client_id");
        if (f.containsKey("register_type") || grant.equals("register")) return register(f, clientId, deviceId);
        switch (grant) {
            case "anonymous":
                return issue(null, clientId, deviceId);
            case "password": {
                User u = find(f.get("username"));
                if (u == null || !u.password.equals(f.get("password")))
                    throw new HttpError(400, "bad_credentials", "Bad credentials");
                return issue(u, clientId, deviceId);
            }
            case "refresh_token": {
                JsonObject rt = refreshTokens.get(f.getOrDefault("refresh_token", ""));
                if (rt == null) throw new HttpError(400, "invalid_refresh_token", "Invalid refresh token");
                if (rt.get("exp").getAsLong() < now()) throw new HttpError(400, "expired_refresh_token", "Refresh token expired");
                String rtClient = StubServer.str(rt, "client");
                if (rtClient != null && clientId != null && !rtClient.equals(clientId))
                    throw new HttpError(400, "wrong_client_for_refresh_token", "Refresh token belongs to another client");
                refreshTokens.remove(f.get("refresh_token"));
                User u = rt.get("user").isJsonNull() ? null : byId(rt.get("user").getAsInt());
                if (!rt.get("user").isJsonNull() && u == null) throw new HttpError(400, "invalid_refresh_token", "User no longer exists");
                return issue(u, clientId, deviceId);
            }
            default:
                throw new HttpError(400, "unsupported_grant_type", "Unsupported grant type: " + grant);
        }
    }

    private Res register(Map<String, String> f, String clientId, String deviceId) {
        String email = f.getOrDefault("username", "").trim();
        String password = f.getOrDefault("password", "");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new HttpError(400, "invalid_email", "Invalid email address");
        if (password.length() < 8) throw new HttpError(400, "invalid_password", "Password must have at least 8 characters");
        if (find(email) != null) throw new HttpError(409, "account_already_exists", "An account with this email already exists");
        User u = newUser(email, password);
        sendMail(u, "verification", "users/verify?token=");
        return issue(u, clientId, deviceId);
    }

    private Res issue(User u, String clientId, String deviceId) {
        return Res.ok(tokenBody(u, clientId, deviceId));
    }

    /** A TokenResponse body {access_token, token_type, refresh_token, expires_in, scope, jti} for u (null = anonymous). */
    Map<String, Object> tokenBody(User u, String clientId, String deviceId) {
        String jti = UUID.randomUUID().toString();
        List<String> roles = new ArrayList<>();
        if (u == null) {
            roles.add("ROLE_ANONYMOUS_*");
        } else {
            roles.add("ROLE_USER_*");
            if (u.verified) roles.add("ROLE_VERIFIED_*");
            if (complete(u)) roles.add("ROLE_PROFILECOMPLETE_*");
        }
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", u == null ? "anonymous" : String.valueOf(u.id));
        if (u != null) claims.addProperty("user_name", u.email());
        if (clientId != null) claims.addProperty("client_id", clientId);
        claims.addProperty("deviceId", deviceId);
        claims.add("authorities", StubServer.GSON.toJsonTree(roles));
        claims.add("scope", StubServer.GSON.toJsonTree(List.of("read", "write")));
        claims.addProperty("jti", jti);
        claims.addProperty("iat", now());
        claims.addProperty("exp", now() + TOKEN_SECONDS);
        // The app reads the refresh token's expiry from it (a JWT, as the access token).
        JsonObject refreshClaims = new JsonObject();
        refreshClaims.addProperty("jti", UUID.randomUUID().toString());
        refreshClaims.addProperty("exp", now() + REFRESH_SECONDS);
        String refresh = sign(refreshClaims);
        JsonObject rt = new JsonObject();
        rt.addProperty("user", u == null ? null : u.id);
        rt.addProperty("client", clientId);
        rt.addProperty("exp", now() + REFRESH_SECONDS);
        refreshTokens.put(refresh, rt);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", sign(claims));
        body.put("token_type", "bearer");
        body.put("refresh_token", refresh);
        body.put("expires_in", TOKEN_SECONDS);
        body.put("scope", "read write");
        body.put("jti", jti);
        return body;
    }

    private static boolean complete(User u) {
        return notBlank(u.profile, "firstName") && notBlank(u.profile, "lastName");
    }

    private static boolean notBlank(JsonObject o, String f) {
        String v = StubServer.str(o, f);
        return v != null && !v.isBlank();
    }

    // ---- JWT (HS256) ----

    static String sign(JsonObject claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(StubServer.GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + b64.encodeToString(hmac(head + "." + body));
    }

    private static byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Checks an Authorization header "Bearer <jwt>" and returns its claims. */
    static JsonObject verifyBearer(String header) {
        if (header == null || header.isBlank()) throw new HttpError(401, "invalid_access_token", "Missing access token");
        String token = header.replaceFirst("(?i)^bearer\\s+", "").trim();
        String[] parts = token.split("\\.");
        JsonObject claims;
        try {
            if (parts.length != 3) throw new IllegalArgumentException();
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new HttpError(401, "malformed_access_token", "Malformed access token");
        }
        if (!MessageDigest.isEqual(hmac(parts[0] + "." + parts[1]), Base64.getUrlDecoder().decode(parts[2])))
            throw new HttpError(401, "invalid_access_token", "Invalid access token signature");
        if (claims.get("exp").getAsLong() < now()) throw new HttpError(401, "expired_access_token", "Access token expired");
        return claims;
    }

    /** The signed-in user of a request; anonymous tokens are refused. */
    User user(String header) {
        JsonObject claims = verifyBearer(header);
        if ("anonymous".equals(StubServer.str(claims, "sub")))
            throw new HttpError(401, "invalid_access_token", "An anonymous token cannot do this");
        User u = byId(claims.get("sub").getAsInt());
        if (u == null) throw new HttpError(404, "user_not_found", "User not found");
        return u;
    }

    User byId(int id) {
        for (User u : users.values()) if (u.id == id) return u;
        return null;
    }

    User find(String email) {
        return email == null ? null : users.get(email.trim().toLowerCase());
    }

    User newUser(String email, String password) {
        User u = new User();
        u.id = nextId++;
        u.password = password;
        u.profile.addProperty("id", u.id);
        u.profile.addProperty("email", email.trim());
        u.profile.addProperty("enabled", true);
        users.put(email.trim().toLowerCase(), u);
        return u;
    }

    static long now() {
        return Instant.now().getEpochSecond();
    }

    // ---- users/* and the mailbox ----

    private void sendMail(User u, String kind, String linkPath) {
        String token = UUID.randomUUID().toString();
        mailTokens.put(token, kind + ":" + u.email());
        JsonObject mail = new JsonObject();
        mail.addProperty("to", u.email());
        mail.addProperty("kind", kind);
        mail.addProperty("token", token);
        mail.addProperty("link", "/account/" + linkPath + token);
        mail.addProperty("sentAt", Instant.now().toString());
        mailbox.add(mail);
    }

    private Res forgotPassword(Req r) {
        String email = StubServer.str(r.json(), "email");
        if (email == null || !email.contains("@")) throw new HttpError(400, "invalid_email", "Invalid email address");
        User u = find(email);
        if (u == null) throw new HttpError(404, "user_not_found", "No account for " + email);
        if (++u.resetMails > 5) throw new HttpError(429, "max_reset_password_attempts", "Too many password reset emails");
        sendMail(u, "reset", "users/resetPassword?token=");
        return status("Password reset email sent to " + u.email());
    }

    private Res resetPassword(JsonObject body) {
        String kindEmail = mailTokens.remove(String.valueOf(StubServer.str(body, "token")));
        if (kindEmail == null || !kindEmail.startsWith("reset:")) throw new HttpError(400, "invalid_code", "Unknown reset token");
        String password = StubServer.str(body, "password");
        if (password == null || password.length() < 8) throw new HttpError(400, "invalid_password", "Password must have at least 8 characters");
        find(kindEmail.substring(6)).password = password;
        return status("Password changed");
    }

    private Res resendVerification(Req r) {
        User u = user(r.header("Authorization"));
        if (u.verified) throw new HttpError(400, "account_already_verified", "Account already verified");
        if (++u.verifyMails > 5) throw new HttpError(429, "max_verification_email_attempts", "Too many verification emails");
        sendMail(u, "verification", "users/verify?token=");
        return status("Verification email sent to " + u.email());
    }

    private Res verify(String token) {
        String kindEmail = mailTokens.remove(String.valueOf(token));
        if (kindEmail == null || !kindEmail.startsWith("verification:")) throw new HttpError(400, "invalid_code", "Unknown verification token");
        User u = find(kindEmail.substring(13));
        u.verified = true;
        return status(u.email());
    }

    private Res mailbox(String to) {
        JsonArray out = new JsonArray();
        for (JsonObject m : mailbox) if (to == null || m.get("to").getAsString().equalsIgnoreCase(to)) out.add(m);
        return Res.ok(out);
    }

    /** AuthResponse {status, data}. */
    private static Res status(String data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("data", data);
        return Res.ok(o);
    }

    // ---- v1/profile/me ----

    private Res profile(User u) {
        return Res.data(u.profile);
    }

    private Res updateProfile(User u, JsonObject body) {
        rename(body, "surname", "lastName");
        rename(body, "profileImage", "profilePicture");
        String email = StubServer.str(body, "email");
        if (email != null && !email.equalsIgnoreCase(u.email())) {
            if (find(email) != null) throw new HttpError(409, "email_already_used", "Email already in use");
            if (!email.contains("@")) throw new HttpError(400, "invalid_email", "Invalid email address");
        }
        String screenName = StubServer.str(body, "screenName");
        for (User other : users.values())
            if (other != u && screenName != null && screenName.equalsIgnoreCase(StubServer.str(other.profile, "screenName")))
                throw new HttpError(409, "screen_name_already_used", "Screen name already in use");
        String birthDate = StubServer.str(body, "birthDate");
        if (birthDate != null) {
            try {
                LocalDate.parse(birthDate.length() > 10 ? birthDate.substring(0, 10) : birthDate);
            } catch (RuntimeException e) {
                throw new HttpError(400, "validation_error", "birthDate must be yyyy-MM-dd");
            }
        }
        String oldKey = u.email().toLowerCase();
        for (String f : PROFILE_FIELDS) {
            JsonElement v = body.get(f);
            if (v != null && !v.isJsonNull()) u.profile.add(f, v);
        }
        users.remove(oldKey);
        users.put(u.email().toLowerCase(), u);
        return Res.data(u.profile);
    }

    private static void rename(JsonObject o, String from, String to) {
        if (o.has(from) && !o.has(to)) o.add(to, o.get(from));
    }

    // ---- contact and client preferences ----

    private static String clientId(Req r) {
        String id = r.query("clientId");
        if (id == null || id.isBlank()) throw new HttpError(400, "missing_client_id", "clientId is required");
        return id;
    }

    private JsonObject contactEntry(User u, String clientId) {
        return u.contact.computeIfAbsent(clientId, c -> {
            JsonObject t = seed.getAsJsonObject("contactPreferences").deepCopy();
            t.addProperty("client", c);
            JsonObject prefs = new JsonObject();
            prefs.addProperty("email", false);
            prefs.addProperty("set", false);
            t.add("preferences", prefs);
            return t;
        });
    }

    private Res contactPreferences(User u, String clientId) {
        JsonArray data = new JsonArray();
        for (String c : clientId.split(",")) data.add(contactEntry(u, c)); // clientId may list several
        return Res.data(data);
    }

    private Res updateContact(User u, String clientId, Req r) {
        JsonObject body = r.json();
        for (String f : new String[]{"email", "sms", "post"})
            if (!body.has(f) || !body.get(f).isJsonPrimitive() || !body.get(f).getAsJsonPrimitive().isBoolean())
                throw new HttpError(400, "validation_error", f + " must be true or false");
        JsonObject entry = contactEntry(u, clientId);
        String key = r.query("key");
        if (key != null && !key.equals(StubServer.str(entry, "key"))) throw new HttpError(400, "validation_error", "Unknown key " + key);
        JsonObject prefs = entry.getAsJsonObject("preferences");
        prefs.addProperty("email", body.get("email").getAsBoolean());
        prefs.addProperty("set", true);
        return Res.ok(Map.of("status", "success"));
    }

    private Res favouriteTeam(User u, String clientId) {
        List<Integer> chosen = u.favourite.getOrDefault(clientId, List.of());
        JsonArray options = new JsonArray();
        for (JsonObject o : StubServer.objects(seed.get("favouriteTeamOptions"))) {
            JsonObject copy = o.deepCopy();
            copy.addProperty("selected", chosen.contains(o.get("id").getAsInt()));
            options.add(copy);
        }
        JsonObject data = new JsonObject();
        data.add("options", options);
        return Res.data(data);
    }

    private Res updateFavourite(User u, String clientId, JsonObject body) {
        if (!body.has("selectedOptionIds") || !body.get("selectedOptionIds").isJsonArray())
            throw new HttpError(400, "validation_error", "selectedOptionIds must be a list");
        List<Integer> known = new ArrayList<>();
        for (JsonObject o : StubServer.objects(seed.get("favouriteTeamOptions"))) known.add(o.get("id").getAsInt());
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray("selectedOptionIds")) {
            if (!known.contains(e.getAsInt())) throw new HttpError(400, "validation_error", "Unknown option " + e);
            ids.add(e.getAsInt());
        }
        u.favourite.put(clientId, ids);
        return Res.ok(Map.of("status", "success"));
    }
}
