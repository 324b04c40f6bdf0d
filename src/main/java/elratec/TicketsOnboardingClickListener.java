/*
 * Dispatches clicks on the tickets onboarding pages to their parent
 * TicketsAccountOnboardingFragment, whose auth flow, pager and disposables the branches use. Every
 * branch first looks up that parent; if the fragment is not nested directly under a
 * TicketsAccountOnboardingFragment, the click does nothing. Ids 0 and 1 start the auth flow with
 * true and false. Any other id does one of three things: it restarts the flow for an already
 * logged-in parent, moves to the second page for ElraTec, or requests a token from the configured
 * provider.
 */
package elratec;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.auth2.AuthRegistry;

import com.incrowd.icutils.utils.NoSwipeViewPager;
import com.cysanix.hampshire.R;

import app.garremex.TabPagerAdapter;

import io.reactivex.rxkotlin.SubscribersKt;

import streaming.StreamProvider;

import app.clientconfig.TicketingSdk;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class TicketsOnboardingClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ TicketsOnboardingFragment fragment;

    public /* synthetic */ TicketsOnboardingClickListener(TicketsOnboardingFragment ticketsOnboardingFragment, int classId) {
        this.$r8$classId = classId;
        this.fragment = ticketsOnboardingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TicketsOnboardingFragment it = this.fragment;
        switch (this.$r8$classId) {
            case 0:
                int defaultScreen = TicketsOnboardingFragment.DEFAULT_SCREEN;
                Intrinsics.checkNotNullParameter(it, "this$0");
                Fragment parentFragment = it.getParentFragment();
                // getParentFragment returns only the immediate parent, so a
                // TicketsAccountOnboardingFragment higher up the tree is not found and the click
                // is dropped.
                TicketsAccountOnboardingFragment parent = parentFragment instanceof TicketsAccountOnboardingFragment ? (TicketsAccountOnboardingFragment) parentFragment : null;
                if (parent != null) {
                    parent.startAuthFlow(true);
                    return;
                }
                return;
            case 1:
                int defaultScreen2 = TicketsOnboardingFragment.DEFAULT_SCREEN;
                Intrinsics.checkNotNullParameter(it, "this$0");
                Fragment parentFragment2 = it.getParentFragment();
                TicketsAccountOnboardingFragment parent2 = parentFragment2 instanceof TicketsAccountOnboardingFragment ? (TicketsAccountOnboardingFragment) parentFragment2 : null;
                if (parent2 != null) {
                    parent2.startAuthFlow(false);
                    return;
                }
                return;
            default:
                int defaultScreen3 = TicketsOnboardingFragment.DEFAULT_SCREEN;
                Intrinsics.checkNotNullParameter(it, "this$0");
                Fragment parentFragment3 = it.getParentFragment();
                TicketsAccountOnboardingFragment parent3 = parentFragment3 instanceof TicketsAccountOnboardingFragment ? (TicketsAccountOnboardingFragment) parentFragment3 : null;
                if (parent3 != null) {
                    // A parent that is already logged in skips both the pager step and the token
                    // request and goes straight to startAuthFlow(false).
                    if (parent3.alreadyLoggedIn) {
                        parent3.startAuthFlow(false);
                        return;
                    }
                    TicketingSdk ticketingSdk = TicketingSdk.INSTANCE;
                    // For the ELRATEC provider this click only changes the pager page. No token
                    // is requested here.
                    if (ticketingSdk.getAuthProvider() == StreamProvider.ELRATEC) {
                        // The cast assumes the view with this id is a NoSwipeViewPager and throws
                        // ClassCastException otherwise; a null lookup leaves the page unchanged.
                        // Item 1 is the second page, and the pager scrolls to it with animation.
                        ViewPager viewpager = (NoSwipeViewPager) parent3.findCachedView(R.id.tickets_onboarding_viewpager);
                        if (viewpager != null) {
                            viewpager.setCurrentItem(1, true);
                            return;
                        }
                        return;
                    }
                    TabPagerAdapter tabPagerAdapter = parent3.pagerAdapter;
                    // The array cast assumes the adapter's items hold TicketsOnboardingFragment
                    // entries. A null adapter, null items or an empty array all end the click
                    // without a request.
                    TicketsOnboardingFragment[] pages;
                    // Only start the login when the onboarding pages are set up
                    if (tabPagerAdapter != null && (pages = (TicketsOnboardingFragment[]) tabPagerAdapter.items) != null && pages.length != 0) {
                        Application application = AuthRegistry.application;
                        StreamProvider streamProvider = ticketingSdk.getAuthProvider();
                        // This throws NullPointerException if the SDK reports no auth provider,
                        // before any token request is made.
                        Intrinsics.checkNotNullParameter(streamProvider, "provider");
                        // The token request is asynchronous. subscribeBy takes onError first: a
                        // failure goes to LoginLaunchAction id 0 (open the login UI) and the token
                        // to id 1, both bound to the parent fragment.
                        Disposable subscribe = SubscribersKt.subscribeBy(AuthRegistry.getProvider(streamProvider).getToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), new LoginLaunchAction(parent3, 0), new LoginLaunchAction(parent3, 1));
                        CompositeDisposable compositeDisposable = parent3.disposables;
                        // This throws if the parent's disposables is null. Otherwise the token
                        // subscription is added there, so clearing the parent's container cancels
                        // a pending request.
                        Intrinsics.checkNotNull(compositeDisposable, "compositeDisposable");
                        compositeDisposable.add(subscribe);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
