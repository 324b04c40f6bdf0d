/*
 * Each constant pairs two tag-name prefixes, one for fixtures and one for teams, and the build
 * methods append an id to the matching prefix. For example,
 * FOOTBALL_OPTA.buildFixtureTagName("123") gives "f-opta-123" and buildTeamTagName("7") gives
 * "f-subscribed-opta-7". A null id is rejected with an exception, and ids are appended unchanged.
 */
package app.tags;


import kotlin.jvm.internal.Intrinsics;

public enum SportTagPrefix {
    CRICKET_CRICVIZ("c-cricviz-", "c-subscribed-cricviz-"),
    CRICKET_OPTA("c-opta-", "c-subscribed-opta-"),
    FOOTBALL_OPTA("f-opta-", "f-subscribed-opta-"),
    RUGBY_OPTA("ru-opta-", "ru-subscribed-opta-"),
    RUGBY_ELLIPSE("ru-rugbyviz-", "ru-subscribed-rugbyviz-"),
    BASKETBALL_FLIGHTSCOPE("b-fs-", "b-subscribed-fs-");
    
    public final String fixtureKey;
    public final String teamKey;

    private SportTagPrefix(String fixtureKey, String teamKey) {
        this.fixtureKey = fixtureKey;
        this.teamKey = teamKey;
    }

    public final String buildFixtureTagName(String fixtureId) {
        Intrinsics.checkNotNullParameter(fixtureId, "fixtureId");
        return Intrinsics.stringPlus(this.fixtureKey, fixtureId);
    }

    public final String buildTeamTagName(String teamId) {
        Intrinsics.checkNotNullParameter(teamId, "teamId");
        return Intrinsics.stringPlus(this.teamKey, teamId);
    }
}
