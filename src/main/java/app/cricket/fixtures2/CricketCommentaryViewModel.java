/*
 * Holds one match's commentary in LiveData and lets the screen step through it over by over.
 * loadCommentary fetches on the io scheduler and hands each result or error to a
 * CommentaryCallback on the ui scheduler. It keeps the running subscription in poller so that the
 * next load can end it. nextOver and previousOver look at the entry at a list position, move
 * currentOver by one over, and then call updateOverIndexes, which publishes where that over starts
 * and ends as UiEvents. All three read whatever commentary holds at the moment of the call, so
 * they only move anything once it has a value.
 */
package app.cricket.fixtures2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.events.UiEvent;
import app.main.handlers.RxCallbackAdapter;
import app.ui3.DisposableViewModel;

import com.cysanix.opta.cricket.fixtures.data.CricketCommentary;
import com.cysanix.opta.cricket.fixtures.data.CricketCommentaryDisplayItem;
import com.cysanix.opta.cricket.fixtures.data.CricketCommentaryItem;
import com.cysanix.opta.cricket.fixtures.data.CricketCommentaryOver;
import com.cysanix.opta.cricket.fixtures.data.CricketCommentaryType;
import com.cysanix.opta.cricket.fixtures.data.CricketFixtureStatus;

import cricket.CricketViewModels;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.jvm.functions.Function1;

import sports.fixtures.FixturesService;

import dataprovider.DataProvider;
import app.cricket.CricketCore;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

public final class CricketCommentaryViewModel extends DisposableViewModel {
    public final FixturesService dataSource;
    public final Scheduler ioScheduler;
    public final Scheduler uiScheduler;
    public final MutableLiveData overs;
    public final MutableLiveData commentary;
    public final MutableLiveData overStartIndex;
    public final MutableLiveData overEndIndex;
    public final MutableLiveData errorEvent;
    /**
     * The over being shown, held as an int. Commentary items carry non-integer over numbers, which
     * the navigation methods truncate into this field.
     */
    public int currentOver;
    /**
     * Subscription of the latest loadCommentary call, whether it polls or fetches once; null
     * before the first call.
     */
    private Disposable poller;

    /**
     * Live matches poll; any other status fetches once. Each call ends the previous load, so a
     * second call while live replaces the poller instead of adding one.
     */
    public final void loadCommentary(int matchId, CricketFixtureStatus fixtureStatus) {
        Intrinsics.checkNotNullParameter(fixtureStatus, "fixtureStatus");
        Observable loadObservable;
        if (fixtureStatus == CricketFixtureStatus.LIVE) {
            List emptyList = CricketViewModels.cachedRepo;
            // While the match is live the commentary is loaded at once and then every 30 seconds.
            Observable interval = Observable.interval(0L, 30L, TimeUnit.SECONDS);
            // The data provider is read from the config on each tick rather than once, so a
            // provider change reaches the next poll.
            Function1 reload = tick -> this.dataSource.getCommentary(matchId, CricketCore.getConfig().getDataProvider());
            RxCallbackAdapter transform = new RxCallbackAdapter(0, reload);
            // flatMapSingle leaves earlier fetches running, so a fetch slower than 30 seconds
            // overlaps the next one and results arrive in the order they complete.
            loadObservable = interval.flatMapSingle(transform);
        } else {
            DataProvider apiConfig = CricketCore.getConfig().getDataProvider();
            Single source = this.dataSource.getCommentary(matchId, apiConfig);
            // A single fetch, turned into an Observable so both branches share the subscribe call
            // below; it emits once and completes.
            loadObservable = source.toObservable();
        }

        // RxKotlin's subscribeBy takes onError, onComplete and onNext in that order. Callback 0
        // handles failures, callback 1 handles each commentary result, and completion does
        // nothing.
        Disposable disposable = SubscribersKt.subscribeBy(loadObservable.subscribeOn(this.ioScheduler).observeOn(this.uiScheduler), new CommentaryCallback(this, 0), () -> Unit.INSTANCE, new CommentaryCallback(this, 1));
        CompositeDisposable disposables = this.disposables;
        Intrinsics.checkFieldIsNotNull(disposables, "compositeDisposable");
        // The new subscription is added before the old one is removed. CompositeDisposable.remove
        // also disposes what it removes, which is what stops the earlier poll.
        disposables.add(disposable);
        if (this.poller != null) {
            disposables.remove(this.poller);
        }
        this.poller = disposable;
    }

