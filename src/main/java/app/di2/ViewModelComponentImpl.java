package app.di2;

/**
 * One component implements every feature's entry-point interface; a new entry point must be added
 * to this list to be reachable.
 */
public final class ViewModelComponentImpl implements app.viewstate.ViewStateEntryPoint, app.selritia.SelriTiaEntryPoint,
        app.bridge.poll.BridgePollEntryPoint, about.AboutEntryPoint, app.flow.error.ErrorEntryPoint,
        app.article.ArticleEntryPoint, app.fixtures.FixturesEntryPoint, app.home.WaiverMapper, map.ui.MapEntryPoint,
        app.mapdialog.MapDialogEntryPoint, app.garremex.PollSheetKt, match.MatchEntryPoint,
        match.MatchDetailsEntryPoint, match.MatchListEntryPoint, app.menu.MenuEntryPoint, polls.PollsEntryPoint,
        squad.SquadEntryPoint, standings.StandingsEntryPoint, standings.StandingsChooserEntryPoint,
        splash.SplashEntryPoint, support.ViewModelComponentMarker, components.ComponentMarker {
    public final ApplicationComponentImpl applicationComponent;
    public final ViewModelMap viewModelMap;

    /**
     * Holds no state of its own beyond the two parent components.
     */
    public ViewModelComponentImpl(ApplicationComponentImpl applicationComponentImpl, ViewModelMap viewModelMap) {
        this.applicationComponent = applicationComponentImpl;
        this.viewModelMap = viewModelMap;
    }
}
