/*
 * Handles the results of linking a ticketing account through ElraTec, each instance bound to a
 * TicketsAccountOnboardingFragment and a $r8$classId. Id 0 receives the link response, stores it
 * as a TokenResponse, pushes TRUE on loggedIn and then subscribes ids 2 and 3 to the first
 * loggedIn value. Id 1 and the default branch, which id 3 reaches, log the error and show the same
 * failure toast. Id 2 restarts the ticketing screen. The follow-up subscription is kept in the
 * fragment's disposables, so disposing that container also cancels it.
 */
package elratec;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import appconfig.AppConfig;

import com.cysanix.auth.providers.incrowd.model.ElraTecLinkResponse;
import com.cysanix.fs.auth.data.model.TokenResponse;
import com.cysanix.hampshire.R;

import logging.Logger;

import app.auth.session.AuthSessionManager;

import app.clientconfig.TicketingSdk;

import ticketing.ui.TicketingFragment;

import app.ui3.UiUtils;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ElraTecLinkConsumer implements io.reactivex.functions.Consumer {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ TicketsAccountOnboardingFragment fragment;

    public /* synthetic */ ElraTecLinkConsumer(TicketsAccountOnboardingFragment ticketsAccountOnboardingFragment, int classId) {
        this.$r8$classId = classId;
        this.fragment = ticketsAccountOnboardingFragment;
    }

    @Override
    public final void accept(Object value) {
        switch (this.$r8$classId) {
            case 0:
                ElraTecLinkResponse elraTecLinkResponse = (ElraTecLinkResponse) value;
                int defaultFlag = TicketsAccountOnboardingFragment.DEFAULT_FLAG;
                TicketsAccountOnboardingFragment ticketsAccountOnboardingFragment = this.fragment;
                Intrinsics.checkNotNullParameter(ticketsAccountOnboardingFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(elraTecLinkResponse, "it");
                AuthSessionManager service = AppConfig.getService();
                String accessToken = elraTecLinkResponse.getAccessToken();
                String tokenType = elraTecLinkResponse.getTokenType();
                String refreshToken = elraTecLinkResponse.getRefreshToken();
                int expiresIn = elraTecLinkResponse.getExpiresIn();
                String scope = elraTecLinkResponse.getScope();
                String jti = elraTecLinkResponse.getJti();
                service.getClass();
                // Each of these throws NullPointerException inside the Rx consumer if the response
                // gave a null string; expiresIn is an int and is not checked.
                Intrinsics.checkNotNullParameter(accessToken, "accessToken");
                Intrinsics.checkNotNullParameter(tokenType, "tokenType");
                Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
                Intrinsics.checkNotNullParameter(scope, "scope");
                Intrinsics.checkNotNullParameter(jti, "jti");
                TokenResponse tokenResponse = new TokenResponse(accessToken, tokenType, refreshToken, expiresIn, scope, jti);
                // The token is saved before TRUE is pushed on loggedIn, so the stored token is
                // already in place when that emission goes out.
                service.tokenStorage.save(tokenResponse);
                service.loggedIn.onNext(Boolean.TRUE);
                // The subscription works on the io scheduler and delivers on the main thread.
                // firstOrError takes one value and ends, so ids 2 and 3 each fire at most once per
                // link; id 3 fires if loggedIn completes empty or fails.
                Disposable subscription = AppConfig.getService().loggedIn.firstOrError().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ElraTecLinkConsumer(ticketsAccountOnboardingFragment, 2), new ElraTecLinkConsumer(ticketsAccountOnboardingFragment, 3));
                ticketsAccountOnboardingFragment.disposables.add(subscription);
                return;
            case 1:
                Throwable error = (Throwable) value;
                int defaultFlag2 = TicketsAccountOnboardingFragment.DEFAULT_FLAG;
                TicketsAccountOnboardingFragment ticketsAccountOnboardingFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(ticketsAccountOnboardingFragment2, "this$0");
                Logger.logError(error, "Failed to get ElraTec link token");
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the error arrives.
                FragmentActivity requireActivity = ticketsAccountOnboardingFragment2.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                String string = ticketsAccountOnboardingFragment2.getString(R.string.elratec_link_failed);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.elratec_link_failed)");
                UiUtils.showToast(requireActivity, string);
                return;
            case 2:
                Boolean signedIn = (Boolean) value;
                int defaultFlag3 = TicketsAccountOnboardingFragment.DEFAULT_FLAG;
                TicketsAccountOnboardingFragment ticketsAccountOnboardingFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(ticketsAccountOnboardingFragment3, "this$0");
                // Whatever Boolean arrives, navigation depends only on the fragment still being
                // added and on the SDK having a ticketing fragment; if either check fails the call
                // returns quietly.
                if (ticketsAccountOnboardingFragment3.isAdded()) {
                    TicketingFragment ticketingFragment = TicketingSdk.INSTANCE.getTicketingFragment();
                    if (ticketingFragment != null) {
                        ticketingFragment.navigateStart(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                Throwable error2 = (Throwable) value;
                int defaultFlag4 = TicketsAccountOnboardingFragment.DEFAULT_FLAG;
                TicketsAccountOnboardingFragment ticketsAccountOnboardingFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(ticketsAccountOnboardingFragment4, "this$0");
                // This uses the same message resource as id 1 but logs a different text, so the
                // two failure points can be told apart in logs.
                Logger.logError(error2, "Failed to get ElraTec signed in");
                FragmentActivity requireActivity2 = ticketsAccountOnboardingFragment4.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                String string2 = ticketsAccountOnboardingFragment4.getString(R.string.elratec_link_failed);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.elratec_link_failed)");
                UiUtils.showToast(requireActivity2, string2);
                return;
        }
    }
}
