/*
 * Shared Observable that emits no items: subscribing completes the observer at once, and call
 * returns null, which matches the no-item case.
 */
package app.rx;

import callables.ScalarCallable;

import helpers.EmptyDisposable;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class EmptySource extends Observable implements ScalarCallable {
    public static final EmptySource INSTANCE = new EmptySource();

    @Override // ScalarCallable
    public final Object call() {
        return null;
    }

    @Override // Observable
    public final void subscribeActual(Observer observer) {
        EmptyDisposable.complete(observer);
    }
}
