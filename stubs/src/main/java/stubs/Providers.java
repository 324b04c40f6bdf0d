// Stands in for the four third-party sign-in servers of com/cysanix/auth/providers/*: Green4
// (/green4/), Purpose (/purpose/), SportsAlliance (/sportsalliance/) and Stream (/stream/). Each is a
// plain sign-in against the account server's users (seed user test@example.com / password123).
package stubs;

import com.google.gson.JsonObject;
import stubs.StubServer.Backend;
import stubs.StubServer.HttpError;
import stubs.StubServer.Req;
import stubs.StubServer.Res;

import java.time.Instant;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class Providers {

    private static final int SECONDS = 3600;
    private final Account account;
    private final Map<String, Integer> streamSessions = new HashMap<>();

    Providers(Account account) {
        this.account = account;
    }

    private Account.User signIn(String email, String password) {
        Account.User u = account.find(email);
        return u != null && u.password.equals(password) ? u : null;
    }

    private static String jwt(Account.User u, String issuer) {
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", String.valueOf(u.id));
        claims.addProperty("user_name", u.email());
        claims.addProperty("iss", issuer);
        claims.addProperty("iat", Account.now());
        claims.addProperty("exp", Account.now() + SECONDS);
        return Account.sign(claims);
    }

    /** POST Umbraco/Api/AuthenticationWebApi/Login, form username&password -> {JWTToken}. */
    Backend green4() {
        return r -> {
            if (!r.is("POST", "Umbraco/Api/AuthenticationWebApi/Login")) return null;
            Map<String, String> form = r.form();
            Account.User u = signIn(form.get("username"), form.get("password"));
            if (u == null) throw new HttpError(401, "bad_credentials", "Invalid username or password");
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("JWTToken", jwt(u, "green4"));
            return Res.ok(body);
        };
    }

    /** POST jwt-api/login {email_or_username, password} -> {token}. */
    Backend purpose() {
        return r -> {
            if (!r.is("POST", "jwt-api/login")) return null;
            JsonObject b = r.json();
            Account.User u = signIn(StubServer.str(b, "email_or_username"), StubServer.str(b, "password"));
            if (u == null) throw new HttpError(403, "bad_credentials", "Invalid username or password");
            return Res.ok(Map.of("token", jwt(u, "purpose")));
        };
    }

    /** v1/login, v1/login/elratec and v1/authentication/socialsignin/{optaId}, all in a {data, status} envelope. */
    Backend sportsAlliance() {
        return r -> {
            if (r.is("POST", "v1/login")) {
                JsonObject b = r.json();
                Account.User u = signIn(StubServer.str(b, "email"), StubServer.str(b, "password"));
                if (u == null) throw new HttpError(401, "bad_credentials", "Invalid email or password");
                return Res.data(saLogin(u));
            }
            if (r.is("POST", "v1/login/elratec")) {
                // body {token, deviceId, optaId}: trades a SportsAlliance access token for an account-server token
                JsonObject b = r.json();
                JsonObject claims = Account.verifyBearer(StubServer.str(b, "token"));
                Account.User u = account.byId(claims.get("sub").getAsInt());
                if (u == null) throw new HttpError(404, "user_not_found", "User not found");
                return Res.data(account.tokenBody(u, StubServer.str(b, "optaId"), String.valueOf(StubServer.str(b, "deviceId"))));
            }
            if (r.is("POST", "v1/authentication/socialsignin/{optaId}")) {
                Map<String, String> f = r.form();
                String email = f.get("Email");
                if (email == null || !email.contains("@") || f.getOrDefault("AccessToken", "").isBlank())
                    throw new HttpError(400, "validation_error", "Email and AccessToken are required");
                Account.User u = account.find(email);
                if (u == null) {
                    u = account.newUser(email, UUID.randomUUID().toString());
                    u.verified = true;
                    u.profile.addProperty("firstName", f.get("Forename"));
                    u.profile.addProperty("lastName", f.get("Surname"));
                }
                return Res.data(saLogin(u));
            }
            return null;
        };
    }

    private static Map<String, Object> saLogin(Account.User u) {
        Instant now = Instant.now();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("access_token", jwt(u, "sportsalliance"));
        d.put("token_type", "bearer");
        d.put("expires_in", SECONDS);
        d.put("refresh_token", UUID.randomUUID().toString());
        d.put("audience", "app");
        d.put("username", u.email());
        d.put("access_token_issued_utc", now.toString());
        d.put("access_token_expires_utc", now.plusSeconds(SECONDS).toString());
        d.put("refresh_token_issued_utc", now.toString());
        d.put("refresh_token_expires_utc", now.plusSeconds(30L * 24 * 3600).toString());
        return d;
    }

    /** POST v1/session/start/, form emailaddress&password: a failed sign-in answers 200 with no session, as the app expects. */
    Backend stream() {
        return r -> {
            if (!r.is("POST", "v1/session/start")) return null;
            Map<String, String> form = r.form();
            Account.User u = signIn(form.get("emailaddress"), form.get("password"));
            Map<String, Object> body = new LinkedHashMap<>();
            if (u == null) {
                body.put("AuthenticationToken", "");
                body.put("CurrentCustomerSession", null);
                body.put("PageUrl", null);
                return Res.ok(body);
            }
            String session = UUID.randomUUID().toString();
            streamSessions.put(session, u.id);
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("Id", session);
            s.put("CustomerId", String.valueOf(u.id));
            body.put("AuthenticationToken", jwt(u, "stream"));
            body.put("CurrentCustomerSession", s);
            body.put("PageUrl", null);
            return Res.ok(body).header("Set-Cookie", "StreamSession=" + session + "; Path=/; HttpOnly");
        };
    }
}
