// Stands in for the CMS (com/cysanix/bridge/core/data/Bridge*Service, base URL setting bridge_base_url -> /cms/):
// articles filtered by category, tags, ids and linked ids and paged; categories; feeds; polls with one vote per
// token; campaigns (each execution counted); forms; live blogs. Seed: seed/cms.json (dates are day offsets from
// now). Every object is written with exactly the keys of the app's DTOs (absent ones as null), since the app
// decodes with the default Json (no unknown keys, nullable keys present). Served for any client id.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import stubs.StubServer.HttpError;
import stubs.StubServer.Req;
import stubs.StubServer.Res;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * handle tries each route in turn and returns null when none matches. Every response is rebuilt
 * from the seed through pick, which copies the listed keys and fills absent ones with null.
 * Categories and polls are indexed by id once at construction, while forms and live blogs are
 * re-indexed on each request. A vote is recorded per poll and bearer token, and it raises the
 * option's count in the seed object itself, so later reads show it. Each campaign returned bumps
 * its execution counter. Seed day offsets become UTC timestamps truncated to the hour, counted
 * back for daysAgo and forward otherwise.
 */
final class Cms implements StubServer.Backend {

    private static final String[] BLOCK = {"title", "text", "contentType", "content", "author", "image", "link", "deepLink",
            "imageThumbnail", "videoThumbnail", "isWhiteList", "sourceSystem", "sourceSystemId", "isHtml", "metadata", "summary",
            "pollId", "formId", "openInNewTab", "sponsor"};
    private static final String[] BLOCK_LISTS = {"children", "countries", "appearance", "articleIds", "categoryIds", "linkedIds", "tags", "platforms"};
    private static final String[] SOURCE = {"text", "sourceSystem", "sourceSystemId", "overwriteEnabled"};
    private static final String[] SPONSOR = {"text", "imageUrl", "linkUrl"};

    private final JsonObject seed = StubServer.seed("cms.json").getAsJsonObject();
    private final Map<String, JsonObject> categories = index("categories");
    private final Map<String, JsonObject> polls = index("polls");
    /** poll id -> token -> option id */
    private final Map<String, Map<String, String>> votes = new HashMap<>();
    private final Map<String, Integer> executions = new HashMap<>();

