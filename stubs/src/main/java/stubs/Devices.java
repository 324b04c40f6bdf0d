// Stands in for the device and tag API (app/calvivio/UserDevicesApi: v1/{clientId}/user-devices).
// Device records and their tags are kept in memory per client; a second registration of a device is
// refused with 409 (the app then updates it), updates need an Authorization header, expired tags are dropped.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.StubServer.HttpError;
import stubs.StubServer.Req;
import stubs.StubServer.Res;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Devices implements StubServer.Backend {

    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> tags = new HashMap<>();

    @Override
    public Res handle(Req r) {
        if (r.is("POST", "v1/{clientId}/user-devices")) {
            JsonObject body = r.json();
            String deviceId = StubServer.str(body, "deviceId");
            if (deviceId == null || deviceId.isBlank()) throw new HttpError(400, "validation_error", "deviceId is required");
            if (devices.containsKey(key(r, deviceId))) throw new HttpError(409, "device_exists", "Device already registered");
            store(r, deviceId, body);
            return Res.json(201, Map.of("status", "success"));
        }
        if (r.is("PATCH", "v1/{clientId}/user-devices/{deviceId}")) {
            String auth = r.header("Authorization");
            if (auth == null || auth.isBlank()) throw new HttpError(401, "unauthorized", "Authorization required");
            JsonObject body = r.json();
            String deviceId = r.param("deviceId"), inBody = StubServer.str(body, "deviceId");
            if (inBody != null && !inBody.equals(deviceId)) throw new HttpError(400, "validation_error", "deviceId does not match the path");
            JsonObject old = devices.get(key(r, deviceId));
            if (old != null) for (Map.Entry<String, JsonElement> e : old.entrySet()) if (!body.has(e.getKey())) body.add(e.getKey(), e.getValue());
            store(r, deviceId, body);
            return Res.ok(Map.of("status", "success"));
        }
        if (r.is("GET", "v1/{clientId}/user-devices/{deviceId}")) return Res.data(device(r));
        if (r.is("GET", "v1/{clientId}/user-devices/{deviceId}/tags")) {
            device(r);
            JsonArray out = new JsonArray();
            LocalDateTime now = LocalDateTime.now();
            for (JsonObject t : tags.getOrDefault(key(r, r.param("deviceId")), Map.of()).values()) {
                String expiry = StubServer.str(t, "expiry");
                if (expiry == null || !Cricket.time(expiry).isBefore(now)) out.add(t);
            }
            JsonObject o = new JsonObject();
            o.add("data", out);
            return Res.ok(o);
        }
        if (r.is("DELETE", "v1/{clientId}/user-devices/{deviceId}/tags")) {
            device(r);
            Map<String, JsonObject> own = tags.getOrDefault(key(r, r.param("deviceId")), new HashMap<>());
            for (JsonElement name : r.json().getAsJsonArray("tagNames")) own.remove(name.getAsString());
            return Res.ok(Map.of("status", "success"));
        }
        return null;
    }

    private static String key(Req r, String deviceId) {
        return r.param("clientId") + "/" + deviceId;
    }

    private JsonObject device(Req r) {
        JsonObject d = devices.get(key(r, r.param("deviceId")));
        if (d == null) throw new HttpError(404, "device_not_found", "Unknown device " + r.param("deviceId"));
        return d;
    }

    private void store(Req r, String deviceId, JsonObject body) {
        Map<String, JsonObject> own = tags.computeIfAbsent(key(r, deviceId), k -> new LinkedHashMap<>());
        for (JsonObject t : StubServer.objects(body.get("tags"))) {
            String name = StubServer.str(t, "name");
            if (name == null || !t.has("value")) throw new HttpError(400, "validation_error", "a tag needs name and value");
            String expiry = StubServer.str(t, "expiry");
            if (expiry != null) Cricket.time(expiry);
            JsonObject tag = new JsonObject();
            tag.addProperty("name", name);
            tag.add("value", t.get("value"));
            tag.addProperty("expiry", expiry);
            own.put(name, tag);
        }
        body.addProperty("deviceId", deviceId);
        devices.put(key(r, deviceId), body);
    }
}
