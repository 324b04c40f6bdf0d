/*
 * Dialog click listener with four behaviours chosen by actionType, each casting target to a
 * different owner. Action 0 passes the chosen gender option to a callback and closes the dialog.
 * Action 1 starts a logout through the profile view model. Action 2 handles a declined account
 * link. Any other value opens the system NFC settings screen.
 */
package app.ui.profile;

import android.content.DialogInterface;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import app.clientconfig.TicketingSdk;

import com.cysanix.ticketing.ui.ticket.TicketActivity;

import dagger.hilt.android.internal.managers.GenderOptions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import elratec.TicketsAccountOnboardingFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.reactivex.Completable;

import logging.Logger;

import app.serial.lambdas.ProfileViewModel;
import app.serial.lambdas.SerializerLambda;
import app.serial.lambdas.TicketingMenuFragment;

import io.reactivex.rxkotlin.SubscribersKt;

import app.ui.sponsor.SwitchLambda;

import ticketing.ui.TicketingFragment;

public final class GenderPickerClickListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final Object target;

    public GenderPickerClickListener(Object target, int i) {
        this.actionType = i;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = this.target;
        switch (this.actionType) {
            case 0:
                Function1 function1 = (Function1) obj;
                Intrinsics.checkNotNullParameter(function1, "$onGenderSelected");
                // The clicked index picks from GenderOptions.list(), so the dialog's items must
                // follow that list's order. dialogInterface is used without a null check on this
                // path.
                function1.invoke(GenderOptions.list().get(i));
                dialogInterface.dismiss();
                return;
            case 1:
                TicketingMenuFragment ticketingMenuFragment = (TicketingMenuFragment) obj;
                Intrinsics.checkNotNullParameter(ticketingMenuFragment, "this$0");
                // A viewModel that is still null means the fragment's lateinit property was never
                // set; the throw below reports that as an uninitialized-property error.
                ProfileViewModel profileViewModel = ticketingMenuFragment.viewModel;
                if (profileViewModel != null) {
                    // Logout subscribes on the io scheduler and observes on the main one;
                    // the Disposable goes into compositeDisposable, and the dialog is not
                    // dismissed here.
                    Disposable subscribe = SubscribersKt.subscribeBy(((Completable) TicketingSdk.INSTANCE.getAuthLogoutHandler().invoke()).subscribeOn(profileViewModel.getIoScheduler()).observeOn(profileViewModel.getMainScheduler()), SerializerLambda.instance0, (Function0) new SwitchLambda(profileViewModel, 9));
                    CompositeDisposable compositeDisposable = profileViewModel.getCompositeDisposable();
                    Intrinsics.checkNotNullExpressionValue(compositeDisposable, "compositeDisposable");
                    // Adding the subscription to the view model's composite ties its lifetime to
                    // that model, so clearing the composite cancels a pending logout.
                    compositeDisposable.add(subscribe);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 2:
                TicketsAccountOnboardingFragment ticketsAccountOnboardingFragment = (TicketsAccountOnboardingFragment) obj;
                Intrinsics.checkNotNullParameter(ticketsAccountOnboardingFragment, "this$0");
                // Declining the ElraTec link dismisses, shows the ticketing landing only if that
                // fragment exists, then logs.
                dialogInterface.dismiss();
                TicketingFragment ticketingFragment = TicketingSdk.INSTANCE.getTicketingFragment();
                // Without a registered ticketing fragment, the landing step is skipped but the
                // refusal is still logged.
                if (ticketingFragment != null) {
                    ticketingFragment.showLanding();
                }
                Logger.log("User refused ElraTec link");
                return;
            // Every actionType other than 0, 1 or 2 lands here and requires target to be a
            // TicketActivity.
            default:
                TicketActivity ticketActivity = (TicketActivity) obj;
                Intrinsics.checkNotNullParameter(ticketActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
                // The intent carries only the platform action for NFC settings, so the user leaves
                // the app for the system screen and no result comes back.
                ticketActivity.startActivity(new Intent("android.settings.NFC_SETTINGS"));
                return;
        }
    }
}
