/*
 * Builds one view model on each get() call, choosing which by the index fixed at construction, so
 * a single class serves as the provider for all fifteen view models registered by
 * ViewModelFactories. Dependencies come from the application component's providers, from the
 * static bridgeClientId helper, and from string and integer resources of the application context.
 * Helper objects such as BridgeScope, BridgeClient, BridgeHandler and BridgeRepository are created
 * anew per call and passed into the view model, so this class keeps nothing between calls. Some
 * cases read providers through factories.component instead of component; when built by
 * ViewModelFactories both hold the same component.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import app.auth.session.AuthSessionManager;
import app.bridge2.BridgeClient;
import app.bridge2.BridgeHandler;
import app.bridge2.BridgeRepository;
import app.bridge2.BridgeScope;
import bridgedata.BridgeDataSource;
import com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormViewModel;
import com.cysanix.bridge.ui.compose.sheets.selritia.BridgeSelriTiaViewModel;
import com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel;
import com.cysanix.hampshire.R;
import com.cysanix.hampshire.features.about.AboutFragmentViewModel;
import com.cysanix.hampshire.features.articles.BridgeArticlesViewModel;
import com.cysanix.hampshire.features.bridge.BridgeArticleViewModel;
import com.cysanix.hampshire.features.fixtures.FixturesViewModel;
import com.cysanix.hampshire.features.home.HomeViewModel;
import com.cysanix.hampshire.features.main.MainActivityViewModel;
import com.cysanix.hampshire.features.garremex.GarreMexFragmentViewModel;
import com.cysanix.hampshire.features.menu.MenuFragmentViewModel;
import com.cysanix.hampshire.features.polls.PollsViewModel;
import com.cysanix.hampshire.features.splash.SplashViewModel;
import com.cysanix.hampshire.features.squad.SquadFragmentViewModel;
import com.cysanix.hampshire.features.standings.StandingsChooserViewModel;
import app.ui3.CoroutineDispatchers;
import app.events3.EventConstants;
import sports.fixtures.FixturesService;

/**
 * Creates the view model selected by {@code index}.
 */
public final class ViewModelSupplier implements javax.inject.Provider {
  public final ApplicationComponentImpl component;

  /**
   * Owning factories object, used only to reach its component field when building helper objects.
   */
  public final ViewModelFactories factories;

  /**
   * Selects the case in get(); ViewModelFactories assigns 0 to 14, and any other value makes get()
   * throw AssertionError.
   */
  public final int index;

  public ViewModelSupplier(
      ApplicationComponentImpl component,
      ViewModelFactories factories,
      int index) {
    this.component = component;
    this.factories = factories;
    this.index = index;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 0: {
        EventConstants eventConstants = (EventConstants) component.eventConstantsProvider.get();
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        // requireNonNull throws NullPointerException here if the context module yields null,
        // before any resource is read.
        java.util.Objects.requireNonNull(context);
        String deleteAccountArticleId = context.getString(R.string.about_delete_account_article_id);
        // The Kotlin intrinsic throws if getString returned null, so the view model never receives
        // a null article id; the label names the failing expression in the error.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deleteAccountArticleId, "getString(...)");
        return new AboutFragmentViewModel(eventConstants, deleteAccountArticleId);
      }

      case 1: {
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) component.coroutineDispatchersProvider.get();
        ApplicationComponentImpl factoriesComponent = factories.component;
        // The scope's data source and dispatchers come from factories.component, while the view
        // model's own dispatchers come from component; the two are the same instance when created
        // by ViewModelFactories.
        BridgeDataSource dataSource = (BridgeDataSource) factoriesComponent.bridgeArticlesDataSourceProvider.get();
        CoroutineDispatchers scopeDispatchers = (CoroutineDispatchers) factoriesComponent.coroutineDispatchersProvider.get();
        // The third argument is 1 here; HomeViewModel's two scopes below pass 2 and 0 to the same
        // constructor.
        BridgeScope bridgeScope = new BridgeScope(dataSource, scopeDispatchers, 1);
        String clientId = ApplicationComponentImpl.bridgeClientId(component);
        return new BridgeArticleViewModel(dispatchers, bridgeScope, clientId);
      }

