/*
 * Supplies RxJava's shared io() scheduler and the Android main-thread scheduler.
 */
package app.events3;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;

public final class SchedulersProvider {
    public Scheduler ioScheduler() {
        Scheduler scheduler = Schedulers.io();
        // Kotlin's check throws at once if Schedulers.io() ever returns null.
        Intrinsics.checkNotNullExpressionValue(scheduler, "io(...)");
        return scheduler;
    }

    public Scheduler mainScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
