/*
 * Observer that passes at most a fixed number of items downstream, then completes and disposes the
 * upstream. It also acts as the disposable the downstream sees, delegating to the upstream. The
 * done flag stops all forwarding once it has completed or failed.
 */
package app.rx;

import disposables.Disposable;

import helpers.DisposableHelper;
import helpers.EmptyDisposable;

import io.reactivex.Observer;

public final class TakeObserver implements Observer, Disposable {
    public final Observer downstream;
    public boolean done;
    public long remaining;
    public Disposable upstream;

    public TakeObserver(Observer observer, long j) {

        this.downstream = observer;
        this.remaining = j;
    }

    @Override // Disposable
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override // Disposable
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override // Observer
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        // Disposing upstream stops the source from producing items that no one will receive.
        this.upstream.dispose();
        this.downstream.onComplete();
    }

    @Override // Observer
    public final void onError(Throwable th) {
        // After termination a late error is not sent downstream again; it goes to the handler call
        // below instead.
        if (this.done) {
            dagger.hilt.android.internal.managers.f_2.E0(th);
            return;
        }
        this.done = true;
        this.upstream.dispose();
        this.downstream.onError(th);
    }

    @Override // Observer
    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        // The count is read and lowered before the check. With a limit of 2, the first item sees 2
        // and leaves 1; the second sees 1, leaves 0, is forwarded and triggers completion.
        long j = this.remaining;
        long dec = j - 1;
        this.remaining = dec;
        if (j <= 0) {
            return;
        }
        boolean last = dec == 0;
        // The item is forwarded before onComplete, so the last allowed item still reaches the
        // downstream.
        this.downstream.onNext(obj);
        if (last) {
            onComplete();
        }
    }

    @Override // Observer
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            long j = this.remaining;
            Observer observer = this.downstream;
            // A limit of 0 disposes the upstream and completes the downstream at once, without
            // handing this observer to it as its disposable, so no item can reach it.
            if (j == 0) {
                this.done = true;
                disposable.dispose();
                EmptyDisposable.complete(observer);
            } else {
                observer.onSubscribe(this);
            }
        }
    }
}
