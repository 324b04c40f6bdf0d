// Stands in for the ticketing API (api/TicketsWalletApi, ClientConfigApi, NfcApi, MembershipApi, WaiverApi:
// v1/...). One wallet kept in memory for whoever sends an Authorization header: tickets for three events
// (dates are day offsets from today; one today, inside the barcode window), a season ticket and a membership,
// a waiver, accounts and links.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.StubServer.HttpError;
import stubs.StubServer.Req;
import stubs.StubServer.Res;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Tickets implements StubServer.Backend {

    private final JsonObject seed = StubServer.seed("tickets.json").getAsJsonObject();
    private final Map<String, JsonObject> tickets = new LinkedHashMap<>();
    private final Map<String, String> transferCodes = new LinkedHashMap<>();
    private final Map<String, JsonObject> waivers = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> linked = new LinkedHashMap<>();
    private final JsonArray pending = new JsonArray();
    private int nextCode = 604661760; // 10 * 36^5: codes are six base-36 characters ("A00000" on), as the app takes them

    Tickets() {
        Map<String, JsonObject> events = new LinkedHashMap<>();
        for (JsonObject e : StubServer.objects(seed.get("events"))) events.put(StubServer.str(e, "sourceSystemEventId"), e);
        for (JsonObject t : StubServer.objects(seed.get("tickets"))) {
            JsonObject e = events.get(StubServer.str(t, "event"));
            JsonObject out = t.deepCopy();
            out.remove("event");
            LocalDate day = LocalDate.now().plusDays(e.get("day").getAsInt());
            out.addProperty("eventName", StubServer.str(e, "eventName"));
            out.addProperty("eventStart", at(day, StubServer.str(e, "start")));
            out.addProperty("eventEnd", at(day, StubServer.str(e, "end")));
            for (String k : new String[]{"sourceSystemEventId", "sourceSystemVenueId", "sourceSystemVenueName"}) out.add(k, e.get(k));
            out.add("metadata", e.get("metadata"));
            out.addProperty("sourceSystem", "box-office");
            out.addProperty("sourceSystemCustomerId", "100234");
            out.addProperty("ownerId", 100234);
            out.addProperty("currentOwnerId", 100234);
            out.addProperty("linearBarcodeType", "CODE_128");
            out.addProperty("matrixBarcodeType", "QR_CODE");
            out.addProperty("pendingTransfers", false);
            out.addProperty("barcodeVisibilityWindow", 24);
            tickets.put(StubServer.str(out, "id"), out);
        }
        for (JsonObject a : StubServer.objects(seed.get("linkedAccounts"))) linked.put(a.get("id").getAsInt(), a);
    }

    private static String at(LocalDate day, String time) {
        return day.atTime(LocalTime.parse(time)).atOffset(ZoneOffset.UTC).toString();
    }

    @Override
    public Res handle(Req r) {
        if (r.is("GET", "v1/clients/{clientKey}")) return Res.data(matching(seed.get("clients"), r.param("clientKey")));
        if (r.is("POST", "v1/accounts/link-requests")) return requestLink(r.json());
        if (r.path.startsWith("v1/")) auth(r);
        if (r.is("GET", "v1/client-configs")) return Res.data(seed.get("clientConfigs"));
        if (r.is("GET", "v1/tickets")) {
            if (r.query("deviceId") == null) throw new HttpError(400, "validation_error", "deviceId is required");
            return Res.data(List.copyOf(tickets.values()));
        }
        if (r.is("POST", "v1/tickets/{ticketId}/activate")) {
            JsonObject t = ticket(r);
            if (!"BARCODE_ACTIVATED".equals(StubServer.str(t, "status"))) {
                t.addProperty("barcode", "88" + Math.abs(t.get("id").getAsString().hashCode()));
                t.addProperty("status", "BARCODE_ACTIVATED");
            }
            return Res.data(Map.of("linearBarcodeType", StubServer.str(t, "linearBarcodeType"), "barcode", StubServer.str(t, "barcode")));
        }
        if (r.is("POST", "v1/tickets/{ticketId}/transfer-code")) {
            JsonObject t = ticket(r);
            if (!t.get("transferable").getAsBoolean()) throw new HttpError(409, "not_transferable", "This ticket cannot be transferred");
            String code = Integer.toString(nextCode++, 36).toUpperCase();
            transferCodes.put(code, StubServer.str(t, "id"));
            t.addProperty("pendingTransfers", true);
            return Res.data(Map.of("code", code));
        }
        if (r.is("POST", "v1/tickets/transfers/accept")) {
            String id = transferCodes.remove(String.valueOf(StubServer.str(r.json(), "code")).toUpperCase());
            if (id == null) throw new HttpError(404, "invalid_code", "Unknown or used transfer code");
            tickets.get(id).addProperty("pendingTransfers", false);
            return Res.ok(Map.of("status", "success"));
        }
        if (r.is("GET", "v1/tickets/{ticketId}/nfc-pass")) return Res.data(Map.of("url", pass(r, "nfc")));
        if (r.is("GET", "v1/tickets/{ticketId}/wallet-pass")) return Res.data(Map.of("url", pass(r, "wallet")));
        if (r.is("GET", "v1/tickets/{ticketId}/waiver")) {
            ticket(r);
            return Res.data(waivers.get(r.param("ticketId")));
        }
        if (r.is("POST", "v1/tickets/{ticketId}/waiver")) {
            ticket(r);
            JsonObject body = r.json();
            if (!body.has("questions") || !body.get("questions").isJsonArray()) throw new HttpError(400, "validation_error", "questions are required");
            waivers.put(r.param("ticketId"), body);
            return Res.data(body);
        }
        if (r.is("GET", "v1/waivers")) return Res.data(seed.get("waiver"));
        if (r.is("GET", "v1/memberships")) return Res.data(seed.get("memberships"));
        if (r.is("GET", "v1/accounts")) return Res.data(matching(seed.get("accounts"), r.query("email")));
        if (r.is("GET", "v1/account-links")) return Res.data(seed.get("accounts"));
        if (r.is("POST", "v1/account-links/{accountLinkId}/sso")) {
            for (JsonObject a : StubServer.objects(seed.get("accounts"))) {
                if (r.param("accountLinkId").equals(StubServer.str(a, "sourceSystemUserId"))) {
                    return Res.data(Map.of("url", "http://127.0.0.1:8765/tickets/sso/" + r.param("accountLinkId")));
                }
            }
            throw new HttpError(404, "account_not_found", "Unknown account " + r.param("accountLinkId"));
        }
        if (r.is("GET", "v1/linked-accounts")) return Res.data(List.copyOf(linked.values()));
        if (r.is("GET", "v1/linked-accounts/pending")) return Res.data(pending);
        if (r.is("PATCH", "v1/linked-accounts/{accountId}")) {
            JsonObject a = account(r);
            JsonElement alias = r.json().get("alias");
            if (alias == null) throw new HttpError(400, "validation_error", "alias is required");
            a.add("alias", alias);
            return Res.ok(Map.of("status", "success"));
        }
        if (r.is("DELETE", "v1/linked-accounts/{accountId}")) {
            linked.remove(account(r).get("id").getAsInt());
            return Res.ok(Map.of("status", "success"));
        }
        return null;
    }

    private static void auth(Req r) {
        String auth = r.header("Authorization");
        if (auth == null || auth.isBlank()) throw new HttpError(401, "unauthorized", "Authorization required");
    }

    /** The seed entries whose clientId or email equals the value. */
    private static JsonArray matching(JsonElement list, String value) {
        JsonArray out = new JsonArray();
        for (JsonObject o : StubServer.objects(list)) {
            if (value != null && (value.equalsIgnoreCase(StubServer.str(o, "clientId")) || value.equalsIgnoreCase(StubServer.str(o, "email")))) out.add(o);
        }
        return out;
    }

    /** A link request: the account is confirmed from a mail to its address, so it waits as pending. */
    private Res requestLink(JsonObject body) {
        String email = StubServer.str(body, "email");
        if (email == null || !email.contains("@")) throw new HttpError(400, "validation_error", "email is required");
        JsonObject link = new JsonObject();
        link.addProperty("code", Integer.toString(nextCode++, 36).toUpperCase());
        link.addProperty("verificationEmail", email);
        pending.add(link);
        JsonObject out = new JsonObject();
        out.addProperty("email", email);
        out.add("sourceSystemId", body.get("sourceSystemId"));
        out.add("sourceSystemUserId", body.get("sourceSystemUserId"));
        out.addProperty("linked", false);
        return Res.data(out);
    }

    private JsonObject ticket(Req r) {
        JsonObject t = tickets.get(r.param("ticketId"));
        if (t == null) throw new HttpError(404, "ticket_not_found", "Unknown ticket " + r.param("ticketId"));
        return t;
    }

    private String pass(Req r, String kind) {
        ticket(r);
        return "http://127.0.0.1:8765/tickets/passes/" + kind + "/" + r.param("ticketId");
    }

    private JsonObject account(Req r) {
        JsonObject a;
        try {
            a = linked.get(Integer.parseInt(r.param("accountId")));
        } catch (NumberFormatException e) {
            a = null;
        }
        if (a == null) throw new HttpError(404, "account_not_found", "Unknown linked account " + r.param("accountId"));
        return a;
    }
}
