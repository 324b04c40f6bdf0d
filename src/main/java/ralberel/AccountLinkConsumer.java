/*
 * Passes the RxJava callbacks of the account-link flow into TicketsWalletViewModel.authState, and
 * the int kind picks the branch. Kind 2 takes a NetworkResponse and publishes LoadingState. Every
 * other kind takes a Throwable, logs it with its own message and publishes a UiEvent that wraps an
 * AuthErrorState. The view model uses kind 0 for auth-token failures, kind 2 for a link success
 * and kind 3 for link and re-request failures.
 */
package ralberel;

import androidx.lifecycle.MutableLiveData;
import app.events.UiEvent;
import com.cysanix.network2.core.models.NetworkResponse;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

public final class AccountLinkConsumer implements Consumer {
    // Selects which of the callbacks below this instance runs.
    public final int kind;
    /**
     * Every branch writes to this view model's authState, after a Kotlin null check that throws
     * NullPointerException if the view model is null.
     */
    public final TicketsWalletViewModel viewModel;

    public AccountLinkConsumer(TicketsWalletViewModel ticketsWalletViewModel, int i) {
        this.kind = i;
        this.viewModel = ticketsWalletViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 3 and any other value outside 0–2 fall to the default branch, so they are all
        // treated as a link failure.
        switch (this.kind) {
            case 0:
                Throwable it = (Throwable) obj;
                TicketsWalletViewModel vm = this.viewModel;
                Intrinsics.checkNotNullParameter(vm, "this$0");
                Logger.logError(it, "Error getting auth token");
                MutableLiveData authStateLiveData = vm.authState;
                // The Throwable must be non-null, because AuthErrorState rejects a null error in
                // its constructor.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                authStateLiveData.setValue(new UiEvent(new AuthErrorState(it)));
                return;
            case 1:
                Throwable it2 = (Throwable) obj;
                TicketsWalletViewModel vm2 = this.viewModel;
                Intrinsics.checkNotNullParameter(vm2, "this$0");
                Logger.logError(it2, "Error getting my account");
                MutableLiveData authStateLiveData2 = vm2.authState;
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                authStateLiveData2.setValue(new UiEvent(new AuthErrorState(it2)));
                return;
            case 2:
                NetworkResponse it3 = (NetworkResponse) obj;
                TicketsWalletViewModel vm3 = this.viewModel;
                Intrinsics.checkNotNullParameter(vm3, "this$0");
                // The response content is never read; any successful emission only moves the auth
                // state to loading.
                vm3.authState.setValue(new UiEvent(LoadingState.INSTANCE));
                return;
            default:
                Throwable it4 = (Throwable) obj;
                TicketsWalletViewModel vm4 = this.viewModel;
                Intrinsics.checkNotNullParameter(vm4, "this$0");
                Logger.logError(it4, "Error linking account");
                MutableLiveData authStateLiveData3 = vm4.authState;
                Intrinsics.checkNotNullExpressionValue(it4, "it");
                authStateLiveData3.setValue(new UiEvent(new AuthErrorState(it4)));
                return;
        }
    }
}
