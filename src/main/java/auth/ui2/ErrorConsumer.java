/*
 * Handles an error emitted by an Rx stream for a ProfileViewModel, acting according to the type
 * fixed at construction.
 */
package auth.ui2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class ErrorConsumer implements Consumer {
    public final int type;
    public final ProfileViewModel viewModel;

    public ErrorConsumer(ProfileViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        int type = this.type;
        ProfileViewModel viewModel = this.viewModel;

        // Type 0 publishes the throwable through the view model's error LiveData; any other type
        // logs it and then calls emitNextStep, so the failure does not stop navigation.
        switch (type) {
            case 0: {
                Throwable th = (Throwable) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.error.setValue(th);
                break;
            }
            default: {
                Throwable th = (Throwable) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Logger.log(th);
                viewModel.emitNextStep();
                break;
            }
        }
    }
}
