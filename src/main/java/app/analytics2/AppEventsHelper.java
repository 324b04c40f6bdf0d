/*
 * Queues a background sync of device ids and tags through WorkManager. enqueueDeviceSync turns
 * both lists into JSON strings and packs them, with a flag, into WorkManager input data. It then
 * enqueues one DeviceWorker run that waits for a network connection and retries with exponential
 * backoff. The class also exposes eight shared instances, each built the same way.
 */
package app.analytics2;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.taltelin.NotificationTags;

import auth.token.CustomActionData;

import com.google.gson.Gson;
import com.cysanix.notification.tags.core.DeviceWorker;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app's roles of the merged helper: the device-tag sync request. Its library roles (Facebook app
 * events, Sentry serializer and transport gate, Compose slot policy) are in
 * AppEventsHelperLibraryCopies.java, left out of the build; its Compose styles are in
 * AppEventsStyles.kt.
 */
public final class AppEventsHelper implements CustomActionData {

    public static final AppEventsHelper eventSender = new AppEventsHelper("");
    public static final AppEventsHelper dataSerializer = new AppEventsHelper("");
    public static final AppEventsHelper jsonEncoder = new AppEventsHelper("");
    public static final AppEventsHelper payloadBuilder = new AppEventsHelper("");
    public static final AppEventsHelper requestValidator = new AppEventsHelper("");
    public static final AppEventsHelper sessionTracker = new AppEventsHelper("");
    public static final AppEventsHelper eventFilter = new AppEventsHelper("");
    public static final AppEventsHelper logSink = new AppEventsHelper("");

    public AppEventsHelper(String s) {
    }

    public static void enqueueDeviceSync(List associatedIds, List tags, boolean syncData) {
        // The WorkManager comes from the application held in the NotificationTags config, so that
        // config must be set before this is called.
        WorkManager workManager = WorkManager.getInstance(NotificationTags.getConfig().getApplication());
        Pair[] pairs = new Pair[3];
        // Gson writes a null list as the text null, and a list of "a" and "b" as ["a","b"].
        String associatedIdsJson = new Gson().toJson(associatedIds);
        pairs[0] = new Pair("KEY_ASSOCIATED_IDS", associatedIdsJson);
        String tagsJson = new Gson().toJson(tags);
        pairs[1] = new Pair("KEY_TAGS", tagsJson);
        // Boxed because each pair is put into the Data.Builder as a general object value.
        Boolean syncDataValue = syncData;
        pairs[2] = new Pair("KEY_SYNC_DATA", syncDataValue);
        Data.Builder builder = new Data.Builder();
        int i = 0;
        // Copies all three pairs into the builder under their keys, so the input data always
        // carries exactly these three entries.
        while (i < 3) {
            Pair pair = pairs[i];
            i++;
            builder.put((String) pair.getFirst(), pair.getSecond());
        }
        Data data = builder.build();
        // Kotlin's check throws NullPointerException if the build returns null.
        Intrinsics.checkNotNullExpressionValue(data, "dataBuilder.build()");
        // Under EXPONENTIAL backoff the first retry waits five seconds and each later wait
        // doubles, giving roughly 5, 10 and then 20 seconds.
        WorkRequest request = ((OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(DeviceWorker.class)
                .setInputData(data)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5L, TimeUnit.SECONDS)).build();
        Intrinsics.checkNotNullExpressionValue(request, "OneTimeWorkRequestBuilde\u2026\n                .build()");
        // Each call enqueues a new, separate request with no unique-work name, so repeated calls
        // queue repeated syncs.
        workManager.enqueue((OneTimeWorkRequest) request);
    }
}
