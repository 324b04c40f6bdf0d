/*
 * Handles clicks on the email-verification screen. The action id fixed at construction chooses the
 * behaviour: 0 opens the device's email app, 1 asks a parent ticketing fragment to go back to its
 * start, and any other id starts a token refresh. The refresh path reads the fragment's view model
 * and runs the repository's refresh on the view model's schedulers. It reports through
 * LiveDataUpdater and TokenRefreshConsumer and keeps the subscription in the view model's
 * disposables.
 */
package app.auth;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.dispatch.DispatchHandler;
import app.profile.LiveDataUpdater;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.Single;

import app.auth.session.AuthSessionManager;

import ticketing.ui.TicketingFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final EmailVerifyFragment fragment;

    public ActionClickListener(EmailVerifyFragment emailVerifyFragment, int i) {
        this.actionId = i;
        this.fragment = emailVerifyFragment;
    }

    private final void openEmailApp(EmailVerifyFragment emailVerifyFragment, View view) {
        int i = EmailVerifyFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(emailVerifyFragment, "this$0");
        // makeMainSelectorActivity builds an intent for the main screen of an app in the email
        // category, so the user lands in the mail app rather than in a compose screen.
        Intent intentMakeMainSelectorActivity = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_EMAIL");
        intentMakeMainSelectorActivity.addFlags(268435456);
        emailVerifyFragment.startActivity(intentMakeMainSelectorActivity);
    }

    private final void returnToStart(EmailVerifyFragment emailVerifyFragment, View view) {
        int i = EmailVerifyFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(emailVerifyFragment, "this$0");
        // The parent is used only when it is a TicketingFragment; with any other parent, or with
        // none, the click does nothing.
        Fragment fragment = emailVerifyFragment.getParentFragment();
        TicketingFragment ticketingFragment = null;
        if (fragment instanceof TicketingFragment) {
            ticketingFragment = (TicketingFragment) fragment;
        }
        if (ticketingFragment != null) {
            ticketingFragment.navigateStart(true);
        }
    }

    private final void refreshToken(EmailVerifyFragment emailVerifyFragment, View view) {
        int i = EmailVerifyFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(emailVerifyFragment, "this$0");
        // viewModel is a late-initialized field, so a click before it is set throws here instead
        // of going on with null.
        AuthViewModel viewModel = emailVerifyFragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        AuthSessionManager authRepository = viewModel.authRepository;
        // The refreshed token Single is chained into DispatchHandler's completable; the work runs
        // on ioScheduler, and results are observed on mainScheduler, where the LiveData consumers
        // set state.
        Single single = authRepository.refreshToken();
        DispatchHandler handler = new DispatchHandler(authRepository, 17);
        // The error consumer gets id 2, which reaches TokenRefreshConsumer's default branch. That
        // branch logs the error, then posts LOADING for an already verified account and an
        // ErrorState for anything else.
        Disposable observer = single.flatMapCompletable(handler)
                .subscribeOn(viewModel.ioScheduler)
                .observeOn(viewModel.mainScheduler)
                .subscribe(new LiveDataUpdater(viewModel, 5), new TokenRefreshConsumer(viewModel, 2));
        CompositeDisposable compositeDisposable = viewModel.disposables;
        Intrinsics.checkNotNull(compositeDisposable, "compositeDisposable");
        // Adding the subscription to the view model's composite ties the request to the view model
        // rather than the fragment, so disposing that composite cancels it along with the rest.
        compositeDisposable.add(observer);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EmailVerifyFragment emailVerifyFragment = this.fragment;
        // All ids other than 0 and 1 fall to the refresh branch, so for example 2 and 5 behave
        // alike.
        switch (this.actionId) {
            case 0:
                openEmailApp(emailVerifyFragment, view);
                break;
            case 1:
                returnToStart(emailVerifyFragment, view);
                break;
            default:
                refreshToken(emailVerifyFragment, view);
                break;
        }
    }
}
