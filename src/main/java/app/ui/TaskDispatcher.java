/*
 * Packs many small RxJava callbacks into one class, with the id given at construction choosing
 * what each callback method does. Consumer callbacks publish a logged-in flag from auth
 * credentials or log sync, fetch and account errors. Function callbacks turn credentials or header
 * strings into tokens. The Action and CompletableOnSubscribe callbacks refresh the app
 * configuration service. The same id means different things in different methods, so an instance
 * must be built with the id meant for the interface it is passed as.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.cysanix.auth.providers.green4.Green4Provider;

import appconfig.AppConfig;
import app.auth2.AuthRegistry;
import auth.token.AuthCredentials;
import app.auth3.BearerToken;
import io.reactivex.CompletableEmitter;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import logging.Logger;

import java.util.ArrayList;
import java.util.List;

public final class TaskDispatcher implements Function, io.reactivex.CompletableOnSubscribe, Action, Consumer {
    /**
     * accept branches on ids 0 to 17, apply on 23 to 27, and run on 0 and 1; each method has a
     * default branch for any other id, and subscribe ignores the id.
     */
    public final int id;

    public TaskDispatcher(int i) {
        this.id = i;
    }

    @Override
    public final void accept(final Object obj) {
        String token;
        switch (this.id) {
            // Null credentials and credentials with a null token both publish false; any non-null
            // token publishes true.
            case 0:
                boolean loggedIn = true;
                if (((AuthCredentials) obj) == null) {
                    token = null;
                } else {
                    token = ((AuthCredentials) obj).getToken();
                }
                if (token == null) {
                    loggedIn = false;
                }
                AuthRegistry.loggedInState.onNext(Boolean.valueOf(loggedIn));
                return;
            // Same rule as case 0: a present token publishes true to loggedInState.
            case 1:
                boolean hasToken = true;
                if (((AuthCredentials) obj) == null) {
                    token = null;
                } else {
                    token = ((AuthCredentials) obj).getToken();
                }
                if (token == null) {
                    hasToken = false;
                }
                AuthRegistry.loggedInState.onNext(Boolean.valueOf(hasToken));
                return;
            // Hands the login failure to the provider's own error logging instead of the general
            // logger.
            case 2:
                Green4Provider.logLoginError((Throwable) obj);
                return;
            case 3:
                // Cases 3, 4 and 7 log the same fixed message and do not pass the throwable to the
                // logger.
                Throwable favouriteSyncError = (Throwable) obj;
                Logger.error("Failed to sync favourite team");
                return;
            case 4:
                Throwable teamSyncError = (Throwable) obj;
                Logger.error("Failed to sync favourite team");
                return;
            case 5:
                // The fetched list is not inspected; only the debug line is written.
                List fetchedTeams = (List) obj;
                // The empty array supplies no format arguments to the debug message.
                Object[] fetchArgs = new Object[0];
                Logger.tree.debug("Favourite team fetched from backend", fetchArgs);
                return;
            case 6:
                // The throwable is not included in what gets logged here.
                Throwable fetchError = (Throwable) obj;
                Logger.error("Failed to fetch favourite team");
                return;
            case 7:
                Throwable syncFailure = (Throwable) obj;
                Logger.error("Failed to sync favourite team");
                return;
            case 8:
                // Cases 8, 9, 12, 13, 14, 17 and any id not listed log the throwable itself with
                // no extra text.
                Logger.logException((Throwable) obj);
                return;
            case 9:

                Logger.logException((Throwable) obj);
                return;
            case 10:
                // Cases 10, 11 and 16 attach a fixed message to the logged exception, with the
                // capitalisation differing between them.
                Logger.logExceptionMessage((Throwable) obj, "Failed to get ElraTec User");
                return;
            case 11:
                Logger.logExceptionMessage((Throwable) obj, "Failed to get ElraTec user");
                return;
            case 12:
                Logger.logException((Throwable) obj);
                return;
            case 13:

                Logger.logException((Throwable) obj);
                return;
            case 14:
                Logger.logException((Throwable) obj);
                return;
            case 15:

                Throwable rescheduleError = (Throwable) obj;
                // Logged with a message explaining that the next account request could not be
                // scheduled.
                Logger.logExceptionMessage(rescheduleError, "Failed to reschedule next account request");
                return;
            case 16:

                Logger.logExceptionMessage((Throwable) obj, "Failed to get ElraTec user");
                return;
            case 17:

                Logger.logException((Throwable) obj);
                return;
            default:
                Logger.logException((Throwable) obj);
                return;
        }
    }

    /**
     * Every id refreshes the configuration service and then completes the emitter; an exception
     * from refresh skips onComplete.
     */
    public final void subscribe(final CompletableEmitter emitter) {
        switch (this.id) {
            default:
                AppConfig.getService().refresh();
                emitter.onComplete();
                return;
        }
    }

    public final Object apply(Object obj) {
        Object then;
        switch (this.id) {
            case 23:
                // Cases 23 and 24 expect non-null credentials and return the token, which may
                // itself be null.
                then = ((AuthCredentials) obj).getToken();
                return then;
            case 24:
                then = ((AuthCredentials) obj).getToken();
                return then;
            case 25:
                // String.replace removes every occurrence, so "Bearer abc" becomes "abc", and text
                // without the prefix is returned unchanged.
                return ((String) obj).replace("Bearer ", "");
            case 26:
                // Case 26 and any unlisted id wrap the raw string as a BearerToken.
                return new BearerToken((String) obj);
            case 27:
                // Id 29 falls to the default branch of run, so this refreshes the configuration on
                // the service's scheduler and then emits the input unchanged as a Single.
                return io.reactivex.Completable.fromAction(new TaskDispatcher(29)).subscribeOn(AppConfig.getService().scheduler()).toSingleDefault(obj);
            default:
                return new BearerToken((String) obj);
        }
    }

    public final void run() {
        switch (this.id) {
            case 0:
                // Publishes a logged-out state directly, without looking at any credentials.
                AuthRegistry.loggedInState.onNext(Boolean.FALSE);
                return;
            case 1:
                // The empty array gives the debug message no format arguments.
                Object[] syncArgs = new Object[0];
                Logger.tree.debug("Favourite team synced", syncArgs);
                return;
            default:
                // Every id other than 0 and 1 refreshes, including 29, which case 27 of apply
                // builds.
                AppConfig.getService().refresh();
                return;
        }
    }
}
