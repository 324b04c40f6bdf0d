/*
 * Per-source observer of a zip: it buffers each item in a single-producer single-consumer queue
 * and, after every signal, asks its ZipCoordinator to drain. The coordinator reads done, error and
 * the queue from the drain loop, on whichever thread holds its work counter.
 */
package app.rx;

import disposables.Disposable;

import helpers.DisposableHelper;

import io.reactivex.Observer;

import java.util.concurrent.atomic.AtomicReference;

import queues.SpscLinkedArrayQueue;

public final class ZipInnerObserver implements Observer {
    public Throwable error;
    public final ZipCoordinator parent;
    public final SpscLinkedArrayQueue queue;
    public final AtomicReference upstream = new AtomicReference();
    public volatile boolean done;

    public ZipInnerObserver(ZipCoordinator zipCoordinator, int i) {

        this.parent = zipCoordinator;
        this.queue = new SpscLinkedArrayQueue(i);
    }

    @Override // Observer
    public final void onComplete() {
        this.done = true;
        this.parent.drain();
    }

    @Override // Observer
    public final void onError(Throwable th) {
        // error is written before the volatile done, so a drain that reads done as true also sees
        // the error.
        this.error = th;
        this.done = true;
        this.parent.drain();
    }

    @Override // Observer
    public final void onNext(Object obj) {
        this.queue.offer(obj);
        this.parent.drain();
    }

    @Override // Observer
    public final void onSubscribe(Disposable disposable) {
        // setOnce stores the upstream in the slot that the coordinator's cancelAll and dispose
        // later dispose.
        DisposableHelper.setOnce(this.upstream, disposable);
    }
}
