/*
 * Hands Hilt's view model factory a map from each view model class to a ViewModelSupplier that can
 * build it. The constructor creates all fifteen suppliers up front, each tagged with a fixed index
 * from 0 to 14 and given both the application component and this object, so a supplier can reach
 * the component directly or through factories.component. getHiltViewModelMap then pairs every
 * class with the supplier whose index builds that class, and the assisted map is always empty.
 */
package app.di2;

import java.util.HashMap;
import java.util.Map;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewModelFactories implements ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  /**
   * Shared application component; suppliers read it as factories.component, which is the same
   * instance they also receive directly in the constructor below.
   */
  public final ApplicationComponentImpl component;

  /**
   * Each supplier field holds a provider created once per factories object, while each get() on it
   * builds a new view model.
   */
  public ViewModelSupplier aboutViewModel;

  public ViewModelSupplier bridgeArticleViewModel;

  public ViewModelSupplier bridgeArticlesViewModel;

  public ViewModelSupplier bridgeFormViewModel;

  public ViewModelSupplier bridgeSelriTiaViewModel;

  public ViewModelSupplier bridgePollViewModel;

  public ViewModelSupplier fixturesViewModel;

  public ViewModelSupplier homeViewModel;

  public ViewModelSupplier mainActivityViewModel;

  public ViewModelSupplier garreMexViewModel;

  public ViewModelSupplier menuViewModel;

  public ViewModelSupplier pollsViewModel;

  public ViewModelSupplier splashViewModel;

  public ViewModelSupplier squadViewModel;

  public ViewModelSupplier standingsChooserViewModel;

  public ViewModelFactories(
      ApplicationComponentImpl component, ActivityComponentImpl activityComponent) {
    this.component = component;

    // The third argument picks the case in ViewModelSupplier.get: 0 builds AboutFragmentViewModel,
    // 7 builds HomeViewModel, 14 builds StandingsChooserViewModel. An index must stay paired with
    // the class key it is mapped under in getHiltViewModelMap, or the factory would receive a view
    // model of a different class than the one requested.
    this.aboutViewModel = new ViewModelSupplier(component, this, 0);
    this.bridgeArticleViewModel = new ViewModelSupplier(component, this, 1);
    this.bridgeArticlesViewModel = new ViewModelSupplier(component, this, 2);
    this.bridgeFormViewModel = new ViewModelSupplier(component, this, 3);
    this.bridgeSelriTiaViewModel = new ViewModelSupplier(component, this, 4);
    this.bridgePollViewModel = new ViewModelSupplier(component, this, 5);
    this.fixturesViewModel = new ViewModelSupplier(component, this, 6);
    this.homeViewModel = new ViewModelSupplier(component, this, 7);
    this.mainActivityViewModel = new ViewModelSupplier(component, this, 8);
    this.garreMexViewModel = new ViewModelSupplier(component, this, 9);
    this.menuViewModel = new ViewModelSupplier(component, this, 10);
    this.pollsViewModel = new ViewModelSupplier(component, this, 11);
    this.splashViewModel = new ViewModelSupplier(component, this, 12);
    this.squadViewModel = new ViewModelSupplier(component, this, 13);
    this.standingsChooserViewModel = new ViewModelSupplier(component, this, 14);
  }

  /** View model class -> its supplier, the map HiltViewModelFactory builds view models from. */
  @Override
  public Map getHiltViewModelMap() {
    // A new map is built on every call; the capacity of 15 matches the number of entries put
    // below.
    Map map = new HashMap(15);
    map.put(com.cysanix.hampshire.features.about.AboutFragmentViewModel.class, aboutViewModel);
    map.put(com.cysanix.hampshire.features.bridge.BridgeArticleViewModel.class, bridgeArticleViewModel);
    map.put(com.cysanix.hampshire.features.articles.BridgeArticlesViewModel.class, bridgeArticlesViewModel);
    map.put(com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormViewModel.class, bridgeFormViewModel);
    map.put(com.cysanix.bridge.ui.compose.sheets.selritia.BridgeSelriTiaViewModel.class, bridgeSelriTiaViewModel);
    map.put(com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel.class, bridgePollViewModel);
    map.put(com.cysanix.hampshire.features.fixtures.FixturesViewModel.class, fixturesViewModel);
    map.put(com.cysanix.hampshire.features.home.HomeViewModel.class, homeViewModel);
    map.put(com.cysanix.hampshire.features.main.MainActivityViewModel.class, mainActivityViewModel);
    map.put(com.cysanix.hampshire.features.garremex.GarreMexFragmentViewModel.class, garreMexViewModel);
    map.put(com.cysanix.hampshire.features.menu.MenuFragmentViewModel.class, menuViewModel);
    map.put(com.cysanix.hampshire.features.polls.PollsViewModel.class, pollsViewModel);
    map.put(com.cysanix.hampshire.features.splash.SplashViewModel.class, splashViewModel);
    map.put(com.cysanix.hampshire.features.squad.SquadFragmentViewModel.class, squadViewModel);
    map.put(com.cysanix.hampshire.features.standings.StandingsChooserViewModel.class, standingsChooserViewModel);
    return map;
  }

  /**
   * No view model is registered for assisted creation, so a fresh empty map is returned.
   */
  @Override
  public Map getHiltViewModelAssistedMap() {
    return new HashMap();
  }
}
