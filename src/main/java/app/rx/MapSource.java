/*
 * Operator that wraps each subscribing observer in a DisposableLambdaObserver built from the
 * stored consumer and action. It then subscribes that wrapper to the upstream held by
 * SourceObservable.
 */
package app.rx;

import actions.DefaultAction;

import consumers.OnSubscribeConsumer;

import functions.Action;
import functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.Observer;

import observers.DisposableLambdaObserver;

public final class MapSource extends SourceObservable {
    public final Action action;
    public final Consumer consumer;

    public MapSource(UpstreamObservable upstream, OnSubscribeConsumer consumer, DefaultAction action) {
        super(upstream);

        this.consumer = consumer;
        this.action = action;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        // A fresh wrapper for each subscription keeps each observer's callbacks and disposable
        // state separate from the others.
        DisposableLambdaObserver lambdaObserver = new DisposableLambdaObserver(observer, this.consumer, this.action);
        ((Observable) this.source).subscribe(lambdaObserver);
    }
}
