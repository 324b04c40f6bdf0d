/*
 * Click listener for the ticket wallet screen, with the action choosing the response. Actions 0
 * and 2 open a RedeemTicketFragment and any other action except 1 opens a FindTicketsFragment;
 * each of these first calls dismissDialog, records the new dialog as current and shows it through
 * the child fragment manager with no tag. Action 1 posts a shop-link event for the buy URL, then
 * requests an auth token and hands it to SsoTokenConsumer.
 */
package ralberel;

import android.view.View;
import app.clientconfig.TicketingSdk;
import io.reactivex.disposables.CompositeDisposable;
import eventbus.EventBusProvider;
import eventbus.RxEventBus;
import kotlin.jvm.internal.Intrinsics;
import app.shop.links.ShopLinkEvent;
import app.shop.links.ShopLinkInfo;
import kotlin.Pair;
import io.reactivex.disposables.Disposable;

public final class TicketsClickListener implements View.OnClickListener {
    public final int action;
    public final TicketsWalletFragment fragment;

    public TicketsClickListener(TicketsWalletFragment ticketsWalletFragment, int i) {
        this.action = i;
        this.fragment = ticketsWalletFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        TicketsWalletFragment ticketsWalletFragment = this.fragment;
        switch (i) {
            case 0: {
                RedeemTicketFragment redeemTicketFragment = new RedeemTicketFragment();
                ticketsWalletFragment.dismissDialog();
                ticketsWalletFragment.setCurrentDialogFragment(redeemTicketFragment);
                redeemTicketFragment.show(ticketsWalletFragment.getChildFragmentManager(), null);
                return;
            }
            case 1: {
                RxEventBus eventBus = EventBusProvider.getEventBus();
                TicketingSdk sdk;
                // The event pairs fixed store labels with the SDK's buy URL and is pushed straight
                // into the bus's subject.
                ShopLinkEvent event = new ShopLinkEvent(new Pair(new ShopLinkInfo("Tickets Online Store", "Tickets - My Tickets"),
                        (sdk = TicketingSdk.INSTANCE).getBuyUrl()));
                eventBus.eventSubject.onNext(event);
                TicketsWalletViewModel2 viewModel = ticketsWalletFragment.viewModel;
                // Posting happens before this check, so the event still goes out when viewModel
                // was never set; the check then throws UninitializedPropertyAccessException.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    // Not reached, because the call above always throws.
                    throw null;
                }
                // The token is fetched on ioScheduler and delivered on mainScheduler to
                // SsoTokenConsumer action 0, or to action 1 on failure.
                Disposable disposable = sdk.getAuthTokenHandler().invoke().subscribeOn(viewModel.ioScheduler).observeOn(viewModel.mainScheduler)
                        .subscribe(new SsoTokenConsumer(viewModel, 0), new SsoTokenConsumer(viewModel, 1));
                CompositeDisposable compositeDisposable = viewModel.disposables;
                Intrinsics.checkNotNullExpressionValue(compositeDisposable, "compositeDisposable");
                // Adding the subscription to the view model's composite lets it be disposed
                // together with the view model's other subscriptions.
                compositeDisposable.add(disposable);
                return;
            }
            case 2: {
                int stable = TicketItemHolder.$stable;
                RedeemTicketFragment redeemTicketFragment = new RedeemTicketFragment();
                ticketsWalletFragment.dismissDialog();
                ticketsWalletFragment.setCurrentDialogFragment(redeemTicketFragment);
                redeemTicketFragment.show(ticketsWalletFragment.getChildFragmentManager(), null);
                return;
            }
            default: {
                int stable = TicketItemHolder.$stable;
                FindTicketsFragment optionsDialog = new FindTicketsFragment();
                ticketsWalletFragment.dismissDialog();
                ticketsWalletFragment.setCurrentDialogFragment(optionsDialog);
                optionsDialog.show(ticketsWalletFragment.getChildFragmentManager(), null);
                return;
            }
        }
    }
}
