/*
 * Runnable and disposable for a one-shot timer: when it runs it emits 0L and then completes,
 * unless it was disposed first. Its atomic reference slot holds the scheduled task's disposable,
 * and dispose acts on that slot through DisposableHelper.
 */
package app.rx;

import disposables.Disposable;

import helpers.DisposableHelper;
import helpers.EmptyDisposable;

import io.reactivex.Observer;

import java.util.concurrent.atomic.AtomicReference;

public final class TimerEmitter extends AtomicReference implements Disposable, Runnable {
    public final Observer downstream;

    public TimerEmitter(Observer observer) {

        this.downstream = observer;
    }

    @Override // Disposable
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override // Disposable
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A dispose that comes before the task runs turns run into a no-op, so a cancelled timer
        // emits nothing.
        if (isDisposed()) {
            return;
        }
        this.downstream.onNext(0L);
        // Replacing the slot after the item drops the finished task's handle, so a later dispose
        // no longer reaches that task, while isDisposed still reads false.
        lazySet(EmptyDisposable.INSTANCE);
        this.downstream.onComplete();
    }
}
