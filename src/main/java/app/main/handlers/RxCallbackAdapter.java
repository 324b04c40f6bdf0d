package app.main.handlers;

import com.cysanix.opta.cricket.fixtures.ui.views.CricketGarreMexTimerView;

import fragments.FragmentCompanion;

import functions.AppScope;

import io.reactivex.a0_2;
import io.reactivex.q_2;

import garremex.GarreMexLiveFragment;

import rxfunctions.RxConsumer;
import rxfunctions.RxFunction;
import rxfunctions.RxPredicate;

/**
 * Wraps one function as an Rx consumer, function or predicate. The caller must use the interface
 * that matches the function's return type.
 */
public final class RxCallbackAdapter
implements RxConsumer,
RxFunction,
RxPredicate {
    public final int kind;
    public final AppScope function;

    public RxCallbackAdapter(int kind, AppScope appScope) {
        this.kind = kind;
        this.function = appScope;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        AppScope function = this.function;
        switch (kind) {
            case 0: {
                function.invoke(value);
                return;
            }
            case 1: {
                FragmentCompanion companion = GarreMexLiveFragment.companion;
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
                int defaultValue = CricketGarreMexTimerView.DEFAULT_VALUE;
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
        AppScope function = this.function;
        // Kinds 0 to 2 cast to Rx types. Every other kind expects a Long, so any other return type
        // throws ClassCastException.
        switch (kind) {
            case 0: {
                result = (a0_2)function.invoke(value);
                return result;
            }
            case 1: {
                result = (q_2)function.invoke(value);
                return result;
            }
            case 2: {
                result = (q_2)function.invoke(value);
                return result;
            }
        }
        int defaultValue = CricketGarreMexTimerView.DEFAULT_VALUE;
        result = (Long)function.invoke(value);
        return result;
    }

    @Override
    public final boolean test(Object value) {
        int defaultValue = CricketGarreMexTimerView.DEFAULT_VALUE;
        AppScope function = this.function;
        // Unboxing throws NullPointerException if the function returns null, and
        // ClassCastException if it returns anything other than a Boolean.
        boolean result = (Boolean)function.invoke(value);
        return result;
    }
}
