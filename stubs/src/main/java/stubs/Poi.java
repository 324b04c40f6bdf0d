// Stands in for the map-points API (poi/PoiService: GET /poi/{path}, a list of Poi {lat, lon, type, name,
// tags, description, imageUrl}). Point sets are keyed by path, seeded from seed/poi.json; ?type= and ?tag=
// filter them, POST adds a point to a set.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.StubServer.HttpError;
import stubs.StubServer.Req;
import stubs.StubServer.Res;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Poi implements StubServer.Backend {

    private final Map<String, JsonArray> sets = new LinkedHashMap<>();

    Poi() {
        for (Map.Entry<String, JsonElement> e : StubServer.seed("poi.json").getAsJsonObject().entrySet())
            sets.put(e.getKey(), e.getValue().getAsJsonArray());
    }

    @Override
    public Res handle(Req r) {
        String path = StubServer.decode(r.path).replaceAll("^/+|/+$", "");
        if (r.method.equals("GET")) {
            JsonArray set = sets.get(path);
            if (set == null) throw new HttpError(404, "not_found", "No points at " + path);
            List<String> types = r.query("type") == null ? null : Arrays.asList(r.query("type").split(","));
            JsonArray out = new JsonArray();
            for (JsonObject p : StubServer.objects(set)) {
                boolean keep = types == null || types.contains(StubServer.str(p, "type"));
                if (r.query("tag") != null) keep &= p.has("tags") && p.getAsJsonArray("tags").contains(new com.google.gson.JsonPrimitive(r.query("tag")));
                if (keep) out.add(p);
            }
            return Res.ok(out);
        }
        if (r.method.equals("POST")) {
            JsonObject p = r.json();
            for (String f : new String[]{"lat", "lon"})
                if (!p.has(f) || !p.get(f).isJsonPrimitive() || !p.get(f).getAsJsonPrimitive().isNumber())
                    throw new HttpError(400, "validation_error", f + " must be a number");
            if (StubServer.str(p, "type") == null) throw new HttpError(400, "validation_error", "type is required");
            sets.computeIfAbsent(path, k -> new JsonArray()).add(p);
            return Res.json(201, p);
        }
        return null;
    }
}
