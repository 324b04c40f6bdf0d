/*
 * Observable that zips a list of sources. On subscribe it copies the iterable into an array,
 * builds a ZipCoordinator with one ZipInnerObserver per source, hands the coordinator to the
 * downstream and then subscribes each source to its inner observer.
 */
package app.rx;

import auth.login.ResultsZipper;

import functions.Function;

import helpers.EmptyDisposable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.ArrayList;

public final class ZipIterableSource extends Observable {
    public final int bufferSize;
    public final Iterable sources;
    public final Function zipper;

    public ZipIterableSource(ArrayList arrayList, ResultsZipper zipper, int i) {

        this.sources = arrayList;
        this.zipper = zipper;
        this.bufferSize = i;
    }

    @Override // Observable
    public final void subscribeActual(Observer observer) {
        // The array starts at 8 slots and grows by a quarter each time it fills, for example 8 to
        // 10, then 12, then 15, copying the old entries across.
        ObservableSource[] array = new ObservableSource[8];
        int count = 0;
        for (ObservableSource observableSource : (Iterable<ObservableSource>) this.sources) {
            if (count == array.length) {
                ObservableSource[] grown = new ObservableSource[(count >> 2) + count];
                System.arraycopy(array, 0, grown, 0, count);
                array = grown;
            }
            int next = count + 1;
            array[count] = observableSource;
            count = next;
        }
        // With no sources there is nothing to zip, so the observer completes without any items.
        if (count == 0) {
            EmptyDisposable.complete(observer);
            return;
        }
        ZipCoordinator zipCoordinator = new ZipCoordinator(observer, this.zipper, count);
        int bufferSize = this.bufferSize;
        ZipInnerObserver[] inners = zipCoordinator.subscribers;
        int length = inners.length;
        for (int i = 0; i < length; i++) {
            // Every slot is filled before any source is subscribed, because an early item makes
            // drain walk all the slots.
            inners[i] = new ZipInnerObserver(zipCoordinator, bufferSize);
        }
        // The work counter starts at 0 so that the first signal's drain can claim it.
        zipCoordinator.lazySet(0);
        // The downstream receives the coordinator before any source starts, so it can dispose
        // during subscription. The loop below then stops subscribing further sources once
        // cancelled is set, for example after a source fails synchronously.
        zipCoordinator.downstream.onSubscribe(zipCoordinator);
        for (int i = 0; i < length && !zipCoordinator.cancelled; i++) {
            ObservableSource source = array[i];
            ZipInnerObserver inner = inners[i];
            ((Observable) source).subscribe(inner);
        }
    }
}