    /**
     * Moves currentOver to the over after the entry at currentItemIndex, capped at the highest
     * header over number. Example: with headers up to over 10, an item at 4.3 gives (int)5.3 = 5,
     * and the header of over 10 stays 10. Entries of any other kind leave currentOver unchanged.
     * An index outside getEntries(true) makes List.get throw.
     */
    public final void nextOver(int currentItemIndex) {
        LiveData commentary = this.commentary;
        CricketCommentary value = (CricketCommentary)commentary.getValue();
        CricketCommentaryItem currentCommentary = null;
        // Stays 0 when there is no commentary or no header, which caps any forward move at over 0.
        int maxOver = 0;
        if (value != null) {
            List<CricketCommentaryDisplayItem> list = value.getEntries(true);
            if (list != null) {
                ArrayList<CricketCommentaryDisplayItem> overList = new ArrayList<>();
                for (CricketCommentaryDisplayItem element : list) {
                    if (element instanceof CricketCommentaryOver) {
                        overList.add(element);
                    }
                }

                for (CricketCommentaryDisplayItem element : overList) {
                    CricketCommentaryOver it = (CricketCommentaryOver)element;
                    int overNumber = it.getOverNumber();
                    if (overNumber > maxOver) {
                        maxOver = overNumber;
                    }
                }
            }
        }

        CricketCommentary latest = (CricketCommentary)commentary.getValue();
        if (latest != null) {
            List<CricketCommentaryDisplayItem> list = latest.getEntries(true);
            if (list != null) {
                CricketCommentaryDisplayItem currentItem = list.get(currentItemIndex);
                if (currentItem != null) {
                    CricketCommentaryOver currentOverObj = !(currentItem instanceof CricketCommentaryOver) ? null : (CricketCommentaryOver)currentItem;
                    if (currentOverObj != null) {
                        this.currentOver = currentOverObj.getOverNumber() < maxOver ? currentOverObj.getOverNumber() + 1 : maxOver;
                    }
                    if (currentItem instanceof CricketCommentaryItem) {
                        currentCommentary = (CricketCommentaryItem)currentItem;
                    }
                    if (currentCommentary != null) {
                        this.currentOver = currentCommentary.getOverNumber() < maxOver ? (int)(currentCommentary.getOverNumber() + 1.0) : maxOver;
                    }
                }
            }
        }

        this.updateOverIndexes();
    }

    /**
     * Works like nextOver in reverse: one over back, floored at 0, with no upper cap. Example: an
     * item at 4.3 gives (int)3.3 = 3, and items below 1.0 or the header of over 0 give 0.
     */
    public final void previousOver(int currentItemIndex) {
        CricketCommentary value = (CricketCommentary)this.commentary.getValue();
        if (value != null) {
            List<CricketCommentaryDisplayItem> list = value.getEntries(true);
            if (list != null) {
                CricketCommentaryDisplayItem currentItem = list.get(currentItemIndex);
                if (currentItem != null) {
                    CricketCommentaryOver currentOverObj = !(currentItem instanceof CricketCommentaryOver) ? null : (CricketCommentaryOver)currentItem;
                    if (currentOverObj != null) {
                        this.currentOver = currentOverObj.getOverNumber() > 0 ? currentOverObj.getOverNumber() - 1 : 0;
                    }
                    CricketCommentaryItem currentCommentary = !(currentItem instanceof CricketCommentaryItem) ? null : (CricketCommentaryItem)currentItem;
                    if (currentCommentary != null) {
                        this.currentOver = currentCommentary.getOverNumber() >= 1.0 ? (int)(currentCommentary.getOverNumber() - 1.0) : 0;
                    }
                }
            }
        }

        this.updateOverIndexes();
    }

