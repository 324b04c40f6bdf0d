/*
 * Observable that emits a single 0L after a fixed delay on the given scheduler and then completes.
 * TimerEmitter serves both as the scheduled task and as the observer's disposable.
 */
package app.rx;

import helpers.DisposableHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

public final class DelayedObservable extends Observable {
    public final long delay;
    public final Scheduler scheduler;
    public final TimeUnit unit;

    public DelayedObservable(long j, TimeUnit timeUnit, Scheduler scheduler) {

        this.delay = j;
        this.unit = timeUnit;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        TimerEmitter timerEmitter = new TimerEmitter(observer);
        // The observer gets the emitter before the task is scheduled, so it can dispose even
        // earlier. trySet then stores the scheduled task's handle in the emitter, so a later
        // dispose can cancel the pending timer.
        observer.onSubscribe(timerEmitter);
        DisposableHelper.trySet(timerEmitter, this.scheduler.scheduleDirect(timerEmitter, this.delay, this.unit));
    }
}
