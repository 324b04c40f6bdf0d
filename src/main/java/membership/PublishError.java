/*
 * Coroutine body that replaces the membership view state with an error state carrying the given
 * throwable. Each invoke uses create to build a fresh copy bound to the new continuation and runs
 * it at once. The body has no suspension point, so it finishes in one pass and returns Unit.
 */
package membership;

import kotlin.ResultKt;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import resource.ArticleState;
import resource.ResourceStatus;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PublishError extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MembershipViewModel viewModel;
    public final Throwable error;

    public PublishError(MembershipViewModel membershipViewModel, Throwable throwable, Continuation continuation) {
        super(2, continuation);
        this.viewModel = membershipViewModel;
        this.error = throwable;
    }

    public Continuation create(Object obj, Continuation continuation) {
        return new PublishError(this.viewModel, this.error, continuation);
    }

    public Object invoke(Object coroutineScope, Object continuation) {
        return ((PublishError)this.create(((CoroutineScope)coroutineScope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of starting normally.
        ResultKt.throwOnFailure(result);
        Intrinsics.checkNotNullParameter(this.error, "error");
        // Data is null, so a list loaded earlier is not kept in the new state.
        ArticleState errorState = new ArticleState(ResourceStatus.ERROR, null, this.error);
        MembershipViewModel membershipViewModel = this.viewModel;
        MutableLiveData stateLiveData = membershipViewModel.mutableViewState;
        // The value is only checked for presence: publishing requires a prior state value and
        // throws IllegalArgumentException otherwise.
        Object currentState = membershipViewModel.viewState.getValue();
        if(currentState == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        stateLiveData.setValue(new ViewState(errorState));
        return Unit.INSTANCE;
    }
}
