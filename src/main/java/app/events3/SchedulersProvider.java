package app.events3;

import io.reactivex.Scheduler;
import kotlinjvm.Intrinsics;
import schedulers.IoDispatchers;

public final class SchedulersProvider {
    public static Scheduler ioScheduler() {
        Scheduler scheduler = IoDispatchers.IO;
        // Fails at once, using this label, if the IO scheduler is null.
        Intrinsics.checkNotNullExpressionValue(scheduler, "io(...)");
        return scheduler;
    }
}
