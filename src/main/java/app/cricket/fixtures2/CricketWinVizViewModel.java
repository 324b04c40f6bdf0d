/*
 * Loads a cricket fixture and the dates that have matches. Each request runs on the io scheduler
 * and passes results and errors to numbered FixturesCallback handlers on the ui scheduler. Every
 * subscription, including a 10-second ticker started in the constructor, goes into one
 * CompositeDisposable, so all of them run until onCleared clears it. Of the LiveData fields, this
 * class itself only writes refreshTrigger, and it only seeds the two indexes at -1.
 */
package app.cricket.fixtures2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.content.blocks.SwitchLambda;
import app.main.handlers.RxCallbackAdapter;

import com.cysanix.opta.cricket.fixtures.data.CricketWinVizRepo;

import cricket.CricketViewModels;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import sports.fixtures.FixturesService;

import dataprovider.DataProvider;
import app.cricket.CricketCore;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;


public final class CricketWinVizViewModel extends ViewModel {
    public final FixturesService dataSource;
    public final CricketWinVizRepo winVizRepo;
    public final Scheduler ioScheduler;
    public final Scheduler uiScheduler;
    public final MutableLiveData matchFixture;
    public final MutableLiveData fixtureData;
    public final MutableLiveData matchDatesData;
    public final MutableLiveData winVizStats;
    public final MutableLiveData loadingState;
    public final MutableLiveData errorState;
    public final MutableLiveData fixtureListState;
    public final MutableLiveData selectedDate;
    public final MutableLiveData statusState;
    public int currentIndex;
    public int previousIndex;
    public final MutableLiveData refreshTrigger;
    public final CompositeDisposable disposables;

    @Override
    public final void onCleared() {
        // clear disposes every subscription added by loadFixture, loadMatchDates and the
        // constructor, while leaving the composite usable.
        this.disposables.clear();
    }

    /**
     * With refresh set, the fixture is fetched at once and then every 30 seconds; otherwise it is
     * fetched once. Each call adds a new subscription without ending earlier ones, so repeated
     * refresh calls run parallel pollers until onCleared.
     */
    public final void loadFixture(int fixtureId, boolean refresh) {
        Observable loadObservable;
        if (refresh) {
            List emptyList = CricketViewModels.cachedRepo;
            // Load the fixture at once, then every 30 seconds.
            Observable interval = Observable.interval(0L, 30L, TimeUnit.SECONDS);
            Function1 reload = tick -> this.dataSource.getFixture(fixtureId, CricketCore.getConfig().getDataProvider());
            // switchMap disposes the previous fetch when a new tick arrives, so a fetch slower
            // than 30 seconds is abandoned rather than overlapping the next one.
            loadObservable = interval.switchMap(new RxCallbackAdapter(1, reload));
        } else {
            DataProvider apiConfig = CricketCore.getConfig().getDataProvider();
            loadObservable = this.dataSource.getFixture(fixtureId, apiConfig);
        }

        // subscribeBy's order is onError, onComplete, onNext: callback 1 gets failures and
        // callback 2 gets each fixture.
        Disposable disposable = SubscribersKt.subscribeBy(loadObservable.subscribeOn(this.ioScheduler).observeOn(this.uiScheduler), new FixturesCallback(this, 1), () -> Unit.INSTANCE, new FixturesCallback(this, 2));
        CompositeDisposable disposables = this.disposables;
        Intrinsics.checkFieldIsNotNull(disposables, "compositeDisposable");
        disposables.add(disposable);
    }

    /**
     * from must be non-null because atStartOfDay is called on it. A null until passes a null end
     * time to getMatchDates. Both dates are sent as midnight LocalDateTimes.
     */
    public final void loadMatchDates(LocalDate from, LocalDate until, List filters) {
        Intrinsics.checkNotNullParameter(filters, "filters");
        LocalDateTime fromTime = from.atStartOfDay();
        Intrinsics.checkNotNullExpressionValue(fromTime, "from.atStartOfDay()");
        LocalDateTime untilTime = until != null ? until.atStartOfDay() : null;
        DataProvider apiConfig = CricketCore.getConfig().getDataProvider();
        Single matchDates = this.dataSource.getMatchDates(filters, fromTime, untilTime, apiConfig);
        // For a Single, subscribeBy takes onError and then onSuccess: callback 4 runs on failure
        // and callback 5 receives the dates.
        Disposable disposable = SubscribersKt.subscribeBy(matchDates.subscribeOn(this.ioScheduler).observeOn(this.uiScheduler), new FixturesCallback(this, 4), new FixturesCallback(this, 5));
        CompositeDisposable disposables = this.disposables;
        Intrinsics.checkFieldIsNotNull(disposables, "compositeDisposable");
        disposables.add(disposable);
    }

    public CricketWinVizViewModel(FixturesService dataSource, CricketWinVizRepo winVizRepo, Scheduler ioScheduler, Scheduler uiScheduler) {
        super();
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        Intrinsics.checkNotNullParameter(winVizRepo, "winVizRepo");
        Intrinsics.checkNotNullParameter(ioScheduler, "io");
        Intrinsics.checkNotNullParameter(uiScheduler, "ui");
        this.dataSource = dataSource;
        this.winVizRepo = winVizRepo;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.matchFixture = new MutableLiveData();
        this.fixtureData = new MutableLiveData();
        this.matchDatesData = new MutableLiveData();
        this.winVizStats = new MutableLiveData();
        this.loadingState = new MutableLiveData();
        this.errorState = new MutableLiveData();
        this.fixtureListState = new MutableLiveData();
        this.selectedDate = new MutableLiveData();
        this.statusState = new MutableLiveData();
        this.currentIndex = -1;
        this.previousIndex = -1;
        this.refreshTrigger = new MutableLiveData();
        this.disposables = new CompositeDisposable();
        // refreshTrigger starts as false rather than empty, so observers receive a value as soon
        // as they attach.
        this.refreshTrigger.setValue(Boolean.FALSE);
        // Observable.interval with a single period waits 10 seconds before the first tick. Each
        // tick calls callback 0 on the ui scheduler, and errors go to
        // SwitchLambda.ERROR_LOGGER_24.
        this.disposables.add(SubscribersKt.subscribeBy(Observable.interval(10L, TimeUnit.SECONDS).subscribeOn(ioScheduler).observeOn(uiScheduler), (Function1) SwitchLambda.ERROR_LOGGER_24, () -> Unit.INSTANCE, new FixturesCallback(this, 0)));
    }
}
