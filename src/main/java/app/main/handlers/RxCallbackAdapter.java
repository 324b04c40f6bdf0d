/*
 * One adapter that lets a Kotlin function serve as an RxJava Consumer, Function or Predicate, with
 * kind choosing how apply casts the function's result. accept and test ignore kind and simply
 * invoke the function with the incoming value.
 */
package app.main.handlers;

import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class RxCallbackAdapter
implements Consumer,
Function,
Predicate {
    public final int kind;
    /**
     * Receives each value from RxJava; its return value is used only by apply and test.
     */
    public final Function1 function;

    public RxCallbackAdapter(int kind, Function1 appScope) {
        this.kind = kind;
        this.function = appScope;
    }

    @Override
    public final void accept(Object value) {
        // Every kind takes the same action here; any return value of the function is discarded.
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 0: {
                function.invoke(value);
                return;
            }
            case 1: {
                function.invoke(value);
                return;
            }
            case 2: {
                function.invoke(value);
                return;
            }
            case 3: {
                function.invoke(value);
                return;
            }
            case 4: {
                        function.invoke(value);
                return;
            }
            case 5: {
                function.invoke(value);
                return;
            }
            case 6: {
                function.invoke(value);
                return;
            }
            case 7: {
                function.invoke(value);
                return;
            }
            default: {
                function.invoke(value);
                return;
            }
        }
    }

    @Override
    public final Object apply(Object value) {
        Object result;
        int kind = this.kind;
        Function1 function = this.function;
        // Kind 0 expects a SingleSource and kinds 1 and 2 an ObservableSource; any other kind
        // falls through to a Long. A result of the wrong type throws ClassCastException here
        // rather than later in the stream.
        switch (kind) {
            case 0: {
                result = (SingleSource)function.invoke(value);
                return result;
            }
            case 1: {
                result = (ObservableSource)function.invoke(value);
                return result;
            }
            case 2: {
                result = (ObservableSource)function.invoke(value);
                return result;
            }
        }
        result = (Long)function.invoke(value);
        return result;
    }

    @Override
    public final boolean test(Object value) {
        Function1 function = this.function;
        // The result is unboxed, so a function returning null throws NullPointerException instead
        // of filtering the item out.
        boolean result = (Boolean)function.invoke(value);
        return result;
    }
}
