// Stands in for the crash-reporting host (Sentry's envelope endpoint; the app's DSN setting sentry_dsn names it):
// POST /sentry/api/{projectId}/envelope/ with an X-Sentry-Auth header, the envelope plain or gzip-compressed. Keeps the
// event items of the envelopes it receives, per project; GET /sentry/api/{projectId}/events lists them.
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubs.StubServer.HttpError;
import stubs.StubServer.Req;
import stubs.StubServer.Res;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

final class CrashReports implements StubServer.Backend {

    private final Map<String, List<JsonObject>> events = new HashMap<>();

    @Override
    public Res handle(Req r) throws IOException {
        if (r.is("POST", "api/{project}/envelope")) {
            String auth = r.header("X-Sentry-Auth");
            if (auth == null || !auth.contains("sentry_key=")) throw new HttpError(401, "unauthorized", "X-Sentry-Auth with sentry_key required");
            byte[] body = "gzip".equalsIgnoreCase(r.header("Content-Encoding"))
                    ? new GZIPInputStream(new ByteArrayInputStream(r.body)).readAllBytes() : r.body;
            // the envelope's header line, then each item: a header line and its payload (of the header's length, else one line)
            int pos = lineEnd(body, 0) + 1;
            List<JsonObject> kept = events.computeIfAbsent(r.param("project"), p -> new ArrayList<>());
            while (pos < body.length) {
                int end = lineEnd(body, pos);
                String header = new String(body, pos, end - pos, StandardCharsets.UTF_8).trim();
                pos = end + 1;
                if (header.isEmpty()) continue;
                JsonObject item = JsonParser.parseString(header).getAsJsonObject();
                int length = item.has("length") ? item.get("length").getAsInt() : lineEnd(body, pos) - pos;
                byte[] payload = Arrays.copyOfRange(body, Math.min(pos, body.length), Math.min(pos + length, body.length));
                pos += length + 1;
                if ("event".equals(StubServer.str(item, "type")))
                    kept.add(JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject());
            }
            return Res.ok(Map.of("status", "success"));
        }
        if (r.is("GET", "api/{project}/events")) return Res.data(events.getOrDefault(r.param("project"), List.of()));
        return null;
    }

    private static int lineEnd(byte[] body, int from) {
        for (int i = from; i < body.length; i++) if (body[i] == '\n') return i;
        return body.length;
    }
}
