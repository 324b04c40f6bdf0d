/*
 * One factory class for seven unrelated view models. Each constructor records a kind number and
 * its dependencies, and create builds the view model that number stands for. dependency holds the
 * data source. The two scheduler fields usually hold the IO and UI schedulers. All three are typed
 * Object so every variant fits the same fields, and create casts them back. The constructor used
 * decides the product, not the class passed to create.
 */
package app.profile;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.TaggedDelegate;
import app.auth.AuthViewModel;
import app.auth.session.AuthSessionManager;
import app.cricket.fixtures2.CricketCommentaryViewModel;
import app.maps.ui.MapViewModel;
import app.standings.StandingsDataSource;
import app.ticketing.waiver.WaiverMapper;
import app.ticketing.waiver.WaiverViewModel;
import app.ui3.CoroutineDispatchers;

import com.cysanix.opta.cricket.squad.data.SquadRepo;

import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

import profile.ProfileManager;

import sports.fixtures.FixturesService;

import squad.SquadViewModel;

import standings.StandingsViewModel;

import datasource.WaiverDataSource;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Set only by the constructors: 0 profile, 1 map, 2 cricket commentary, 3 squad, 4 standings,
     * 5 auth, 6 waiver.
     */
    public final int kind;
    public final Object dependency;
    // For the waiver factory these two hold the mapper and the dispatchers.
    public final Object ioScheduler;
    public final Object uiScheduler;

    /**
     * Most overloads differ only in their first parameter's type, so that type alone chooses the
     * kind.
     */
    public ViewModelFactory(SquadRepo dataSource, Scheduler ioScheduler, Scheduler uiScheduler) {
        this.kind = 3;
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.dependency = dataSource;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    public ViewModelFactory(AuthSessionManager authRepository, Scheduler ioScheduler, Scheduler uiScheduler) {
        this.kind = 5;
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.dependency = authRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    public ViewModelFactory(StandingsDataSource dataSource, Scheduler ioScheduler, Scheduler uiScheduler) {
        this.kind = 4;
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.dependency = dataSource;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    /**
     * This is the only constructor whose second and third arguments are not schedulers, and the
     * only one that null-checks all three.
     */
    public ViewModelFactory(WaiverDataSource waiverDataSource, WaiverMapper waiverMapper, CoroutineDispatchers dispatchers) {
        this.kind = 6;
        Intrinsics.checkNotNullParameter(waiverDataSource, "waiverDataSource");
        Intrinsics.checkNotNullParameter(waiverMapper, "waiverMapper");
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        this.dependency = waiverDataSource;
        this.ioScheduler = waiverMapper;
        this.uiScheduler = dispatchers;
    }

    public ViewModelFactory(FixturesService dataSource, Scheduler ioScheduler, Scheduler uiScheduler) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.dependency = dataSource;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    /**
     * This constructor and the next one store their arguments without null checks.
     */
    public ViewModelFactory(ProfileManager profileManager, Scheduler ioScheduler, Scheduler uiScheduler) {
        this.kind = 0;
        this.dependency = profileManager;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    public ViewModelFactory(TaggedDelegate taggedDelegate, Scheduler ioScheduler, Scheduler uiScheduler) {
        this.kind = 1;
        this.dependency = taggedDelegate;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        // modelClass is ignored. For example, a factory built from a StandingsDataSource returns a
        // StandingsViewModel whatever class is requested. Each cast mirrors the constructor that
        // set kind, so the casts match for any instance built through these constructors.
        switch (this.kind) {
            case 0:
                return new ProfileViewModel((ProfileManager) this.dependency, (Scheduler) this.ioScheduler, (Scheduler) this.uiScheduler);
            case 1:
                return new MapViewModel((TaggedDelegate) this.dependency, (Scheduler) this.ioScheduler, (Scheduler) this.uiScheduler);
            case 2:
                return new CricketCommentaryViewModel((FixturesService) this.dependency, (Scheduler) this.ioScheduler, (Scheduler) this.uiScheduler);
            case 3:
                return new SquadViewModel((SquadRepo) this.dependency, (Scheduler) this.ioScheduler, (Scheduler) this.uiScheduler);
            case 4:
                return new StandingsViewModel((StandingsDataSource) this.dependency, (Scheduler) this.ioScheduler, (Scheduler) this.uiScheduler);
            case 5:
                return new AuthViewModel((AuthSessionManager) this.dependency, (Scheduler) this.ioScheduler, (Scheduler) this.uiScheduler);
            // Only the waiver constructor sets a kind above 5, so default is reached only with
            // kind 6.
            default:
                return new WaiverViewModel((WaiverDataSource) this.dependency, (WaiverMapper) this.ioScheduler, (CoroutineDispatchers) this.uiScheduler);
        }
    }
}
