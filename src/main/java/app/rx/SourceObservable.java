/*
 * Abstract base for operators that wrap one upstream ObservableSource, held in source for
 * subclasses such as MapSource to subscribe to.
 */
package app.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public abstract class SourceObservable extends Observable {

    public final ObservableSource source;

    public SourceObservable(ObservableSource observableSource) {

        this.source = observableSource;
    }
}