      case 2: {
        EventConstants eventConstants = (EventConstants) component.eventConstantsProvider.get();
        BridgeDataSource dataSource = (BridgeDataSource) component.bridgeArticlesDataSourceProvider.get();
        return new BridgeArticlesViewModel(eventConstants, dataSource);
      }

      case 3: {
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) component.coroutineDispatchersProvider.get();
        return new BridgeFormViewModel(dispatchers);
      }

      case 4: {
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) component.coroutineDispatchersProvider.get();
        return new BridgeSelriTiaViewModel(dispatchers);
      }

      case 5: {
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) component.coroutineDispatchersProvider.get();
        // Two data sources are fetched: this one goes straight to the view model, the second is
        // wrapped in a BridgeClient together with its own dispatchers.
        BridgeDataSource dataSource = (BridgeDataSource) component.bridgeArticlesDataSourceProvider.get();
        ApplicationComponentImpl factoriesComponent = factories.component;
        BridgeDataSource clientDataSource = (BridgeDataSource) factoriesComponent.bridgeArticlesDataSourceProvider.get();
        CoroutineDispatchers clientDispatchers = (CoroutineDispatchers) factoriesComponent.coroutineDispatchersProvider.get();
        BridgeClient bridgeClient = new BridgeClient(clientDataSource, clientDispatchers);
        return new BridgePollViewModel(dispatchers, dataSource, bridgeClient);
      }

      case 6: {
        EventConstants eventConstants = (EventConstants) component.eventConstantsProvider.get();
        return new FixturesViewModel(eventConstants);
      }

      // HomeViewModel takes the most dependencies; the values are gathered roughly in the order
      // they are passed: eventConstants, dispatchers, clientId, teamId, the two scopes,
      // fixturesService, venueId.
      case 7: {
        EventConstants eventConstants = (EventConstants) component.eventConstantsProvider.get();
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) component.coroutineDispatchersProvider.get();
        String clientId = ApplicationComponentImpl.bridgeClientId(component);
        dagger.hilt.android.internal.modules.ApplicationContextModule contextModule = component.applicationContextModule;
        Context teamContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
        java.util.Objects.requireNonNull(teamContext);
        // getInteger throws Resources.NotFoundException if team_id is not defined, so the view
        // model is never built without it.
        int teamId = teamContext.getResources().getInteger(R.integer.team_id);
        ApplicationComponentImpl firstScopeComponent = factories.component;
        BridgeDataSource firstDataSource = (BridgeDataSource) firstScopeComponent.bridgeArticlesDataSourceProvider.get();
        CoroutineDispatchers firstDispatchers = (CoroutineDispatchers) firstScopeComponent.coroutineDispatchersProvider.get();
        // Two separate BridgeScope objects are built, with 2 and 0 as third argument; each pulls
        // its own data source and dispatchers from the providers.
        BridgeScope firstScope = new BridgeScope(firstDataSource, firstDispatchers, 2);
        ApplicationComponentImpl secondScopeComponent = factories.component;
        BridgeDataSource secondDataSource = (BridgeDataSource) secondScopeComponent.bridgeArticlesDataSourceProvider.get();
        CoroutineDispatchers secondDispatchers = (CoroutineDispatchers) secondScopeComponent.coroutineDispatchersProvider.get();
        BridgeScope secondScope = new BridgeScope(secondDataSource, secondDispatchers, 0);
        FixturesService fixturesService = (FixturesService) component.fixturesServiceProvider.get();
        // The context is provided again for the venue id rather than reusing teamContext; both
        // come from the same context module.
        Context venueContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
        java.util.Objects.requireNonNull(venueContext);
        int venueId = venueContext.getResources().getInteger(R.integer.venue_id);
        return new HomeViewModel(eventConstants, dispatchers, clientId, teamId, firstScope, secondScope, fixturesService, venueId);
      }

      case 8: {
        EventConstants eventConstants = (EventConstants) component.eventConstantsProvider.get();
        return new MainActivityViewModel(eventConstants);
      }

      case 9: {
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) component.coroutineDispatchersProvider.get();
        ApplicationComponentImpl factoriesComponent = factories.component;
        BridgeDataSource dataSource = (BridgeDataSource) factoriesComponent.bridgeArticlesDataSourceProvider.get();
        CoroutineDispatchers handlerDispatchers = (CoroutineDispatchers) factoriesComponent.coroutineDispatchersProvider.get();
        BridgeHandler bridgeHandler = new BridgeHandler(dataSource, handlerDispatchers);
        String clientId = ApplicationComponentImpl.bridgeClientId(component);
        return new GarreMexFragmentViewModel(dispatchers, bridgeHandler, clientId);
      }

      case 10: {
        // Each of the four resource reads below provides the context anew and checks it for null;
        // a missing resource throws before the view model is created, and a null string fails the
        // intrinsic check.
        EventConstants eventConstants = (EventConstants) component.eventConstantsProvider.get();
        dagger.hilt.android.internal.modules.ApplicationContextModule contextModule = component.applicationContextModule;
        Context teamContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
        java.util.Objects.requireNonNull(teamContext);
        int teamId = teamContext.getResources().getInteger(R.integer.team_id);
        Context travelContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
        java.util.Objects.requireNonNull(travelContext);
        String travelArticleId = travelContext.getString(R.string.travel_article_id);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(travelArticleId, "getString(...)");
        Context hospitalityContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
        java.util.Objects.requireNonNull(hospitalityContext);
        String hospitalityArticleId = hospitalityContext.getString(R.string.hospitality_article_id);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hospitalityArticleId, "getString(...)");
        Context partnersContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
        java.util.Objects.requireNonNull(partnersContext);
        String partnersArticleId = partnersContext.getString(R.string.partners_article_id);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(partnersArticleId, "getString(...)");
        return new MenuFragmentViewModel(eventConstants, teamId, travelArticleId, hospitalityArticleId, partnersArticleId);
      }

      case 11: {
        // PollsViewModel gets the client id and a BridgeRepository built from the data source and
        // dispatchers of factories.component.
        String clientId = ApplicationComponentImpl.bridgeClientId(component);
        ApplicationComponentImpl factoriesComponent = factories.component;
        BridgeDataSource dataSource = (BridgeDataSource) factoriesComponent.bridgeArticlesDataSourceProvider.get();
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) factoriesComponent.coroutineDispatchersProvider.get();
        BridgeRepository bridgeRepository = new BridgeRepository(dataSource, dispatchers);
        return new PollsViewModel(clientId, bridgeRepository);
      }

      case 12: {
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) component.coroutineDispatchersProvider.get();
        // Splash is the only case that reads the auth session manager and shared preferences
        // providers.
        AuthSessionManager authSessionManager = (AuthSessionManager) component.authSessionManagerProvider.get();
        SharedPreferences preferences = (SharedPreferences) component.sharedPreferencesProvider.get();
        return new SplashViewModel(dispatchers, authSessionManager, preferences);
      }

      case 13: {
        // Here clientId is fetched first, then eventConstants and the data source, matching the
        // constructor's parameter order.
        String clientId = ApplicationComponentImpl.bridgeClientId(component);
        EventConstants eventConstants = (EventConstants) component.eventConstantsProvider.get();
        BridgeDataSource dataSource = (BridgeDataSource) component.bridgeArticlesDataSourceProvider.get();
        return new SquadFragmentViewModel(clientId, eventConstants, dataSource);
      }

      case 14: {
        EventConstants eventConstants = (EventConstants) component.eventConstantsProvider.get();
        return new StandingsChooserViewModel(eventConstants);
      }

      // Reached only for an index outside 0 to 14; AssertionError carries the bad index for the
      // stack trace.
      default: throw new AssertionError(index);
    }
  }
}
