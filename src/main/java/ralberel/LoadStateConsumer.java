/*
 * RxJava callbacks that drive TicketsWalletStateViewModel.state. Kind 0 receives a Disposable at
 * subscription and sets LOADING. Any other kind treats the value as a Throwable and hands it to
 * handleError, which chooses ERROR or COMPLETE.
 */
package ralberel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoadStateConsumer implements Consumer {
    // Selects which of the callbacks below this instance runs.
    public final int kind;
    public final TicketsWalletStateViewModel viewModel;

    public LoadStateConsumer(TicketsWalletStateViewModel ticketsWalletStateViewModel, int i) {
        this.kind = i;
        this.viewModel = ticketsWalletStateViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The Disposable is not kept; its arrival only marks that the request has started.
                Disposable disposable = (Disposable) obj;
                TicketsWalletStateViewModel vm = this.viewModel;
                Intrinsics.checkNotNullParameter(vm, "this$0");
                vm.state.setValue(LoadState.LOADING);
                return;
            default:
                Throwable it = (Throwable) obj;
                TicketsWalletStateViewModel vm2 = this.viewModel;
                Intrinsics.checkNotNullParameter(vm2, "this$0");
                // handleError needs a non-null Throwable, so a null one throws here first.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                vm2.handleError(it);
                return;
        }
    }
}
