package cricket;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.cysanix.opta.cricket.fixtures.data.CricketWinVizRepo;

import app.ui3.CoroutineDispatchers;

import factories.BallViewModelFactory;

import fe.c_2;

import sports.fixtures.FixturesService;

import io.reactivex.w_2;

import java.util.List;
import java.util.Map;

import qf.n_2;

import rf.x_2;
import rf.y_2;

import viewmodels.CricketBallByBallViewModel;
import viewmodels.CricketFixtureViewModel;
import viewmodels.FixtureViewModelFactory;

/**
 * Static holders shared by the whole process, so values set here outlive any single fragment.
 */
public abstract class CricketViewModels {
    public static SharedPreferences preferences;

    public static final n_2 fixturesService = c_2.h1(lb.b_2.x);

    public static final n_2 winVizRepo = c_2.h1(lb.b_2.A);

    public static final n_2 fixtureFactory = c_2.h1(lb.b_2.y);

    public static final n_2 winVizFactory = c_2.h1(lb.b_2.z);

    public static List cachedRepo = x_2.a;

    public static Map cachedTeam = y_2.a;

    public static String cachedString;

    public static CoroutineDispatchers dispatchers;

    public static String cachedValue;

    public static Integer cachedInteger;

    /**
     * ViewModelProviders returns the fragment's existing instance when there is one. In that case
     * the factory and schedulers passed on later calls are ignored.
     */
    public static CricketBallByBallViewModel ballViewModel(Fragment fragment, w_2 ioScheduler, w_2 uiScheduler) {
        c_2.s(fragment, "fragment");
        ViewModel viewModel = ViewModelProviders.of(fragment, new BallViewModelFactory((FixturesService) fixturesService.getValue(), ioScheduler, uiScheduler)).get(CricketBallByBallViewModel.class);
        c_2.r(viewModel, "of(fragment, CricketBall\u2026allViewModel::class.java)");
        return (CricketBallByBallViewModel) viewModel;
    }

    /**
     * Same reuse rule as ballViewModel: the schedulers only take effect when the view model is
     * first created.
     */
    public static CricketFixtureViewModel fixtureViewModel(Fragment fragment, w_2 ioScheduler, w_2 uiScheduler) {
        c_2.s(fragment, "fragment");
        ViewModel viewModel = ViewModelProviders.of(fragment, new FixtureViewModelFactory((FixturesService) fixturesService.getValue(), (CricketWinVizRepo) winVizRepo.getValue(), ioScheduler, uiScheduler)).get(CricketFixtureViewModel.class);
        c_2.r(viewModel, "of(fragment, CricketFixt\u2026ureViewModel::class.java)");
        return (CricketFixtureViewModel) viewModel;
    }
}
