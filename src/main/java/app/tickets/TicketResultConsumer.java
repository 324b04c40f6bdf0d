/*
 * An RxJava Consumer whose kind routes a repository result or failure into one of
 * TicketViewModel's LiveData fields. Kind 1 publishes profile data to transferResponse. Kind 2
 * publishes the transfer code to transferCode, or null when the response has no data. Kinds 0 and
 * 3 log the failure and set transferFailure to true, and any other kind handles a failed
 * activation.
 */
package app.tickets;

import com.cysanix.network2.core.models.NetworkResponse;
import com.cysanix.ticketing.data.model.TicketTransferCodeResponse;

import app.clientconfig.TicketingProfile;

import retrofit2.HttpException;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

// Result consumers for ticket repository calls.
public final class TicketResultConsumer implements Consumer {
    public final int kind;
    public final TicketViewModel viewModel;

    public TicketResultConsumer(TicketViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                Throwable error = (Throwable) value;
                // In these consumers transferFailure only ever receives true.
                viewModel.transferFailure.setValue(Boolean.TRUE);
                Timber.e(error);
                return;
            }
            case 1: {
                TicketingProfile profile = (TicketingProfile) value;
                viewModel.transferResponse.setValue(profile.data);
                return;
            }
            case 2: {
                NetworkResponse response = (NetworkResponse) value;
                TicketTransferCodeResponse data = (TicketTransferCodeResponse) response.getData();
                // Missing data publishes null instead of skipping the update, so observers must
                // check for it.
                viewModel.transferCode.setValue(data != null ? data.getCode() : null);
                return;
            }
            case 3: {
                Throwable error = (Throwable) value;
                Timber.e(error, "Failed to generate ticket transfer code");
                viewModel.transferFailure.setValue(Boolean.TRUE);
                return;
            }
            default: {
                Throwable error = (Throwable) value;
                // An HttpException reaches activationError, matching the fragment's cast. Any other
                // failure (no connection, a timeout) is published as null, which the fragment shows
                // as the generic activation error.
                if (error instanceof HttpException) {
                    HttpException httpError = (HttpException) error;
                    Timber.e(httpError, "Failed to activate ticket");
                    viewModel.activationError.setValue(httpError);
                } else {
                    Timber.e(error, "Failed to activate ticket");
                    viewModel.activationError.setValue(null);
                }
                return;
            }
        }
    }
}
