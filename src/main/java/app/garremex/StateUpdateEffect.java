/*
 * Coroutine body that turns each ArticleState carrying a DataPayload into a new ViewState for the
 * view model: the payload's tabs become the tab list, its polls become the data of a new
 * ArticleState with the same status and error, and the fixture given at construction is attached.
 * invoke runs a fresh copy with the emitted state at once; invokeSuspend commits the result with a
 * compare-and-set loop on viewState. It never suspends and returns Unit.
 */
package app.garremex;

import com.cysanix.hampshire.features.garremex.GarreMexFragmentViewModel;
import com.cysanix.opta.cricket.fixtures.data.CricketFixture;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import resource.ArticleState;
import resource.ResourceStatus;

public final class StateUpdateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final GarreMexFragmentViewModel model;
    public final CricketFixture fixture;

    public StateUpdateEffect(GarreMexFragmentViewModel model, CricketFixture fixture, Continuation completion) {
        super(2, completion);
        this.model = model;
        this.fixture = fixture;
    }

    @Override
    public final Continuation create(Object result, Continuation completion) {
        StateUpdateEffect copy = new StateUpdateEffect(model, fixture, completion);
        copy.result = result;
        return copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        StateUpdateEffect copy = (StateUpdateEffect) create((ArticleState) value, (Continuation) completion);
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
        List tabs;
        ArticleState newState;
        CricketFixture currentFixture;
        do {
            Object value;
            previous = value = stateFlow.getValue();
            ViewState viewState = (ViewState) value;
            DataPayload payload = (DataPayload) articleState.data;
            List polls = null;
            if (payload != null) {
                tabs = payload.tabs;
            } else {
                tabs = null;
            }
            // With no payload the tabs become an empty list, because ViewState rejects a null
            // list; FixtureTabsSetup skips empty tab lists.
            if (tabs == null) {
                tabs = kotlin.collections.EmptyList.INSTANCE;
            }
            Object placeholder = ArticleState.Companion;
            DataPayload currentPayload = (DataPayload) articleState.data;
            if (currentPayload != null) {
                polls = currentPayload.polls;
            }
            ResourceStatus status = articleState.status;
            Throwable error = articleState.error;
            // Example: payload tabs [Overview, Polls] with polls P and status S give
            // ViewState(fixture, [Overview, Polls], ArticleState(S, P, error)); with no payload
            // the polls data is null.
            newState = new ArticleState(status, polls, error);
            viewState.getClass();
            currentFixture = this.fixture;
        } while (!stateFlow.compareAndSet(previous, new ViewState(currentFixture, tabs, newState)));
        return kotlin.Unit.INSTANCE;
    }
}
