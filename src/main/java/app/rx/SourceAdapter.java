/*
 * Observable over one of two kinds of source, selected by the kind field. With 0 the source is an
 * ObservableOnSubscribe driven through a CreateEmitter; with any other value it is a Single,
 * handed a SingleToObservableObserver around the observer. The caller must pair the kind with a
 * matching source type, since each branch casts.
 */
package app.rx;

import checks.Intrinsics;

import emitters.CreateEmitter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import singles.SingleToObservableObserver;

public final class SourceAdapter extends Observable {
    public final int kind;
    public final Object source;

    public SourceAdapter(Object source, int kind) {

        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        if (kind == 0) {
            CreateEmitter emitter = new CreateEmitter(observer, 2);
            // onSubscribe comes before the source's callback, so the observer can already dispose
            // the emitter while that callback runs.
            observer.onSubscribe(emitter);
            try {
                ((ObservableOnSubscribe) source).subscribe(emitter);
            } catch (Throwable th) {
                Intrinsics.throwIfFatal(th);
                emitter.fail(th);
            }
            return;
        }
        SingleSource singleSource = (SingleSource) source;
        ((Single) singleSource).f(new SingleToObservableObserver(observer));
    }
}