    // Publishes the index of the current over's header and of its end-of-over entry.
    public final void updateOverIndexes() {
        LiveData commentary = this.commentary;
        CricketCommentary value = (CricketCommentary)commentary.getValue();
        int endItemIndex = -1;
        int endIndex = 0;
        int startIndex;
        // Walks getEntries(true) backwards, so the last header for currentOver wins; startIndex is
        // -1 if no header matches.
        findStart: {
            List<CricketCommentaryDisplayItem> entries;
            if (value != null && (entries = value.getEntries(true)) != null) {
                ListIterator<CricketCommentaryDisplayItem> iterator = entries.listIterator(entries.size());

                CricketCommentaryOver over;
                do {
                    if (!iterator.hasPrevious()) {
                        startIndex = -1;
                        break findStart;
                    }

                    CricketCommentaryDisplayItem item = iterator.previous();
                    over = !(item instanceof CricketCommentaryOver) ? null : (CricketCommentaryOver)item;
                } while (over == null || over.getOverNumber() != this.currentOver);

                // After previous(), nextIndex() is the index of the element just returned.
                startIndex = iterator.nextIndex();
            } else {
                // Without commentary the start is 0, not -1.
                startIndex = 0;
            }
        }

        Integer start = startIndex;
        this.overStartIndex.setValue(new UiEvent(start));
        CricketCommentary latest = (CricketCommentary)commentary.getValue();
        findEnd: {
            List<CricketCommentaryDisplayItem> entries;
            // The end search runs over getEntries(false), so its index refers to that list. The
            // start index and the fallback below refer to getEntries(true).
            if (latest != null && (entries = latest.getEntries(false)) != null) {
                ListIterator<CricketCommentaryDisplayItem> iterator = entries.listIterator(entries.size());

                CricketCommentaryItem item;
                do {
                    if (!iterator.hasPrevious()) {
                        break findEnd;
                    }

                    CricketCommentaryDisplayItem entry = iterator.previous();
                    item = !(entry instanceof CricketCommentaryItem) ? null : (CricketCommentaryItem)entry;
                } while (item == null || item.getOverNumber() - 1 != this.currentOver || item.getType() != CricketCommentaryType.endOfOver);

                endItemIndex = iterator.nextIndex();
            } else {
                // Without commentary the end is 0, the same as the start default.
                endItemIndex = 0;
            }
        }

        // With no matching end-of-over entry, the end falls back to the last index of
        // getEntries(true). That is -1 for an empty list, and the end stays 0 if the list is null.
        if (endItemIndex < 0) {
            CricketCommentary fallback = (CricketCommentary)commentary.getValue();
            if (fallback != null) {
                List<CricketCommentaryDisplayItem> entries = fallback.getEntries(true);
                if (entries != null) {
                    endIndex = entries.size() - 1;
                }
            }
        } else {
            endIndex = endItemIndex;
        }

        Integer end = endIndex;
        this.overEndIndex.setValue(new UiEvent(end));
    }

    /**
     * All LiveData start without a value. Until commentary is set, the navigation methods keep
     * currentOver at 0 and updateOverIndexes publishes 0 for both ends.
     */
    public CricketCommentaryViewModel(FixturesService dataSource, Scheduler ioScheduler, Scheduler uiScheduler) {
        super();
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        Intrinsics.checkNotNullParameter(ioScheduler, "io");
        Intrinsics.checkNotNullParameter(uiScheduler, "ui");
        this.dataSource = dataSource;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.overs = new MutableLiveData();
        this.commentary = new MutableLiveData();
        this.overStartIndex = new MutableLiveData();
        this.overEndIndex = new MutableLiveData();
        this.errorEvent = new MutableLiveData();
    }
}