    @Override
    public Res handle(Req r) {
        if (r.is("GET", "v1/{clientId}/articles/grouped")) {
            Map<String, List<JsonObject>> out = new LinkedHashMap<>();
            for (String id : list(r.query("categoryIds")))
                out.put(id, seedArticles().stream().filter(a -> list(a, "categories").contains(id)).limit(r.intQuery("groupSize", 5)).collect(Collectors.toList()));
            return Res.data(out);
        }
        if (r.is("GET", "v1/{clientId}/articles/slug/{slug}")) return articleResponse(r, a -> r.param("slug").equals(StubServer.str(a, "slug")));
        if (r.is("GET", "v1/{clientId}/articles/{id}")) return articleResponse(r, a -> r.param("id").equals(StubServer.str(a, "id")));
        if (r.is("GET", "v1/{clientId}/articles")) {
            List<String> cats = list(r.query("categoryId")), tags = repeated(r, "tags"), ids = list(r.query("articleId"));
            List<String> excluded = list(r.query("excludedTags"));
            Predicate<JsonObject> linked = linked(r.query("linkedIds"), r.query("linkedIdsOperator"));
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject a : seedArticles()) {
                List<String> own = list(a, "tags");
                if (!cats.isEmpty() && list(a, "categories").stream().noneMatch(cats::contains)) continue;
                if (!tags.isEmpty() && own.stream().noneMatch(tags::contains)) continue;
                if (own.stream().anyMatch(excluded::contains) || (!ids.isEmpty() && !ids.contains(StubServer.str(a, "id")))) continue;
                if (linked.test(a)) hits.add(a);
            }
            hits.sort((x, y) -> Integer.compare(x.get("daysAgo").getAsInt(), y.get("daysAgo").getAsInt()));
            if (String.valueOf(r.query("sort")).endsWith("asc")) java.util.Collections.reverse(hits);
            return Res.data(Map.of("articles", page(hits, r.intQuery("page", 0), r.intQuery("size", 20)).stream().map(a -> article(r, a)).collect(Collectors.toList())));
        }
        if (r.is("GET", "v1/feeds/{id}/articles")) {
            JsonArray ids = seed.getAsJsonObject("feeds").getAsJsonArray(r.param("id"));
            if (ids == null) throw new HttpError(404, "not_found", "No feed " + r.param("id"));
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement id : ids) seedArticles().stream().filter(a -> id.getAsString().equals(StubServer.str(a, "id"))).forEach(hits::add);
            return Res.data(Map.of("articles", page(hits, r.intQuery("page", 0), r.intQuery("size", 20)).stream().map(a -> article(r, a)).collect(Collectors.toList())));
        }
        if (r.is("GET", "v1/{clientId}/categories")) {
            List<String> tags = list(r.query("tags"));
            return Res.data(categories.values().stream().filter(c -> tags.isEmpty() || list(c, "tags").stream().anyMatch(tags::contains))
                    .map(c -> category(r, c)).collect(Collectors.toList()));
        }
        if (r.is("GET", "v1/{clientId}/categories/{id}")) return Res.data(category(r, found(categories, r.param("id"))));
        if (r.is("GET", "v1/polls/{pollId}")) return Res.data(poll(found(polls, r.param("pollId")), token(r, false)));
        if (r.is("POST", "v1/polls/{pollId}/vote")) {
            JsonObject p = found(polls, r.param("pollId"));
            String token = token(r, true), answer = StubServer.str(r.json(), "answerId");
            JsonObject option = StubServer.objects(p.get("options")).stream().filter(o -> StubServer.str(o, "id").equals(answer)).findFirst()
                    .orElseThrow(() -> new HttpError(400, "validation_error", "No option " + answer));
            Map<String, String> own = votes.computeIfAbsent(r.param("pollId"), k -> new HashMap<>());
            if (own.containsKey(token)) throw new HttpError(409, "already_voted", "This user has voted on this poll");
            if (!open(p)) throw new HttpError(400, "poll_closed", "The poll is not open");
            own.put(token, answer);
            option.addProperty("votes", option.get("votes").getAsInt() + 1);
            return Res.data(poll(p, token));
        }
        if (r.is("GET", "v1/{clientId}/polls")) {
            List<String> tags = list(r.query("tags"));
            Predicate<JsonObject> linked = linked(r.query("linkedIds"), null);
            String type = r.query("type"), token = token(r, false);
            List<JsonObject> hits = polls.values().stream().filter(p -> (tags.isEmpty() || list(p, "tags").stream().anyMatch(tags::contains))
                    && linked.test(p) && (type == null || type.equals(pollType(p)))).collect(Collectors.toList());
            return Res.data(page(hits, r.intQuery("page", 0), r.intQuery("pageSize", 20)).stream().map(p -> poll(p, token)).collect(Collectors.toList()));
        }
        if (r.is("GET", "v1/{clientId}/campaigns/{campaignId}/execute")) {
            token(r, false);
            JsonObject c = StubServer.objects(seed.get("campaigns")).stream().filter(x -> r.param("campaignId").equals(StubServer.str(x.getAsJsonObject("campaign"), "id")))
                    .findFirst().orElseThrow(() -> new HttpError(404, "not_found", "No campaign " + r.param("campaignId")));
            return Res.data(campaign(c));
        }
        if (r.is("GET", "v1/{clientId}/campaigns/execute")) {
            token(r, false);
            List<String> tags = list(r.query("tags")), cats = list(r.query("categoryIds"));
            Predicate<JsonObject> linked = linked(r.query("linkedIds"), r.query("linkedIdsOperator"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : StubServer.objects(seed.get("campaigns"))) {
                JsonObject meta = c.getAsJsonObject("campaign");
                if (!tags.isEmpty() && list(meta, "tags").stream().noneMatch(tags::contains)) continue;
                if (!cats.isEmpty() && list(meta, "categories").stream().noneMatch(cats::contains)) continue;
                if (linked.test(meta)) out.add(campaign(c));
            }
            return Res.data(out);
        }
        if (r.is("GET", "v1/{clientId}/forms/{formId}")) {
            JsonObject f = found(index("forms"), r.param("formId"));
            JsonObject o = pick(f, "id", "title", "description", "theme", "heroMedia");
            o.addProperty("clientId", r.param("clientId"));
            o.addProperty("publishFrom", date(f, "daysFrom"));
            o.addProperty("publishTo", date(f, "daysTo"));
            return Res.data(o);
        }
        if (r.is("GET", "v1/{clientId}/live-blogs/{id}")) return Res.data(liveBlog(found(index("liveBlogs"), r.param("id"))));
        if (r.is("GET", "v1/{clientId}/live-blogs")) {
            List<String> tags = list(r.query("tags"));
            String title = r.query("title"), query = r.query("query");
            List<JsonObject> hits = index("liveBlogs").values().stream().filter(l -> (tags.isEmpty() || list(l, "tags").stream().anyMatch(tags::contains))
                    && (title == null || String.valueOf(StubServer.str(l, "title")).contains(title))
                    && (query == null || (StubServer.str(l, "title") + " " + StubServer.str(l, "summary")).contains(query))).collect(Collectors.toList());
            return Res.data(page(hits, r.intQuery("page", 0), r.intQuery("size", 20)).stream().map(this::liveBlog).collect(Collectors.toList()));
        }
        if (r.is("GET", "img/{file}") || r.is("GET", "images/{file}")) return placeholderImage();
        return null;
    }

    /** The picture served for every image the seed and the app's settings name: a solid grey square PNG made here (no art is served). */
    private static final byte[] PLACEHOLDER = placeholder();

    static Res placeholderImage() {
        return new Res(200, "image/png", PLACEHOLDER);
    }

    private static byte[] placeholder() {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, 0xB0B0B0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** How many times a campaign was executed (for tests). */
    int executions(String campaignId) {
        return executions.getOrDefault(campaignId, 0);
    }

    private Res articleResponse(Req r, Predicate<JsonObject> match) {
        JsonObject a = seedArticles().stream().filter(match).findFirst().orElseThrow(() -> new HttpError(404, "not_found", "No article"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("article", article(r, a));
        out.put("categories", null);
        return Res.data(out);
    }

    private List<JsonObject> seedArticles() {
        return StubServer.objects(seed.get("articles"));
    }

    private JsonObject article(Req r, JsonObject a) {
        JsonObject o = pick(a, "id", "version", "language", "url", "previewUrl", "readTimeMinutes", "slug");
        o.addProperty("clientId", r.param("clientId") == null ? "club" : r.param("clientId"));
        o.addProperty("publishDate", date(a, "daysAgo"));
        o.addProperty("blocked", false);
        o.addProperty("pinned", false);
        o.add("tags", a.has("tags") ? a.get("tags") : new JsonArray());
        JsonArray cats = new JsonArray();
        for (String id : list(a, "categories")) cats.add(category(r, found(categories, id)));
        o.add("categories", cats);
        o.add("displayCategory", cats.size() > 0 ? cats.get(0) : JsonNull.INSTANCE);
        o.add("source", JsonNull.INSTANCE);
        o.add("linkedIds", sources(a.get("linkedIds")));
        o.add("heroMedia", hero(a.get("heroMedia")));
        JsonArray content = new JsonArray();
        StubServer.objects(a.get("content")).forEach(b -> content.add(block(b)));
        o.add("content", content);
        JsonArray sponsors = new JsonArray();
        StubServer.objects(a.get("sponsors")).forEach(s -> sponsors.add(pick(s, SPONSOR)));
        o.add("sponsors", sponsors);
        JsonObject author = a.has("author") ? pick(a.getAsJsonObject("author"), "name", "title", "imageUrl", "socialHandles") : null;
        o.add("author", author == null ? JsonNull.INSTANCE : author);
        JsonObject auth = new JsonObject();
        auth.addProperty("loginRequired", false);
        auth.add("restrictionType", JsonNull.INSTANCE);
        o.add("auth", auth);
        return o;
    }

    private JsonObject category(Req r, JsonObject c) {
        JsonObject o = pick(c, "id", "text", "tags");
        o.addProperty("clientId", r.param("clientId"));
        return o;
    }

    private JsonElement hero(JsonElement h) {
        if (h == null || h.isJsonNull()) return JsonNull.INSTANCE;
        JsonObject o = pick(h.getAsJsonObject(), "title", "summary");
        JsonElement content = h.getAsJsonObject().get("content");
        o.add("content", content == null || content.isJsonNull() ? JsonNull.INSTANCE : block(content.getAsJsonObject()));
        return o;
    }

    private JsonObject block(JsonObject b) {
        JsonObject o = pick(b, BLOCK);
        if (b.has("id")) o.add("id", b.get("id"));
        for (String key : BLOCK_LISTS) if (b.has(key)) o.add(key, b.get(key));
        if (b.has("children")) {
            JsonArray children = new JsonArray();
            StubServer.objects(b.get("children")).forEach(c -> children.add(block(c)));
            o.add("children", children);
        }
        if (b.has("linkedIds")) o.add("linkedIds", sources(b.get("linkedIds")));
        if (b.has("sponsor") && !b.get("sponsor").isJsonNull()) o.add("sponsor", pick(b.getAsJsonObject("sponsor"), SPONSOR));
        return o;
    }

    private JsonObject poll(JsonObject p, String token) {
        String mine = token == null ? null : votes.getOrDefault(StubServer.str(p, "id"), Map.of()).get(token);
        JsonObject o = pick(p, "id", "label", "showNumberOfVotes", "shareable", "tags", "sourceId", "videoId", "videoType", "publishDate",
                "bannerImageURL", "publishResultDate", "sponsorImageURL");
        o.addProperty("clientId", "club");
        o.addProperty("type", pollType(p));
        o.addProperty("validFrom", date(p, "daysFrom"));
        o.addProperty("validTo", date(p, "daysTo"));
        o.add("linkedIds", sources(p.get("linkedIds")));
        o.add("heroMedia", hero(p.get("heroMedia")));
        o.add("sponsor", p.has("sponsor") ? pick(p.getAsJsonObject("sponsor"), SPONSOR) : JsonNull.INSTANCE);
        JsonObject ui = new JsonObject();
        ui.addProperty("layout", "VERTICAL");
        ui.add("optionImageOrientation", JsonNull.INSTANCE);
        ui.add("theme", p.has("theme") ? p.get("theme") : JsonNull.INSTANCE);
        o.add("uiConfig", ui);
        JsonArray options = new JsonArray();
        int total = 0, index = 0;
        for (JsonObject opt : StubServer.objects(p.get("options"))) {
            JsonObject x = pick(opt, "id", "label", "teamName", "videoType", "videoId");
            x.addProperty("uiIndex", index++);
            x.add("imageURL", JsonNull.INSTANCE);
            x.addProperty("votes", opt.get("votes").getAsInt());
            x.addProperty("selected", StubServer.str(opt, "id").equals(mine));
            JsonElement m = opt.get("postVoteMessage");
            x.add("postVoteMessage", m == null || m.isJsonNull() ? JsonNull.INSTANCE : pick(m.getAsJsonObject(), "link", "linkText", "message", "content"));
            total += opt.get("votes").getAsInt();
            options.add(x);
        }
        o.add("options", options);
        o.addProperty("votes", total);
        return o;
    }

    private JsonObject campaign(JsonObject c) {
        JsonObject meta = c.getAsJsonObject("campaign"), m = pick(meta, "id", "description", "tags");
        String id = StubServer.str(meta, "id");
        executions.merge(id, 1, Integer::sum);
        m.add("validTo", meta.has("daysTo") ? new com.google.gson.JsonPrimitive(date(meta, "daysTo")) : JsonNull.INSTANCE);
        m.addProperty("publishDate", date(meta, "daysAgo"));
        JsonObject o = block(c);
        o.add("campaign", m);
        o.add("rulesetId", c.get("rulesetId"));
        o.add("rulesetName", c.get("rulesetName"));
        o.add("campaignCodes", c.has("campaignCodes") ? c.get("campaignCodes") : new JsonArray());
        return o;
    }

    private JsonObject liveBlog(JsonObject l) {
        JsonObject o = pick(l, "id", "title", "summary", "theme");
        o.addProperty("isLive", l.has("isLive") && l.get("isLive").getAsBoolean());
        JsonArray sponsors = new JsonArray();
        StubServer.objects(l.get("sponsors")).forEach(s -> sponsors.add(pick(s, SPONSOR)));
        o.add("sponsors", sponsors);
        return o;
    }

    private static String pollType(JsonObject p) {
        return p.has("type") ? StubServer.str(p, "type") : "MANUAL_SPONSORED";
    }

    private static boolean open(JsonObject p) {
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        return !now.isBefore(day(p, "daysFrom")) && now.isBefore(day(p, "daysTo"));
    }

    /**
     * The token of "Authorization: Bearer <token>"; a missing header is refused when required, and a
     * malformed one ("Bearer Bearer x", or no "Bearer ") always.
     */
    private static String token(Req r, boolean required) {
        String auth = r.header("Authorization");
        if (auth == null || auth.isBlank()) {
            if (required) throw new HttpError(401, "unauthorized", "Authorization required");
            return null;
        }
        String token = auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        if (token.isEmpty() || token.startsWith("Bearer")) throw new HttpError(401, "invalid_token", "Malformed Authorization header");
        return token;
    }

    /** linkedIds "SYS:id1,id2;SYS2:id3": an object matches one system (OR, the default) or every system (AND). */
    private static Predicate<JsonObject> linked(String param, String operator) {
        if (param == null || param.isBlank()) return o -> true;
        List<Predicate<JsonObject>> parts = new ArrayList<>();
        for (String part : param.split(";")) {
            String[] kv = part.split(":", 2);
            List<String> ids = kv.length > 1 ? list(kv[1]) : List.of();
            parts.add(o -> StubServer.objects(o.get("linkedIds")).stream().anyMatch(s -> kv[0].equals(StubServer.str(s, "sourceSystem")) && ids.contains(StubServer.str(s, "sourceSystemId"))));
        }
        return "AND".equalsIgnoreCase(operator) ? o -> parts.stream().allMatch(p -> p.test(o)) : o -> parts.stream().anyMatch(p -> p.test(o));
    }

    private static JsonArray sources(JsonElement list) {
        JsonArray out = new JsonArray();
        StubServer.objects(list).forEach(s -> out.add(pick(s, SOURCE)));
        return out;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) o.add(key, from.has(key) ? from.get(key) : JsonNull.INSTANCE);
        return o;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, page) * Math.max(1, size));
        return all.subList(from, Math.min(all.size(), from + Math.max(1, size)));
    }

    /** A query parameter sent once per value (tags=a&tags=b), or once with commas. */
    private static List<String> repeated(Req r, String name) {
        List<String> out = new ArrayList<>();
        String raw = r.ex.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) if (pair.startsWith(name + "=")) out.addAll(list(StubServer.decode(pair.substring(name.length() + 1))));
        return out;
    }

    private static List<String> list(String commaSeparated) {
        if (commaSeparated == null || commaSeparated.isBlank()) return List.of();
        return Arrays.stream(commaSeparated.split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
    }

    private static List<String> list(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) o.getAsJsonArray(key).forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private static ZonedDateTime day(JsonObject o, String key) {
        int days = o.has(key) ? o.get(key).getAsInt() : 0;
        return ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.HOURS).plusDays(key.equals("daysAgo") ? -days : days);
    }

    private static String date(JsonObject o, String key) {
        return day(o, key).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"));
    }

    private Map<String, JsonObject> index(String key) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject o : StubServer.objects(seed.get(key))) out.put(StubServer.str(o, "id"), o);
        return out;
    }

    private static JsonObject found(Map<String, JsonObject> all, String id) {
        JsonObject o = all.get(id);
        if (o == null) throw new HttpError(404, "not_found", "Nothing with id " + id);
        return o;
    }
}
