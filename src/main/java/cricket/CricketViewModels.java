/*
 * Supplies the two cricket view models for a fragment, wiring each one's factory with services
 * taken from lazily resolved providers and with the caller's io and UI schedulers.
 */
package cricket;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.cysanix.opta.cricket.fixtures.data.CricketWinVizRepo;

import app.di.ServiceProvider;
import app.ui3.CoroutineDispatchers;

import app.profile.ViewModelFactory;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import sports.fixtures.FixturesService;

import io.reactivex.Scheduler;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;


import app.cricket.fixtures2.CricketCommentaryViewModel;
import app.cricket.fixtures2.CricketWinVizViewModel;

public abstract class CricketViewModels {
    public static SharedPreferences preferences;

    /**
     * Each provider is resolved on the first getValue call and that instance is reused afterward,
     * so the same fixtures service feeds both view models.
     */
    public static final Lazy fixturesService = LazyKt.lazy(ServiceProvider.unitProvider10);

    public static final Lazy winVizRepo = LazyKt.lazy(ServiceProvider.unitProvider13);

    public static final Lazy fixtureFactory = LazyKt.lazy(ServiceProvider.unitProvider11);

    public static final Lazy winVizFactory = LazyKt.lazy(ServiceProvider.unitProvider12);

    public static List cachedRepo = CollectionsKt.emptyList();

    public static Map cachedTeam = MapsKt.emptyMap();

    public static String cachedString;

    public static CoroutineDispatchers dispatchers;

    public static String cachedValue;

    public static Integer cachedInteger;

    /**
     * ViewModelProviders returns the view model already held for this fragment if one exists, so
     * the factory and the schedulers passed here only matter on the first request.
     */
    public static CricketCommentaryViewModel ballViewModel(Fragment fragment, Scheduler ioScheduler, Scheduler uiScheduler) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        ViewModel viewModel = ViewModelProviders.of(fragment, new ViewModelFactory((FixturesService) fixturesService.getValue(), ioScheduler, uiScheduler)).get(CricketCommentaryViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "of(fragment, CricketBall\u2026allViewModel::class.java)");
        return (CricketCommentaryViewModel) viewModel;
    }

    public static CricketWinVizViewModel fixtureViewModel(Fragment fragment, Scheduler ioScheduler, Scheduler uiScheduler) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Unlike ballViewModel, this factory also receives the win visualisation repository, which
        // resolves that lazy provider on its first use.
        ViewModel viewModel = ViewModelProviders.of(fragment, new app.cricket.fixtures2.ViewModelFactory((FixturesService) fixturesService.getValue(), (CricketWinVizRepo) winVizRepo.getValue(), ioScheduler, uiScheduler)).get(CricketWinVizViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "of(fragment, CricketFixt\u2026ureViewModel::class.java)");
        return (CricketWinVizViewModel) viewModel;
    }
}
