package app.events3;

import io.reactivex.Scheduler;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;

public final class SchedulersProvider {
    public static Scheduler ioScheduler() {
        Scheduler scheduler = Schedulers.io();
        // Fails at once, using this label, if the IO scheduler is null.
        Intrinsics.checkNotNullExpressionValue(scheduler, "io(...)");
        return scheduler;
    }
}
