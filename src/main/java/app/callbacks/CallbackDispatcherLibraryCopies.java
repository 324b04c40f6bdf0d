/*
 * Dispatches unrelated callbacks through one object: which interface method is called picks the
 * role, and for b and execute the kind number picks the branch. Each role casts the untyped owner
 * and payload to the types it needs. The constructor caller must therefore pair kind, owner and
 * payload with the method that will later be invoked, or the casts throw ClassCastException. The
 * three fields are final, so an instance never changes after construction.
 */
package app.callbacks;

import android.view.View;
import android.widget.TextView;

import actions.ActionCallback;
import app.clientconfig.TicketingProfile;
import app.flow.error.BridgeArticlesFragment;
import app.flow.error.EndlessScrollListener;
import app.maps.ui.MapViewModel;
import app.tickets2.TicketsSsoCallback;
import app.tickets2.TicketsWalletViewModel;
import appconfig.AppConfig;
import auth.social.SocialLoginData;
import kotlin.collections.CollectionsKt;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import emitters.Subscriber;
import flow.FlowContext;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import guard.Listener;
import kotlin.jvm.internal.Intrinsics;
import listeners.Callback;
import logging.Logger;
import mappers.ResponseMapper;
import persistence.EventsDao;
import profile.ProfileCallback;
import profile.ProfileManager;
import io.reactivex.rxkotlin.SubscribersKt;
import singles.FlatMappedSingle;
import singles.MappedSingle;
import status.PayloadStatus;
import ticketing.TicketsWalletRepository;
import ralberel.FindTicketsFragment;
import ralberel.LoadStateHandler;
import ralberel.SsoTokenConsumer;
import ralberel.TicketsLoginViewModel;
import ralberel.TicketsWalletStateViewModel;
import ralberel.TicketsWalletViewModel2;
import common.MissingFieldThrower;
import com.cysanix.fs.auth.data.SingleResponses;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.cysanix.auth.providers.sportsAlliance.SportsAllianceProvider;
import com.cysanix.fs.profile.data.model.UserRequest;
import com.cysanix.hampshire.R;
import com.cysanix.hampshire.features.articles.BridgeArticlesViewModel;
import com.cysanix.maps.core.data.models.Poi;
import com.cysanix.maps.core.data.models.PoiCategory;
import com.cysanix.network2.core.models.NetworkResponse;
import com.cysanix.ticketing.data.model.RalbeRelLinkedAccount;
import com.cysanix.ticketing.data.model.TicketsAccountAvailableLink;
import com.cysanix.ticketing.data.model.TicketsClient;

import io.reactivex.Single;
import io.sentry.h0;
import io.sentry.k1_2;
import io.sentry.l1_2;
import io.sentry.m1_2;
import io.sentry.p0_2;
import io.sentry.u2_2;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.rx2.RxConvertKt;

/**
 * Library roles of the merged CallbackDispatcher (Sentry hub/scope callbacks, the coroutines-rx2
 * flow bridge, the datatransport event-store critical sections, Firebase Remote Config's fetch
 * continuation): their only callers are library copies, so they stand twice with those libraries.
 * Moved here whole; left out of the build.
 */
final class CallbackDispatcherLibraryCopies implements Listener, Continuation, p0_2, k1_2, m1_2 {
    /**
     * Read only by b (11, 12, anything else) and execute (0, anything else); c, d, e and then
     * ignore it.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * No argument is checked here; a mismatch shows up only when a callback method runs its casts.
     */
    CallbackDispatcherLibraryCopies(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void b(h0 hub) {
        // In every branch the same reset runs, and only when hub is the very same instance
        // (reference ==) as the owner (kinds 11 and 12) or as the owner's e field (other kinds).
        // The reset sets the payload's b to null while holding a lock on its n, then sets c to
        // null after the lock is released.
        switch (kind) {
            case 11: {
                u2_2 options = (u2_2) owner;
                l1_2 appState = (l1_2) payload;
                // A null owner throws NullPointerException here before the comparison; kind 12 has
                // no such check, so a null owner there just compares hub with null.
                Objects.requireNonNull(options);
                if (hub == options) {
                    synchronized (appState.n) {
                        appState.b = null;
                    }
                    appState.c = null;
                }
                return;
            }
            case 12: {
                h0 activityFramesTracker = (h0) owner;
                l1_2 it = (l1_2) payload;
                if (hub == activityFramesTracker) {
                    synchronized (it.n) {
                        it.b = null;
                    }
                    it.c = null;
                }
                return;
            }
            default: {
                io.sentry.android.core.internal.gestures.d_2 gm =
                        (io.sentry.android.core.internal.gestures.d_2) owner;
                l1_2 it = (l1_2) payload;
                if (hub == gm.e) {
                    synchronized (it.n) {
                        it.b = null;
                    }
                    it.c = null;
                }
            }
        }
    }

    @Override
    public void c(Subscriber subscriber) {
        // Passes the owner as the flow context and the payload as the flow, with the subscriber,
        // straight to RxConvertKt.a.
        RxConvertKt.a((FlowContext) owner, (Flow) payload, subscriber);
    }

    @Override
    public void d(l1_2 activity) {
        io.sentry.android.core.internal.gestures.d_2 gestures =
                (io.sentry.android.core.internal.gestures.d_2) owner;
        h0 hub = (h0) payload;
        Objects.requireNonNull(gestures);
        // Wraps gestures, the activity and hub in an ActionCallback of kind 14 and hands it to the
        // activity's a.
        activity.a(new ActionCallback(gestures, activity, hub, 14));
    }

    @Override
    public Object e() {
        io.sentry.c_2 possible = (io.sentry.c_2) owner;
        io.sentry.v0_2 scope = (io.sentry.v0_2) payload;
        Objects.requireNonNull(possible);
        Number number;
        try {
            number = scope.T();
        } catch (Exception e) {
            try {
                number = scope.I();
            } catch (Exception e2) {
                number = scope.W();
            }
        }
        return number;
    }

    @Override
    public Object execute() {
        switch (kind) {
            case 0: {
                EventsTask outer = (EventsTask) owner;
                Iterable iterable = (Iterable) payload;
                EventsDao eventsDao = (EventsDao) outer.dao;
                Objects.requireNonNull(eventsDao);
                // With an empty iterable no SQL is built or run; otherwise one DELETE removes
                // every listed id at once, with the id list that EventsDao.idList produces written
                // into the statement text.
                if (iterable.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in "
                            + EventsDao.idList(iterable);
                    eventsDao.database().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                EventsTask current = (EventsTask) owner;
                Map map = (Map) payload;
                Objects.requireNonNull(current);
                // Inserts one EventRecord per map entry: the key as a String, the value unboxed
                // from Integer and widened to long (7 becomes 7L), and status INVALID_PAYLOD. A
                // null value throws NullPointerException at intValue, and a non-Integer value
                // throws ClassCastException.
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    ((EventsDao) current.insertDao).insert(
                            new EventRecord(
                                    (String) entry.getKey(),
                                    (long) ((Integer) entry.getValue()).intValue(),
                                    PayloadStatus.INVALID_PAYLOD));
                }
                return null;
            }
        }
    }

    @Override
    public Object then(Task configTask) {
        // Hands the fetch handler, the Date payload and the completed task to the static
        // ConfigFetchHandler.c and returns whatever that gives back.
        ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) owner;
        Date alight = (Date) payload;
        return ConfigFetchHandler.c(configFetchHandler, alight, configTask);
    }
}
