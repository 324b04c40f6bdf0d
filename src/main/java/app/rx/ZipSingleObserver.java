/*
 * Inner SingleObserver of a flat-map over Singles: each success is emitted straight downstream or
 * buffered in the parent's shared queue, and each error is recorded in the parent's errors. The
 * parent is also an AtomicInteger work counter, and the thread that raises it from 0 may emit. The
 * parent's active count tracks the Singles still running, so the last one to finish can end the
 * stream. This observer holds its Single's disposable and removes itself from the parent's set
 * when it ends.
 */
package app.rx;

import disposables.CompositeDisposable;
import disposables.Disposable;

import helpers.DisposableHelper;

import io.reactivex.Flowable;
import io.reactivex.SingleObserver;

import java.util.concurrent.atomic.AtomicReference;

import queues.SpscLinkedArrayQueue;

public final class ZipSingleObserver extends AtomicReference implements SingleObserver, Disposable {
    public final FlatMapSingleObserver parent;

    public ZipSingleObserver(FlatMapSingleObserver parent) {

        this.parent = parent;
    }

    @Override // Disposable
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override // Disposable
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override // SingleObserver
    public final void onError(Throwable th) {
        FlatMapSingleObserver parent = this.parent;
        CompositeDisposable set = parent.set;
        // Removing itself first means a later set.dispose no longer touches this finished
        // observer.
        set.delete(this);
        // When errors accepts the throwable, a parent that does not delay errors disposes its
        // upstream and all other inner Singles. Either way this Single no longer counts as active,
        // and drain decides how to finish.
        if (parent.errors.addThrowable(th)) {
            if (!parent.delayErrors) {
                parent.upstream.dispose();
                set.dispose();
            }
            parent.active.decrementAndGet();
            parent.drain();
            return;
        }
        // When addThrowable refuses the throwable it is not sent downstream; it goes to the
        // handler call here instead.
        dagger.hilt.android.internal.managers.f_2.E0(th);
    }

    @Override // SingleObserver
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override // SingleObserver
    public final void onSuccess(Object obj) {
        SpscLinkedArrayQueue buffer;
        FlatMapSingleObserver parent = this.parent;
        parent.set.delete(this);
        // The fast path is taken only when the counter is 0 and this thread wins the CAS to 1, so
        // no other thread is emitting at the same time.
        if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
            // Fast path: no concurrent emission, deliver directly.
            parent.downstream.onNext(obj);
            // If this was the last active Single and no buffered items remain, the stream ends
            // here: it fails with any recorded error and completes otherwise.
            boolean done = parent.active.decrementAndGet() == 0;
            SpscLinkedArrayQueue current = (SpscLinkedArrayQueue) parent.queue.get();
            if (done && (current == null || current.isEmpty())) {
                Throwable error = parent.errors.terminate();
                if (error != null) {
                    parent.downstream.onError(error);
                    return;
                } else {
                    parent.downstream.onComplete();
                    return;
                }
            }
            // A result of 0 means no other signal arrived while emitting; a non-zero result means
            // one did, and drainLoop below handles it.
            if (parent.decrementAndGet() == 0) {
                return;
            }
        } else {
            // Slow path: lazily create the shared queue and buffer the value.
            boolean casOk;
            // Creates the shared queue if it is missing. If another thread installs one first, the
            // loop reads it again and uses that queue, so all buffered items go into one queue.
            while (true) {
                AtomicReference atomicReference = parent.queue;
                buffer = (SpscLinkedArrayQueue) atomicReference.get();
                if (buffer == null) {
                    buffer = new SpscLinkedArrayQueue(Flowable.BUFFER_SIZE);
                    while (true) {
                        if (atomicReference.compareAndSet(null, buffer)) {
                            casOk = true;
                            break;
                        } else if (atomicReference.get() != null) {
                            casOk = false;
                            break;
                        }
                    }
                    if (!casOk) {
                        continue;
                    }
                }
                break;
            }
            // The queue is single-producer, so concurrent successes are serialized by locking on
            // it.
            synchronized (buffer) {
                buffer.offer(obj);
            }
            parent.active.decrementAndGet();
            // Only a caller that raises the counter from 0 drains; otherwise the thread already
            // emitting picks up the buffered item.
            if (parent.getAndIncrement() != 0) {
                return;
            }
        }
        parent.drainLoop();
    }
}
