package membership;

import androidx.lifecycle.o0_2;

import app.coroutine.ArityLambdaImpl;
import functions.Function2;
import intrinsics.Intrinsics;

import resource.ArticleState;
import resource.ResourceStatus;

import kotlinx.coroutines.CoroutineScope;

import base.Unit;
import continuation.Continuation2;
import suspension.CoroutineSingletons;

/**
 * Coroutine body that replaces the view state with an error state built from the given throwable.
 */
public final class PublishError extends ArityLambdaImpl implements Function2 {
    public final MembershipViewModel viewModel;
    public final Throwable error;

    public PublishError(MembershipViewModel membershipViewModel, Throwable throwable, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = membershipViewModel;
        this.error = throwable;
    }

    public Continuation2 create(Object obj, Continuation2 continuation) {
        return new PublishError(this.viewModel, this.error, continuation);
    }

    public Object invoke(Object coroutineScope, Object continuation) {
        return ((PublishError)this.create(((CoroutineScope)coroutineScope), ((Continuation2)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        dagger.hilt.android.internal.managers.f_2.a1(result);
        Intrinsics.checkNotNullParameter(this.error, "error");
        // Data is null, so the error state carries no memberships from an earlier load.
        ArticleState errorState = new ArticleState(ResourceStatus.ERROR, null, this.error);
        MembershipViewModel membershipViewModel = this.viewModel;
        o0_2 stateLiveData = membershipViewModel.mutableViewState;
        Object currentState = membershipViewModel.viewState.getValue();
        // Same precondition as publishing a result: a null viewState value throws
        // IllegalArgumentException.
        if(currentState == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        stateLiveData.setValue(new ViewState(errorState));
        return Unit.INSTANCE;
    }
}
