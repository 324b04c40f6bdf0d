package membership;

import androidx.lifecycle.o0_2;

import resource.ArticleState;
import app.coroutine.ArityLambdaImpl;
import functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import base.Unit;
import continuation.Continuation2;
import suspension.CoroutineSingletons;

/**
 * Coroutine body that replaces the view state with one holding the given result.
 */
public final class PublishMemberships extends ArityLambdaImpl implements Function2 {
    public final MembershipViewModel viewModel;
    public final ArticleState result;

    public PublishMemberships(MembershipViewModel membershipViewModel, ArticleState articleState, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = membershipViewModel;
        this.result = articleState;
    }

    public Continuation2 create(Object obj, Continuation2 continuation) {
        return new PublishMemberships(this.viewModel, this.result, continuation);
    }

    public Object invoke(Object coroutineScope, Object continuation) {
        return ((PublishMemberships)this.create(((CoroutineScope)coroutineScope), ((Continuation2)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        dagger.hilt.android.internal.managers.f_2.a1(result);
        MembershipViewModel membershipViewModel = this.viewModel;
        o0_2 stateLiveData = membershipViewModel.mutableViewState;
        Object currentState = membershipViewModel.viewState.getValue();
        // Publishing needs an existing state. A null viewState value throws
        // IllegalArgumentException instead of being replaced.
        if(currentState == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        // The new ViewState carries only this result; nothing from the current state is kept.
        stateLiveData.setValue(new ViewState(this.result));
        return Unit.INSTANCE;
    }
}
