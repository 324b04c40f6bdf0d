// Stands in for the cricket data API (CricketFixturesService: v2/matches, v1/matchdates, v1/matches/{id},
// commentary; SquadService: v1/teams/{id}/players; StandingsApi: v1/tables/{compId}) under /cricket/, and
// for the win-probability API (CricketWinVizService: v2/match/{id}/scorecard) under /winviz/.
// Seed: seed/fixtures.json (fixture dates are day offsets from today), seed/teams.json, seed/tables.json.
// Innings totals, wickets, overs and win probabilities are computed from the ball-level state, which
// POST v1/matches/{id}/balls advances for a live match.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubs.StubServer.Backend;
import stubs.StubServer.HttpError;
import stubs.StubServer.Req;
import stubs.StubServer.Res;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Cricket implements Backend {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private static final Set<String> NOT_OUT = Set.of("not out", "retired hurt", "absent hurt", "retired not out");
    private static final Set<String> NO_BOWLER_CREDIT = Set.of("run out", "run out (sub)", "obstructing the field",
            "handled the ball", "timed out", "retired out");

    private final JsonObject seed = StubServer.seed("fixtures.json").getAsJsonObject();
    private final Map<Integer, JsonObject> teams = new HashMap<>();
    private final Map<Integer, JsonObject> players = new HashMap<>();
    private final Map<Integer, JsonObject> fixtures = new LinkedHashMap<>();
    private final List<JsonObject> tables = StubServer.objects(StubServer.seed("tables.json"));

    Cricket() {
        for (JsonObject t : StubServer.objects(StubServer.seed("teams.json"))) {
            teams.put(t.get("id").getAsInt(), t);
            for (JsonObject p : StubServer.objects(t.get("players"))) players.put(p.get("id").getAsInt(), p);
        }
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        for (JsonObject f : StubServer.objects(seed.get("fixtures"))) {
            String time = f.get("time").getAsString();
            // a live match started two hours ago, but never before today
            LocalDateTime start = time.equals("live")
                    ? (now.minusHours(2).toLocalDate().isBefore(now.toLocalDate()) ? now.toLocalDate().atStartOfDay() : now.minusHours(2))
                    : LocalDate.now().plusDays(f.get("day").getAsInt()).atTime(LocalTime.parse(time));
            f.addProperty("date", utc(start).format(DATE));
            fixtures.put(f.get("id").getAsInt(), f);
        }
    }

    @Override
    public Res handle(Req r) {
        if (r.is("GET", "v2/matches")) return Res.data(select(r).stream().map(this::view).toList());
        if (r.is("GET", "v1/matchdates")) {
            Set<String> days = new java.util.LinkedHashSet<>();
            for (JsonObject f : select(r)) days.add(utc(local(f.get("date").getAsString()).toLocalDate().atStartOfDay()).format(DATE));
            return Res.data(days);
        }
        if (r.is("GET", "v1/matches/{id}")) return Res.data(view(fixture(r)));
        if (r.is("GET", "v1/matches/{id}/commentary")) return Res.data(commentary(fixture(r)));
        if (r.is("POST", "v1/matches/{id}/balls")) return ball(fixture(r), r.json());
        if (r.is("GET", "v1/teams/{teamId}/players")) return Res.data(squad(r.param("teamId")));
        if (r.is("GET", "v1/tables/{compId}")) return Res.data(table(r.param("compId")));
        return null;
    }

    private JsonObject fixture(Req r) {
        JsonObject f;
        try {
            f = fixtures.get(Integer.parseInt(r.param("id")));
        } catch (NumberFormatException e) {
            f = null;
        }
        if (f == null) throw new HttpError(404, "not_found", "No match " + r.param("id"));
        return f;
    }

    // ---- matches by filter, date range, sort and page ----

    private List<JsonObject> select(Req r) {
        Map<String, Set<String>> groups = new HashMap<>();
        String filter = r.query("filter");
        try {
            JsonElement parsed = filter == null || filter.isBlank() ? new JsonArray() : JsonParser.parseString(filter);
            for (JsonObject o : StubServer.objects(parsed.isJsonArray() ? parsed : wrap(parsed))) {
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    if (e.getValue().isJsonNull()) continue;
                    Set<String> values = groups.computeIfAbsent(e.getKey(), k -> new HashSet<>());
                    if (e.getValue().isJsonArray()) e.getValue().getAsJsonArray().forEach(v -> values.add(v.getAsString()));
                    else values.add(e.getValue().getAsString());
                }
            }
        } catch (RuntimeException e) {
            throw new HttpError(400, "invalid_request", "filter must be a JSON list of objects");
        }
        LocalDateTime from = local(r.query("from")), to = local(r.query("to"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : fixtures.values()) {
            LocalDateTime date = local(f.get("date").getAsString());
            if (from != null && date.isBefore(from) || to != null && !date.isBefore(to)) continue;
            boolean keep = true;
            for (Map.Entry<String, Set<String>> g : groups.entrySet()) keep &= matches(f, g.getKey(), g.getValue());
            if (keep) out.add(f);
        }
        // the app's URL builder sends "sort=" or "sort=null" when it has no order
        String sort = r.query("sort") == null || r.query("sort").equals("null") ? "" : r.query("sort").trim();
        if (!sort.matches("-?(date)?")) throw new HttpError(400, "invalid_request", "sort must be date or -date");
        Comparator<JsonObject> byDate = Comparator.comparing(f -> f.get("date").getAsString());
        out.sort(sort.startsWith("-") ? byDate.reversed() : byDate);
        int size = r.intQuery("size", Integer.MAX_VALUE), page = r.intQuery("page", 0);
        if (size <= 0 || page < 0) throw new HttpError(400, "invalid_request", "size and page must be positive");
        int first = (int) Math.min((long) page * size, out.size());
        return out.subList(first, (int) Math.min((long) first + size, out.size()));
    }

    private static JsonArray wrap(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static boolean matches(JsonObject f, String key, Set<String> values) {
        switch (key) {
            case "compId": return values.contains(f.get("comp").getAsString());
            case "teamId": return values.contains(f.get("home").getAsString()) || values.contains(f.get("away").getAsString());
            case "venueId": return values.contains(f.get("venue").getAsString());
            case "gameTypeId": return values.contains(f.get("gameTypeId").getAsString());
            case "status": return values.contains(f.get("status").getAsString());
            default: throw new HttpError(400, "invalid_request", "Unknown filter key " + key);
        }
    }

    /** Parses the app's "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" (local time, literal Z) or a plain date; blank = no bound. */
    static LocalDateTime utc(LocalDateTime local) {
        return local.atZone(java.time.ZoneId.systemDefault()).withZoneSameInstant(java.time.ZoneOffset.UTC).toLocalDateTime();
    }

    // times on the wire are UTC ("...Z"); the seed and day windows are in the local zone
    static LocalDateTime local(String s) {
        LocalDateTime at = time(s);
        return at == null ? null : at.atOffset(java.time.ZoneOffset.UTC).atZoneSameInstant(java.time.ZoneId.systemDefault()).toLocalDateTime();
    }

    static LocalDateTime time(String s) {
        if (s == null || s.isBlank()) return null;
        try {
            String t = s.trim().replaceFirst("Z$", "");
            return t.length() == 10 ? LocalDate.parse(t).atStartOfDay() : LocalDateTime.parse(t);
        } catch (RuntimeException e) {
            throw new HttpError(400, "invalid_request", "Bad date " + s);
        }
    }

    // ---- one match as CricketFixture ----

    private JsonObject view(JsonObject f) {
        JsonObject gameType = seed.getAsJsonObject("gameTypes").getAsJsonObject(f.get("gameTypeId").getAsString());
        JsonObject comp = byId(seed.get("competitions"), f.get("comp").getAsInt());
        String status = f.get("status").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("id", f.get("id").getAsInt());
        o.add("cricvizId", f.get("cricvizId"));
        o.addProperty("status", status);
        o.add("statusFull", f.get("statusFull"));
        o.add("result", f.has("result") ? f.get("result") : JsonNull.INSTANCE);
        o.addProperty("date", f.get("date").getAsString());
        o.add("homeTeam", team(f.get("home").getAsInt()));
        o.add("awayTeam", team(f.get("away").getAsInt()));
        o.addProperty("coverageLevel", f.has("innings") ? 3 : 1);
        o.addProperty("matchDescription", comp.get("groupName").getAsString() + ", " + gameType.get("name").getAsString());
        o.add("gameTypeId", f.get("gameTypeId"));
        o.add("gameType", gameType.get("name"));
        o.addProperty("duckworthLewis", false);
        o.addProperty("currentDay", status.equals("live") ? 1 : null);
        o.add("maxDays", gameType.get("maxDays"));
        o.add("totalOvers", gameType.has("totalOvers") ? gameType.get("totalOvers") : JsonNull.INSTANCE);
        o.add("competition", comp);
        o.add("venue", byId(seed.get("venues"), f.get("venue").getAsInt()));
        JsonArray innings = new JsonArray();
        List<JsonObject> seedInnings = StubServer.objects(f.get("innings"));
        for (int i = 0; i < seedInnings.size(); i++)
            innings.add(inning(f, seedInnings.get(i), i, status.equals("live") && i == seedInnings.size() - 1));
        o.add("innings", innings);
        JsonArray toss = f.has("toss") ? f.getAsJsonArray("toss") : null;
        o.add("tossTeamId", toss == null ? JsonNull.INSTANCE : toss.get(0));
        o.add("tossDecision", toss == null ? JsonNull.INSTANCE : toss.get(1));
        o.add("winType", f.has("winType") ? f.get("winType") : JsonNull.INSTANCE);
        o.add("winMargin", f.has("winMargin") ? f.get("winMargin") : JsonNull.INSTANCE);
        o.add("officials", f.has("officials") || f.has("innings") ? seed.get("officials") : JsonNull.INSTANCE);
        return o;
    }

    private static JsonObject byId(JsonElement list, int id) {
        for (JsonObject o : StubServer.objects(list)) if (o.get("id").getAsInt() == id) return o;
        throw new IllegalStateException("seed has no id " + id);
    }

    private JsonObject team(int id) {
        JsonObject t = teams.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("name", t.get("name"));
        JsonArray list = new JsonArray();
        int order = 1;
        for (JsonObject p : StubServer.objects(t.get("players"))) {
            JsonObject q = new JsonObject();
            q.add("id", p.get("id"));
            q.add("firstName", p.get("firstName"));
            q.add("middleName", p.has("middleName") ? p.get("middleName") : JsonNull.INSTANCE);
            q.add("lastName", p.get("lastName"));
            q.addProperty("fullName", fullName(p));
            q.addProperty("initials", p.get("firstName").getAsString().charAt(0) + (p.has("middleName") ? "" + p.get("middleName").getAsString().charAt(0) : ""));
            q.addProperty("battingOrder", order++);
            q.addProperty("captain", p.has("captain"));
            q.addProperty("keeper", p.has("keeper"));
            list.add(q);
        }
        o.add("players", list);
        return o;
    }

    private static String fullName(JsonObject p) {
        return p.get("firstName").getAsString() + (p.has("middleName") ? " " + p.get("middleName").getAsString() : "") + " " + p.get("lastName").getAsString();
    }

    private String surname(JsonElement id) {
        JsonObject p = id == null || id.isJsonNull() ? null : players.get(id.getAsInt());
        return p == null ? "?" : p.get("lastName").getAsString();
    }

    private static int num(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    private static String out(JsonObject b) {
        return b.has("out") ? b.get("out").getAsString() : "not out";
    }

    private int otherTeam(JsonObject f, int team) {
        return f.get("home").getAsInt() == team ? f.get("away").getAsInt() : f.get("home").getAsInt();
    }

    /** Runs, wickets and legal balls of a seed inning. */
    private static int[] totals(JsonObject in) {
        JsonObject x = in.getAsJsonObject("extras");
        int runs = num(x, "byes") + num(x, "legByes") + num(x, "noBalls") + num(x, "wides") + num(x, "penalties"), wickets = 0, balls = 0;
        for (JsonObject b : StubServer.objects(in.get("batsmen"))) {
            runs += num(b, "r");
            if (!NOT_OUT.contains(out(b))) wickets++;
        }
        for (JsonObject w : StubServer.objects(in.get("bowlers"))) balls += num(w, "balls");
        return new int[]{runs, wickets, balls};
    }

    private static double overs(int balls) {
        return balls / 6 + (balls % 6) / 10.0;
    }

    private JsonObject inning(JsonObject f, JsonObject in, int index, boolean current) {
        int batting = in.get("batting").getAsInt();
        int[] t = totals(in);
        JsonObject x = in.getAsJsonObject("extras");
        JsonObject o = new JsonObject();
        o.addProperty("id", f.get("id").getAsInt() * 10 + index + 1);
        o.addProperty("battingTeamId", batting);
        o.addProperty("bowlingTeamId", otherTeam(f, batting));
        o.addProperty("declared", false);
        o.addProperty("forfeited", false);
        o.addProperty("followedOn", false);
        o.addProperty("overs", overs(t[2]));
        o.addProperty("runsScored", t[0]);
        o.addProperty("wickets", t[1]);
        for (String k : new String[]{"byes", "legByes", "noBalls", "penalties", "wides"}) o.addProperty(k, num(x, k));
        o.addProperty("totalExtras", num(x, "byes") + num(x, "legByes") + num(x, "noBalls") + num(x, "wides") + num(x, "penalties"));
        JsonArray batsmen = new JsonArray(), fow = new JsonArray();
        List<JsonObject> seedBatsmen = StubServer.objects(in.get("batsmen"));
        int running = 0, faced = 0;
        for (int j = 0; j < seedBatsmen.size(); j++) {
            JsonObject b = seedBatsmen.get(j);
            String how = out(b);
            JsonObject q = new JsonObject();
            q.add("id", b.get("id"));
            q.addProperty("ballsFaced", num(b, "b"));
            q.addProperty("runsScored", num(b, "r"));
            q.addProperty("foursScored", num(b, "4s"));
            q.addProperty("sixesScored", num(b, "6s"));
            q.addProperty("day", 1);
            q.add("bowledByPlayerId", b.has("bowler") ? b.get("bowler") : JsonNull.INSTANCE);
            q.add("caughtByPlayerId", how.startsWith("caught") && b.has("fielder") ? b.get("fielder") : JsonNull.INSTANCE);
            q.addProperty("dismissal", how);
            q.addProperty("dismissalDescription", describe(b, how));
            q.addProperty("minutesPlayed", Math.round(num(b, "b") * 1.4f));
            q.addProperty("battingOrder", j + 1);
            q.addProperty("striker", current && b.get("id").equals(in.get("striker")));
            q.addProperty("nonStriker", current && b.get("id").equals(in.get("nonStriker")));
            batsmen.add(q);
            running += num(b, "r");
            faced += num(b, "b");
            if (!NOT_OUT.contains(how)) {
                JsonObject w = new JsonObject();
                w.addProperty("order", fow.size() + 1);
                // like the runs, the balls so far are those the batsmen in order faced
                w.addProperty("overBall", overs(faced));
                w.add("playerId", b.get("id"));
                w.addProperty("runs", running);
                fow.add(w);
            }
        }
        JsonArray bowlers = new JsonArray();
        List<JsonObject> seedBowlers = StubServer.objects(in.get("bowlers"));
        for (int j = 0; j < seedBowlers.size(); j++) {
            JsonObject w = seedBowlers.get(j);
            int wickets = 0;
            for (JsonObject b : seedBatsmen)
                if (w.get("id").equals(b.get("bowler")) && !NOT_OUT.contains(out(b)) && !NO_BOWLER_CREDIT.contains(out(b))) wickets++;
            int balls = num(w, "balls");
            JsonObject q = new JsonObject();
            q.add("id", w.get("id"));
            q.addProperty("ballsBowled", balls);
            q.addProperty("oversBowled", overs(balls));
            q.addProperty("maidensBowled", num(w, "maidens"));
            q.addProperty("runsConceded", num(w, "runs"));
            q.addProperty("wicketsTaken", wickets);
            q.addProperty("bowlingOrder", j + 1);
            boolean isCurrent = current && w.get("id").equals(in.get("bowler"));
            JsonElement previous = in.has("previousBowler") ? in.get("previousBowler") : j + 1 < seedBowlers.size() && seedBowlers.get(j + 1).get("id").equals(in.get("bowler")) ? w.get("id") : null;
            q.addProperty("currentBowler", isCurrent);
            q.addProperty("previousBowler", current && !isCurrent && w.get("id").equals(previous));
            q.addProperty("economy", balls == 0 ? null : Math.round(num(w, "runs") * 600.0 / balls) / 100.0);
            bowlers.add(q);
        }
        o.add("batsmen", batsmen);
        o.add("bowlers", bowlers);
        o.add("fallOfWickets", fow);
        return o;
    }

    private String describe(JsonObject b, String how) {
        String bowler = surname(b.get("bowler")), fielder = surname(b.get("fielder"));
        switch (how) {
            case "bowled": return "b " + bowler;
            case "lbw": return "lbw b " + bowler;
            case "caught": return b.get("fielder").equals(b.get("bowler")) ? "c & b " + bowler : "c " + fielder + " b " + bowler;
            case "caught and bowled": return "c & b " + bowler;
            case "stumped": return "st " + fielder + " b " + bowler;
            case "run out": return "run out (" + fielder + ")";
            default: return how;
        }
    }

    // ---- commentary and live balls ----

    private JsonObject commentary(JsonObject f) {
        JsonObject o = new JsonObject();
        o.addProperty("id", "commentary-" + f.get("id").getAsInt());
        o.add("feedMatchId", f.get("id"));
        o.add("homeTeamName", teams.get(f.get("home").getAsInt()).get("name"));
        o.add("homeTeamId", f.get("home"));
        o.add("awayTeamName", teams.get(f.get("away").getAsInt()).get("name"));
        o.add("awayTeamId", f.get("away"));
        o.add("competitionId", f.get("comp"));
        o.add("competition", byId(seed.get("competitions"), f.get("comp").getAsInt()).get("competitionName"));
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject c : StubServer.objects(f.get("commentary"))) {
            JsonObject e = new JsonObject();
            e.add("type", c.get("type"));
            e.add("comment", c.get("comment"));
            e.add("overNumber", c.get("over"));
            e.add("inning", c.get("inning"));
            entries.add(e);
        }
        // latest first: the app groups the carousel by walking down from the newest over
        entries.sort(Comparator.<JsonObject>comparingInt(e -> e.get("inning").getAsInt())
                .thenComparingDouble(e -> e.get("overNumber").getAsDouble()).reversed());
        o.add("commentaryEntries", StubServer.GSON.toJsonTree(entries));
        return o;
    }

    /** Body {runs, extra: wide|no_ball|bye|leg_bye, wicket: a dismissal, fielderId, bowlerId, comment}. */
    private Res ball(JsonObject f, JsonObject body) {
        if (!f.get("status").getAsString().equals("live")) throw new HttpError(409, "not_live", "Match is not live");
        List<JsonObject> innings = StubServer.objects(f.get("innings"));
        JsonObject in = innings.get(innings.size() - 1);
        int runs = body.has("runs") ? body.get("runs").getAsInt() : 0;
        String extra = StubServer.str(body, "extra"), wicket = StubServer.str(body, "wicket");
        if (runs < 0 || runs > 7 || extra != null && !Set.of("wide", "no_ball", "bye", "leg_bye").contains(extra))
            throw new HttpError(400, "validation_error", "runs 0..7, extra one of wide, no_ball, bye, leg_bye");
        if (body.has("bowlerId") && !body.get("bowlerId").equals(in.get("bowler"))) {
            in.add("previousBowler", in.get("bowler"));
            in.add("bowler", body.get("bowlerId"));
        }
        JsonObject bowler = find(in.getAsJsonArray("bowlers"), in.get("bowler"), "balls", "maidens", "runs");
        JsonObject striker = find(in.getAsJsonArray("batsmen"), in.get("striker"), "r", "b", "4s", "6s");
        JsonObject x = in.getAsJsonObject("extras");
        boolean legal = extra == null || extra.equals("bye") || extra.equals("leg_bye");
        if (legal) {
            bowler.addProperty("balls", num(bowler, "balls") + 1);
            striker.addProperty("b", num(striker, "b") + 1);
        }
        if (extra == null || extra.equals("no_ball")) {
            striker.addProperty("r", num(striker, "r") + runs);
            if (runs == 4 || runs == 6) striker.addProperty(runs + "s", num(striker, runs + "s") + 1);
        }
        String key = extra == null ? null : Map.of("wide", "wides", "no_ball", "noBalls", "bye", "byes", "leg_bye", "legByes").get(extra);
        if (key != null) x.addProperty(key, num(x, key) + (extra.equals("wide") ? 1 + runs : extra.equals("no_ball") ? 1 : runs));
        if (extra == null || extra.equals("wide") || extra.equals("no_ball"))
            bowler.addProperty("runs", num(bowler, "runs") + runs + (legal ? 0 : 1));
        int[] t = totals(in);
        if (runs % 2 == 1) swapStrike(in);
        if (wicket != null) {
            striker.addProperty("out", wicket);
            if (!NO_BOWLER_CREDIT.contains(wicket)) striker.add("bowler", in.get("bowler"));
            if (body.has("fielderId")) striker.add("fielder", body.get("fielderId"));
            nextBatsman(f, in, striker.get("id"));
        }
        if (legal && t[2] % 6 == 0) swapStrike(in);
        String type = wicket != null ? "wicket" : extra != null ? extra : new String[]{"normal", "one", "two", "three", "four", "five", "six", "six"}[runs];
        JsonObject c = new JsonObject();
        c.addProperty("inning", innings.size());
        c.addProperty("over", t[2] == 0 ? 0.0 : (t[2] - 1) / 6 + ((t[2] - 1) % 6 + 1) / 10.0);
        c.addProperty("type", type);
        c.addProperty("comment", body.has("comment") ? StubServer.str(body, "comment") : surname(striker.get("id")) + ": " + type);
        f.getAsJsonArray("commentary").add(c);
        settle(f, innings);
        return Res.data(view(f));
    }

    private static JsonObject find(JsonArray list, JsonElement id, String... zeroes) {
        if (id == null || id.isJsonNull()) throw new HttpError(409, "no_player", "No current batsman or bowler");
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").equals(id)) return e.getAsJsonObject();
        JsonObject o = new JsonObject();
        o.add("id", id);
        for (String z : zeroes) o.addProperty(z, 0);
        list.add(o);
        return o;
    }

    private static void swapStrike(JsonObject in) {
        JsonElement s = in.get("striker");
        in.add("striker", in.has("nonStriker") ? in.get("nonStriker") : JsonNull.INSTANCE);
        in.add("nonStriker", s);
    }

    private void nextBatsman(JsonObject f, JsonObject in, JsonElement outId) {
        Set<JsonElement> batted = new HashSet<>();
        for (JsonObject b : StubServer.objects(in.get("batsmen"))) batted.add(b.get("id"));
        JsonElement next = JsonNull.INSTANCE;
        for (JsonObject p : StubServer.objects(teams.get(in.get("batting").getAsInt()).get("players")))
            if (!batted.contains(p.get("id"))) {
                next = p.get("id");
                break;
            }
        if (!next.isJsonNull()) find(in.getAsJsonArray("batsmen"), next, "r", "b", "4s", "6s");
        in.add(outId.equals(in.get("striker")) ? "striker" : "nonStriker", next);
    }

    /** Ends a limited-overs chase when the target is passed, the overs run out or no batsman is left. */
    private void settle(JsonObject f, List<JsonObject> innings) {
        if (innings.size() < 2) return;
        JsonObject gameType = seed.getAsJsonObject("gameTypes").getAsJsonObject(f.get("gameTypeId").getAsString());
        int[] first = totals(innings.get(0)), second = totals(innings.get(1));
        JsonObject in = innings.get(1);
        boolean oversDone = gameType.has("totalOvers") && second[2] >= gameType.get("totalOvers").getAsInt() * 6;
        boolean allOut = in.get("striker").isJsonNull() || in.get("nonStriker").isJsonNull();
        if (second[0] <= first[0] && !oversDone && !allOut) return;
        int chasing = in.get("batting").getAsInt();
        boolean chaseWon = second[0] > first[0];
        f.addProperty("status", "result");
        f.addProperty("statusFull", "result");
        if (second[0] == first[0]) {
            f.addProperty("result", "tied");
            return;
        }
        int winner = chaseWon ? chasing : otherTeam(f, chasing);
        f.addProperty("result", winner == f.get("home").getAsInt() ? "home win" : "away win");
        f.addProperty("winType", chaseWon ? "wickets" : "runs");
        f.addProperty("winMargin", chaseWon ? teams.get(chasing).getAsJsonArray("players").size() - 1 - second[1] : first[0] - second[0]);
    }

    // ---- squad and tables ----

    private List<JsonObject> squad(String teamId) {
        JsonObject t;
        try {
            t = teams.get(Integer.parseInt(teamId));
        } catch (NumberFormatException e) {
            t = null;
        }
        if (t == null) throw new HttpError(404, "not_found", "No team " + teamId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : StubServer.objects(t.get("players"))) {
            JsonObject q = new JsonObject();
            q.add("id", p.get("id"));
            q.add("firstName", p.get("firstName"));
            q.add("lastName", p.get("lastName"));
            q.addProperty("fullName", fullName(p));
            q.add("role", p.get("role"));
            q.add("imageUrl", JsonNull.INSTANCE);
            out.add(q);
        }
        return out;
    }

    /** Points from results (T20: 2 a win, 1 a tie or no result; else 16 a win, 8 a draw, plus bonus), positions by points then run rate. */
    private JsonObject table(String compId) {
        JsonObject seedTable = null;
        for (JsonObject t : tables) if (t.get("competitionId").getAsString().equals(compId)) seedTable = t;
        if (seedTable == null) throw new HttpError(404, "not_found", "No table for competition " + compId);
        JsonObject o = seedTable.deepCopy();
        boolean t20 = compId.equals("7857");
        for (JsonObject g : StubServer.objects(o.get("groups"))) {
            List<JsonObject> rows = StubServer.objects(g.get("teams"));
            for (JsonObject row : rows) {
                if (!row.has("name")) row.add("name", teams.get(row.get("id").getAsInt()).get("name"));
                for (String k : new String[]{"tied", "noResult", "drawn"}) if (!row.has(k)) row.addProperty(k, 0);
                double points = t20 ? 2 * num(row, "won") + num(row, "tied") + num(row, "noResult")
                        : 16 * num(row, "won") + 8 * num(row, "drawn") + num(row, "batting") + num(row, "bowling");
                row.addProperty("points", points - num(row, "pointsDeducted"));
            }
            rows.sort(Comparator.<JsonObject>comparingDouble(x -> x.get("points").getAsDouble())
                    .thenComparingDouble(x -> x.has("runRate") ? x.get("runRate").getAsDouble() : 0).reversed());
            JsonArray sorted = new JsonArray();
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).addProperty("position", i + 1);
                sorted.add(rows.get(i));
            }
            g.add("teams", sorted);
        }
        return o;
    }

    // ---- win probability (/winviz/) ----

    Backend winViz() {
        return r -> {
            if (!r.is("GET", "v2/match/{matchId}/scorecard")) return null;
            String auth = r.header("Authorization");
            if (auth == null || auth.isBlank()) throw new HttpError(401, "unauthorized", "Authorization required");
            JsonObject f = null;
            for (JsonObject x : fixtures.values())
                if (x.get("id").getAsString().equals(r.param("matchId")) || x.get("cricvizId").toString().equals(r.param("matchId"))) f = x;
            if (f == null) throw new HttpError(404, "not_found", "No match " + r.param("matchId"));
            return Res.ok(Map.of("winviz", winStats(f)));
        };
    }

    /** team1 = home team. Chasing sides are rated by resources (balls and wickets left) against runs needed. */
    private Map<String, Object> winStats(JsonObject f) {
        JsonObject gameType = seed.getAsJsonObject("gameTypes").getAsJsonObject(f.get("gameTypeId").getAsString());
        int home = f.get("home").getAsInt();
        List<JsonObject> innings = StubServer.objects(f.get("innings"));
        String status = f.get("status").getAsString();
        double homeShare, tie = 2, draw = gameType.has("totalOvers") ? 0 : 30;
        Integer predictedRuns = null;
        if (status.equals("result")) {
            String result = f.get("result").getAsString();
            homeShare = result.equals("home win") ? 100 : result.equals("away win") ? 0 : 50;
            tie = result.equals("tied") ? 100 : 0;
            draw = result.equals("draw") ? 100 : 0;
        } else if (innings.isEmpty() || !gameType.has("totalOvers")) {
            homeShare = 50 + 2 * (tablePoints(home) - tablePoints(otherTeam(f, home)));
        } else {
            int overs = gameType.get("totalOvers").getAsInt();
            int[] t = totals(innings.get(innings.size() - 1));
            int ballsLeft = Math.max(0, overs * 6 - t[2]), wicketsLeft = Math.max(0, 10 - t[1]);
            double resource = ballsLeft / 6.0 * 8.0 * Math.pow(wicketsLeft / 10.0, 0.6);
            int batting = innings.get(innings.size() - 1).get("batting").getAsInt();
            double battingChance;
            if (innings.size() == 1) {
                predictedRuns = (int) Math.round(t[0] + resource);
                battingChance = 100 / (1 + Math.exp(-(predictedRuns - 8.0 * overs) / 15.0));
            } else {
                int need = totals(innings.get(0))[0] + 1 - t[0];
                predictedRuns = t[0] + (int) Math.round(Math.min(resource, need));
                battingChance = 100 / (1 + Math.exp(-(resource - need) / 12.0));
            }
            homeShare = batting == home ? battingChance : 100 - battingChance;
        }
        homeShare = Math.max(0, Math.min(100, homeShare));
        int tieP = (int) Math.round(tie), drawP = (int) Math.round(draw);
        int team1 = (int) Math.round(homeShare * (100 - tieP - drawP) / 100.0), notie1 = (int) Math.round(homeShare);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("draw_percent", drawP);
        o.put("prediction_innings_number", innings.size());
        o.put("prediction_runs", predictedRuns);
        o.put("team1_notie_percent", notie1);
        o.put("team1_percent", team1);
        o.put("team2_notie_percent", 100 - notie1);
        o.put("team2_percent", 100 - tieP - drawP - team1);
        o.put("tie_percent", tieP);
        return o;
    }

    private double tablePoints(int team) {
        for (JsonObject t : tables)
            for (JsonObject g : StubServer.objects(table(t.get("competitionId").getAsString()).get("groups")))
                for (JsonObject row : StubServer.objects(g.get("teams")))
                    if (row.get("id").getAsInt() == team) return row.get("points").getAsDouble() / Math.max(1, num(row, "played"));
        return 0;
    }
}
