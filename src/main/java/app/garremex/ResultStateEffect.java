/*
 * Coroutine body that writes each incoming ArticleState into the view model's viewState as its
 * polls value, keeping fixture and tabs as they were. invoke copies the lambda with the emitted
 * state and runs it immediately; invokeSuspend then updates the shared MutableStateFlow with a
 * compare-and-set loop. It never suspends and returns Unit.
 */
package app.garremex;

import com.cysanix.hampshire.features.garremex.GarreMexFragmentViewModel;
import com.cysanix.opta.cricket.fixtures.data.CricketFixture;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import resource.ArticleState;

public final class ResultStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final GarreMexFragmentViewModel model;

    public ResultStateEffect(GarreMexFragmentViewModel model, Continuation completion) {
        super(2, completion);
        this.model = model;
    }

    @Override
    public final Continuation create(Object result, Continuation completion) {
        ResultStateEffect copy = new ResultStateEffect(model, completion);
        copy.result = result;
        return copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ResultStateEffect copy = (ResultStateEffect) create((ArticleState) value, (Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        ArticleState articleState = (ArticleState) this.result;
        MutableStateFlow stateFlow = model.viewState;
        Object previous;
        CricketFixture fixture;
        List tabs;
        // Read, rebuild and compareAndSet repeat until no other writer has changed viewState in
        // between, so a fixture or tab update made meanwhile is not overwritten with stale values.
        do {
            Object value;
            previous = value = stateFlow.getValue();
            ViewState viewState = (ViewState) value;
            fixture = viewState.fixture;
            tabs = viewState.tabs;
            // Tabs must be non-null here, as the ViewState constructor requires the same.
            Intrinsics.checkNotNullParameter(tabs, "tabs");
        } while (!stateFlow.compareAndSet(previous, new ViewState(fixture, tabs, articleState)));
        return kotlin.Unit.INSTANCE;
    }
}
