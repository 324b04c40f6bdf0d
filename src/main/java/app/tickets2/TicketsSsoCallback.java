/*
 * Handles each result or error of the ticket SSO chain, and step picks the stage. A logged-in
 * check leads to an Elratec token request, the token leads to an account-links request, and a
 * successful response posts the SSO URL to the view model's ssoUrl. A false login check, any error
 * and any unusable response post the buy URL through showBuyUrl instead.
 */
package app.tickets2;

import com.cysanix.network2.core.models.NetworkResponse;
import com.cysanix.ticketing.data.model.TicketsSSOTokenUrl;

import java.util.Objects;

import elratec.ElratecClient;
import io.reactivex.functions.Consumer;
import app.callbacks.CallbackDispatcher;
import logging.Logger;
import ticketing.TicketsWalletRepository;

public final class TicketsSsoCallback implements Consumer {
    public final int step;
    public final TicketsWalletViewModel viewModel;

    public TicketsSsoCallback(TicketsWalletViewModel ticketsWalletViewModel, int i) {
        this.step = i;
        this.viewModel = ticketsWalletViewModel;
    }

    @Override
    public final void accept(Object value) {
        TicketsWalletViewModel viewModel = this.viewModel;
        // Steps 0 and 5 take results, steps 1, 3 and 4 take errors, and step 2 takes the token;
        // any other step logs the error as an SSO token failure.
        switch (this.step) {
            case 0: {
                Boolean it = (Boolean) value;
                // When the user is not logged in there is no token to ask for, so the buy URL is
                // shown instead.
                if (!it.booleanValue()) {
                    viewModel.showBuyUrl();
                    return;
                } else {
                    // A successful token request goes to step 2 and a failed one to step 3.
                    ElratecClient.getInstance().getToken().subscribe(new TicketsSsoCallback(viewModel, 2), new TicketsSsoCallback(viewModel, 3));
                    return;
                }
            }
            case 1: {
                Throwable th = (Throwable) value;
                Logger.error(th, "Failed to check if logged into elratec");
                viewModel.showBuyUrl();
                return;
            }
            case 2: {
                String token = (String) value;
                TicketsWalletRepository ticketsWalletRepository = viewModel.repository;
                // The request runs on the io scheduler and delivers on the main thread; success
                // goes to CallbackDispatcher along with the token, and failure goes to step 4.
                ticketsWalletRepository.api.getAccountLinks(token).subscribeOn(viewModel.io).observeOn(viewModel.mainThread).subscribe(new CallbackDispatcher(2, viewModel, token), new TicketsSsoCallback(viewModel, 4));
                return;
            }
            case 3: {
                Throwable th = (Throwable) value;
                Logger.error(th, "Failed to get elratec token");
                viewModel.showBuyUrl();
                return;
            }
            case 4: {
                Throwable th = (Throwable) value;
                Logger.error(th, "Failed to get account links");
                viewModel.showBuyUrl();
                return;
            }
            case 5: {
                NetworkResponse networkResponse = (NetworkResponse) value;
                // Only an exact "success" status with non-null data and a non-null URL sets
                // ssoUrl; for example, a success status with null data still shows the buy URL.
                if (Objects.equals(networkResponse.getStatus(), "success")) {
                    TicketsSSOTokenUrl ticketsSSOTokenUrl = (TicketsSSOTokenUrl) networkResponse.getData();
                    String url;
                    if (ticketsSSOTokenUrl != null && (url = ticketsSSOTokenUrl.getUrl()) != null) {
                        viewModel.ssoUrl.setValue(url);
                    } else {
                        viewModel.showBuyUrl();
                    }
                } else {
                    viewModel.showBuyUrl();
                }
                return;
            }
            default: {
                Throwable th = (Throwable) value;
                Logger.error(th, "Failed to get Tickets SSO token");
                viewModel.showBuyUrl();
                return;
            }
        }
    }
}
