// Stands in for the analytics events API (analytics/events/EventsApi: POST v1/{clientId}/events, relative, with an
// Authorization header and body {events: [ApiEvent]}), under the analytics_base_url setting (/analytics/);
// GET lists what was stored, filtered and paged by the query.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.StubServer.HttpError;
import stubs.StubServer.Req;
import stubs.StubServer.Res;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each request is matched by method and path template, and anything else returns null. Events are
 * kept per client id in arrival order and keyed by eventId. A resent id counts toward received but
 * not stored. One event missing a required field rejects the whole batch.
 */
final class Analytics implements StubServer.Backend {

    private static final String[] REQUIRED = {"eventId", "eventType", "createdTimestamp", "sentTimestamp", "deviceId",
            "appVersion", "sourceSystem", "sourceSystemId"};
    private final Map<String, Map<String, JsonObject>> events = new HashMap<>();

    @Override
    public Res handle(Req r) {
        if (r.is("POST", "v1/{clientId}/events")) {
            String auth = r.header("Authorization");
            if (auth == null || auth.isBlank()) throw new HttpError(401, "unauthorized", "Authorization required");
            JsonElement list = r.json().get("events");
            if (list == null || !list.isJsonArray()) throw new HttpError(400, "validation_error", "events must be a list");
            List<JsonObject> batch = StubServer.objects(list);
            for (JsonObject e : batch)
                for (String f : REQUIRED)
                    if (StubServer.str(e, f) == null) throw new HttpError(400, "validation_error", "event is missing " + f);
            Map<String, JsonObject> stored = events.computeIfAbsent(r.param("clientId"), c -> new LinkedHashMap<>());
            int added = 0;
            for (JsonObject e : batch) if (stored.putIfAbsent(e.get("eventId").getAsString(), e) == null) added++;
            return Res.ok(Map.of("status", "success", "received", batch.size(), "stored", added));
        }
        if (r.is("GET", "v1/{clientId}/events")) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : events.getOrDefault(r.param("clientId"), Map.of()).values()) {
                boolean keep = true;
                for (String f : new String[]{"eventType", "deviceId", "sourceSystem"})
                    keep &= r.query(f) == null || r.query(f).equals(StubServer.str(e, f));
                if (keep) out.add(e);
            }
            int size = r.intQuery("size", 100), page = r.intQuery("page", 0);
            int first = Math.min(Math.max(page, 0) * Math.max(size, 1), out.size());
            return Res.data(out.subList(first, Math.min(first + Math.max(size, 1), out.size())));
        }
        return null;
    }
}
