/*
 * Coordinates a zip of several observables. Each source feeds the queue of its own
 * ZipInnerObserver, and drain takes one item from every queue to form a row, passes a copy of the
 * row to the zipper and emits the result. The AtomicInteger it extends is a work counter: the
 * thread that raises it from 0 runs the drain loop, and calls made meanwhile only raise the count
 * so the running loop makes another pass. The zip ends at the first error, at the first source
 * that is done with an empty queue, or on dispose.
 */
package app.rx;

import checks.Intrinsics;

import disposables.Disposable;

import functions.Function;

import helpers.DisposableHelper;

import io.reactivex.Observer;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import validation.ObjectHelper;

public final class ZipCoordinator extends AtomicInteger implements Disposable {
    public volatile boolean cancelled;
    /**
     * The constructor sets this to false, so an error from any source ends the zip as soon as
     * drain reads it, without waiting for queued rows.
     */
    public final boolean delayErrors;
    public final Observer downstream;
    public final ZipInnerObserver[] subscribers;
    /**
     * One slot per source, holding the item waiting to be zipped; a null slot means that source
     * has not yet supplied its item for the current row.
     */
    public final Object[] values;
    public final Function zipper;

    public ZipCoordinator(Observer observer, Function zipper, int i) {

        this.downstream = observer;
        this.zipper = zipper;
        // The constructor only sizes the arrays, so the caller must put an inner observer in every
        // slot before drain or dispose runs.
        ZipInnerObserver[] observers = new ZipInnerObserver[i];
        this.subscribers = observers;
        this.values = new Object[i];
        this.delayErrors = false;
    }

    /**
     * Clears every buffered item and then disposes each source's upstream; each terminal path
     * below calls it before signalling downstream.
     */
    public final void cancelAll() {
        ZipInnerObserver[] observers = this.subscribers;
        int length = observers.length;
        for (int i = 0; i < length; i++) {
            observers[i].queue.clear();
        }
        for (ZipInnerObserver inner : observers) {
            DisposableHelper.dispose(inner.upstream);
        }
    }

    public final void drain() {
        // Only the call that moves the counter from 0 drains; other calls return once their
        // increment is recorded.
        if (getAndIncrement() != 0) {
            return;
        }
        ZipInnerObserver[] observers = this.subscribers;
        Observer downstream = this.downstream;
        Object[] values = this.values;
        boolean delayErrors = this.delayErrors;
        // missed is the number of drain requests this pass accounts for; subtracting it at the end
        // gives 0 once no new requests came in.
        int missed = 1;
        do {
            int length = observers.length;
            int emptyCount = 0;
            int index = 0;
            int position = 0;
            while (true) {
                Throwable error = null;
                if (position >= length) {
                    break;
                }
                ZipInnerObserver inner = observers[position];
                Object next;
                // Slots that are already filled keep their item across passes, so a source that is
                // ahead waits for the slower ones.
                if (values[index] == null) {
                    // done is read before polling: if done was set and the poll still comes back
                    // empty, that source can supply nothing more.
                    boolean done = inner.done;
                    next = inner.queue.poll();
                    boolean empty = next == null;
                    if (this.cancelled) {
                        cancelAll();
                        return;
                    }
                    if (done) {
                        if (delayErrors) {
                            if (empty) {
                                Throwable th = inner.error;
                                this.cancelled = true;
                                cancelAll();
                                if (th != null) {
                                    downstream.onError(th);
                                } else {
                                    downstream.onComplete();
                                }
                                return;
                            }
                        } else {
                            // With an error recorded the zip fails at once. A finished source with
                            // an empty queue ends the zip with completion even if other sources
                            // still hold items, since no further full row is possible.
                            Throwable th2 = inner.error;
                            if (th2 != null) {
                                this.cancelled = true;
                                cancelAll();
                                downstream.onError(th2);
                                return;
                            } else if (empty) {
                                this.cancelled = true;
                                cancelAll();
                                downstream.onComplete();
                                return;
                            }
                        }
                    }
                    if (!empty) {
                        values[index] = next;
                    } else {
                        emptyCount++;
                    }
                } else if (inner.done && !delayErrors && (error = inner.error) != null) {
                    this.cancelled = true;
                    cancelAll();
                    downstream.onError(error);
                    return;
                }
                index++;
                position++;
            }
            // A pass that left any slot empty waits for more items. Otherwise the full row is
            // zipped, and the loop goes round again with the same missed count to try the next
            // row.
            if (emptyCount != 0) {
                missed = addAndGet(-missed);
            } else {
                Object apply;
                try {
                    // The zipper gets a clone because values is cleared right after. For example,
                    // with source A holding 1 and 2 and source B holding x, the first pass zips
                    // [1, x]; the next pass fills slot 0 with 2, finds B empty and stops.
                    apply = this.zipper.apply(values.clone());
                    ObjectHelper.requireNonNull(apply, "The zipper returned a null value");
                } catch (Throwable th3) {
                    Intrinsics.throwIfFatal(th3);
                    // A throw from the zipper or from the null check clears and disposes all
                    // sources before the error goes downstream.
                    cancelAll();
                    downstream.onError(th3);
                    return;
                }
                downstream.onNext(apply);
                Arrays.fill(values, (Object) null);
            }
        } while (missed != 0);
    }

    @Override // Disposable
    public final void dispose() {
        if (this.cancelled) {
            return;
        }
        // cancelled is set before the upstreams are disposed, so a drain running on another thread
        // stops at its next check and calls cancelAll itself.
        this.cancelled = true;
        for (ZipInnerObserver inner : this.subscribers) {
            DisposableHelper.dispose(inner.upstream);
        }
        // Queues are cleared here only when no drain holds the counter. The increment also stays
        // in place, so any later drain call returns at once.
        if (getAndIncrement() == 0) {
            for (ZipInnerObserver inner : this.subscribers) {
                inner.queue.clear();
            }
        }
    }

    @Override // Disposable
    public final boolean isDisposed() {
        return this.cancelled;
    }
}
