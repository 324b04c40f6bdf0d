/*
 * One class serves several callback interfaces. The id fixed at construction picks the body each
 * callback runs, so an instance is useful only through the method its id belongs to. apply does
 * most of the work: it queries the transport_contexts and events tables, turns cursors into
 * counts, ids, flags, context descriptors or one merged byte array, wraps timeout throwables, and
 * serialises reports and metrics to bytes. extract and then(Object) send a Context or a config
 * result to one of several static calls by id. then(Task) and onScheduled ignore the id.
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
import delivery.PayloadTransformer;
import delivery.ScheduleCallback;
import descriptor.ContextBuilder;
import io.reactivex.CompletableEmitter;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import logging.Logger;
import operators.ScheduledCall;
import persistence.EventStore;
import persistence.StoreFunction;
import priority.PriorityMapping;
import transport.ContextDescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Library roles of the merged TaskDispatcher (datatransport event store and scheduler, Firebase
 * Crashlytics, Messaging, Performance, platform-info and Remote Config callbacks): their only callers
 * are library copies, so they stand twice with those libraries. Moved here whole; left out of the build.
 */
final class TaskDispatcherLibraryCopies implements PayloadTransformer, StoreFunction, LibraryVersionComponent.VersionExtractor, ScheduleCallback, Continuation, SuccessContinuation {
    /**
     * Set once in the constructor. Every switch below reads it, and ids with no case fall to that
     * switch's default branch.
     */
    public final int id;

    TaskDispatcherLibraryCopies(int i) {
        this.id = i;
    }

    /**
     * The switch has only a default branch, so every id returns at once and the passed exception
     * is dropped.
     */
    @Override
    public final void onScheduled(Exception exc) {
        switch (this.id) {
            default:
                return;
        }
    }

    /**
     * The same call runs whatever the id.
     */
    public final Object then(Task task) {
        return FcmBroadcastProcessor.b(task);
    }

    /**
     * Ids 12, 13 and 14 go to b, c and d. Any other id, 0 included, goes to a. A non-Context
     * argument fails at the cast with ClassCastException.
     */
    public final String extract(Object obj) {
        String extractLibraryVersion;
        switch (this.id) {
            case 12:
                extractLibraryVersion = FirebaseCommonRegistrar.b((Context) obj);
                return extractLibraryVersion;
            case 13:
                extractLibraryVersion = FirebaseCommonRegistrar.c((Context) obj);
                return extractLibraryVersion;
            case 14:
                extractLibraryVersion = FirebaseCommonRegistrar.d((Context) obj);
                return extractLibraryVersion;
            default:
                extractLibraryVersion = FirebaseCommonRegistrar.a((Context) obj);
                return extractLibraryVersion;
        }
    }

    /**
     * Id 20 expects a ConfigContainer. Id 21 and every other id expect a FetchResponse and differ
     * only in the static call they make.
     */
    public final Task then(Object obj) {
        Task task;
        switch (this.id) {
            case 20:
                task = FirebaseRemoteConfig.e((ConfigContainer) obj);
                return task;
            case 21:
                task = FirebaseRemoteConfig.a((ConfigFetchHandler.FetchResponse) obj);
                return task;
            default:
                task = FirebaseRemoteConfig.c((ConfigFetchHandler.FetchResponse) obj);
                return task;
        }
    }

    /**
     * Ids without a case here, such as 12 to 15 and 17, return null. Numbers come back boxed as
     * Long or Boolean.
     */
    public final Object apply(Object obj) {
        Object then;
        switch (this.id) {
            case 3:
                // The join returns only contexts with at least one event, with duplicates removed
                // by distinct. The column order _id, backend_name, priority, extras is the order
                // case 7 reads at indexes 1 to 3.
                List contexts = (List) EventStore.withCursor(((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new TaskDispatcher(7));
                return contexts;
            case 4:
                // Rethrows the received Throwable as the cause of a SynchronizationException
                // instead of returning a value. Case 6 does the same for lock timeouts.
                throw new SynchronizationException("Timed out while trying to open db.", (Throwable) obj);
            case 5:
                Cursor cursor = (Cursor) obj;
                // Reads column 0 of the next row. With no rows the result is 0, the same as a
                // stored 0.
                return Long.valueOf(cursor.moveToNext() ? cursor.getLong(0) : 0);
            case 6:
                throw new SynchronizationException("Timed out while trying to acquire the lock.", (Throwable) obj);
            case 7:
                Cursor contextCursor = (Cursor) obj;
                ArrayList contextList = new ArrayList();
                // Each row gives one backend descriptor. Column 0, the _id, is not read.
                while (contextCursor.moveToNext()) {
                    final ContextBuilder builder = ContextDescriptor.builder();
                    builder.setBackendName(contextCursor.getString(1));
                    builder.setPriority(PriorityMapping.fromValue(contextCursor.getInt(2)));
                    String string = contextCursor.getString(3);
                    byte[] decode = null;
                    // A null extras column stays null. Otherwise it is decoded with flag 0,
                    // Base64.DEFAULT.
                    if (string != null) {
                        decode = Base64.decode(string, 0);
                    }
                    builder.extras = decode;
                    contextList.add(builder.buildBackend());
                }
                return contextList;
            case 8:
                Cursor idCursor = (Cursor) obj;
                Long noId = null;
                // Unlike case 5, no row gives null rather than 0.
                return idCursor.moveToNext() ? Long.valueOf(idCursor.getLong(0)) : noId;
            case 9:
                // True when the cursor holds one or more rows, read from getCount without moving
                // the cursor. Case 10 instead advances the cursor and reports whether a row was
                // there.
                return Boolean.valueOf(((Cursor) obj).getCount() <= 0 ? false : true);
            case 10:
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 11:
                Cursor blobCursor = (Cursor) obj;
                // Two passes: the first collects the blobs and sums their lengths, the second
                // copies them into one array in row order. Blobs of 3 and 5 bytes give an 8-byte
                // array with the second blob starting at offset 3. No rows give an empty array.
                ArrayList chunks = new ArrayList();
                int total = 0;
                while (blobCursor.moveToNext()) {
                    byte[] blob = blobCursor.getBlob(0);
                    chunks.add(blob);
                    total += blob.length;
                }
                byte[] merged = new byte[total];
                int offset = 0;
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    System.arraycopy(chunk, 0, merged, offset, chunk.length);
                    offset += chunk.length;
                }
                return merged;
            case 16:
                then = DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
                return then;
            case 18:
                // Cases 18 and 19 serialise the message with its own toByteArray.
                then = ((MessagingClientEventExtension) obj).toByteArray();
                return then;
            case 19:
                then = ((PerfMetric) obj).toByteArray();
                return then;
            // Any id without a case above returns null.
            default:
                return null;
        }
    }
}
