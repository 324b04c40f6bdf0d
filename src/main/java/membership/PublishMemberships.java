/*
 * Coroutine body that publishes a given ArticleState, wrapped in a new ViewState, as the
 * membership view state. invoke uses create to bind a fresh copy to the supplied continuation and
 * runs it straight away. With no suspension point, the body completes in one pass.
 */
package membership;

import kotlin.ResultKt;

import androidx.lifecycle.MutableLiveData;

import resource.ArticleState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PublishMemberships extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MembershipViewModel viewModel;
    public final ArticleState result;

    public PublishMemberships(MembershipViewModel membershipViewModel, ArticleState articleState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = membershipViewModel;
        this.result = articleState;
    }

    public Continuation create(Object obj, Continuation continuation) {
        return new PublishMemberships(this.viewModel, this.result, continuation);
    }

    public Object invoke(Object coroutineScope, Object continuation) {
        return ((PublishMemberships)this.create(((CoroutineScope)coroutineScope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure handed in on resume before touching any state.
        ResultKt.throwOnFailure(result);
        MembershipViewModel membershipViewModel = this.viewModel;
        MutableLiveData stateLiveData = membershipViewModel.mutableViewState;
        // The current value is read only to require that some state was already published; a null
        // value throws instead of setting a new one.
        Object currentState = membershipViewModel.viewState.getValue();
        if(currentState == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        // LiveData.setValue must run on the main thread.
        stateLiveData.setValue(new ViewState(this.result));
        return Unit.INSTANCE;
    }
}
