/*
 * Serves as one LiveData observer type for several screens. The kind given at construction picks a
 * branch of onChanged. That branch casts target to its screen and the emitted value to the type it
 * expects. Kinds 1 to 8 handle the login sheet, main activity navigation, standings, cricket
 * scorecard, squad grid, tickets landing, ticket-account search and wallet. Every other kind, 0
 * included, handles ticket redemption. Each branch first checks that target is not null, then
 * updates that screen's adapters, views or timers directly, and a kind paired with the wrong
 * target type fails with ClassCastException on the first change.
 */
package app.ui3;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.SportsListAdapter;
import app.click.LoginBottomSheet;
import app.cricket.squad.SquadGridFragment;
import app.events.UiEvent;
import app.events3.NavigationEvent;
import app.scorecard.CricketScorecardAdapter;
import app.scorecard.ScorecardFragment;
import app.tickets2.TicketsLandingFragment;
import app.ui.dialog.LoginListener;

import androidx.compose.runtime.MutableState;

import androidx.core.content.ContextCompat;

import com.cysanix.hampshire.R;
import com.cysanix.hampshire.features.main.MainActivity;
import com.cysanix.opta.cricket.fixtures.data.CricketFixture;
import com.cysanix.opta.cricket.standings.models.StandingsTable;
import com.cysanix.ticketing.data.model.RalbeRelMyAccountEmail;

import elratec.TicketsAccountOnboardingFragment;

import app.util.MissingFieldThrower;

import kotlin.collections.CollectionsKt;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;


import standings.StandingsFragment;


import app.ui.TaskDispatcher;

import ralberel.FindAccountStateAction;
import ralberel.FindTicketsAccountFragment;
import ralberel.LoadState;
import ralberel.RedeemTicketFragment;
import ralberel.RedeemTicketStateAction;
import ralberel.WalletFragment;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ChangeHandler implements Observer {
    /**
     * Fixed at construction, so one instance always runs the same branch of onChanged.
     */
    public final int kind;
    public final Object target;

    /**
     * The caller must pass a target of the class that the chosen kind's branch casts to; nothing
     * checks the pairing before the first change arrives.
     */
    public ChangeHandler(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i11;
        boolean z10;
        switch (this.kind) {
            case 1:
                LoginBottomSheet loginBottomSheet = (LoginBottomSheet) this.target;
                String str = (String) obj;
                int i12 = LoginBottomSheet.DEFAULT_FLAG;
                // Throws if target is null; each branch starts with this same check.
                Intrinsics.checkNotNullParameter(loginBottomSheet, "this$0");
                // A non-null token goes to the callback. A null token shows a toast
                // only while the sheet still has a context. The sheet is dismissed in both cases.
                if (str != null) {
                    // With no callback set, a received token is dropped, yet the sheet is still
                    // dismissed below.
                    final LoginListener loginCallback = loginBottomSheet.getLoginCallback();
                    if (loginCallback != null) {
                        loginCallback.handleLoginToken(str);
                    }
                } else {
                    Context context = loginBottomSheet.getContext();
                    if (context != null) {
                        String string2 = loginBottomSheet.getString(R.string.auth_ui_failed_to_login);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.auth_ui_failed_to_login)");
                        UiUtils.showToast(context, string2);
                    }
                }
                loginBottomSheet.dismiss();
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                UiEvent uiEvent = (UiEvent) obj;
                int i13 = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Navigates only when the event is non-null and consumeContent hands back content;
                // a null event or null content does nothing. Content of a type other than
                // NavigationEvent throws ClassCastException.
                if (uiEvent != null) {
                    NavigationEvent navigationEvent = (NavigationEvent) uiEvent.consumeContent();
                    if (navigationEvent != null) {
                        mainActivity.navigate(navigationEvent);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                StandingsFragment standingsFragment = (StandingsFragment) this.target;
                Map map = (Map) obj;
                Object companion = StandingsFragment.Companion;
                Intrinsics.checkNotNullParameter(standingsFragment, "this$0");
                Collection values;
                // A null map, or null values, gives an empty list. Otherwise the map's values are
                // copied into a list in the map's iteration order, so a map holding tables under
                // keys 5 and 9 yields those two tables in that order.
                List list = (map == null || (values = map.values()) == null) ? CollectionsKt.emptyList() : CollectionsKt.toList((Iterable) values);
                ListAdapter adapter = standingsFragment.standingsAdapter;
                // An adapter that was never set throws UninitializedPropertyAccessException rather
                // than a plain null pointer error.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("standingsAdapter");
                    throw null;
                }
                adapter.submitList(list);
                Integer selectedCompId = (Integer) standingsFragment.getSelectedCompId();
                // Scrolling happens only when a competition is selected.
                if (selectedCompId != null) {
                    RecyclerView recyclerView = standingsFragment.getBinding().list;
                    Iterator it = list.iterator();
                    int i14 = 0;
                    i11 = -1;
                    // Linear search for the first table whose competition id equals the selection;
                    // i11 stays -1 if none matches. Example: ids 5, 9, 12 with selection 9 give
                    // index 1.
                    while (it.hasNext()) {
                        int competitionId = ((StandingsTable) it.next()).getCompetitionId();
                        Integer num = selectedCompId;
                        if (num != null && competitionId == num.intValue()) {
                            i11 = i14;
                            break;
                        }
                        i14++;
                    }
                    // Clamping turns a missed selection (-1) into position 0, the top of the list.
                    recyclerView.scrollToPosition(Math.max(i11, 0));
                }
                // Called after every emission, whether or not a selection was present or found.
                standingsFragment.updateSelectedTable(null);
                return;
            case 4:
                ScorecardFragment scorecardFragment = (ScorecardFragment) this.target;
                CricketFixture cricketFixture = (CricketFixture) obj;
                Object obj2 = ScorecardFragment.Companion;
                Intrinsics.checkNotNullParameter(scorecardFragment, "this$0");
                // Stops the pull-to-refresh spinner on every emission, including a null fixture.
                scorecardFragment.getBinding().swipeRefresh.setRefreshing(false);
                CricketScorecardAdapter cricketScorecardAdapter = scorecardFragment.scorecardAdapter;
                if (cricketScorecardAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scorecardAdapter");
                    throw null;
                }
                // The fixture may be null; the adapter then redraws with that null value.
                cricketScorecardAdapter.fixture = cricketFixture;
                if (cricketScorecardAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scorecardAdapter");
                    throw null;
                }
                cricketScorecardAdapter.notifyDataSetChanged();
                // The last group is expanded only on the first emission: with 3 groups, group 2
                // opens. The flag is cleared even when there are no groups, so a later emission
                // never expands one.
                if (scorecardFragment.isFirstLoad) {
                    scorecardFragment.isFirstLoad = false;
                    if (cricketScorecardAdapter.getGroupCount() > 0) {
                        scorecardFragment.expMgr.expandGroup(cricketScorecardAdapter.getGroupCount() - 1);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                SquadGridFragment squadGridFragment = (SquadGridFragment) this.target;
                List list2 = (List) obj;
                Object obj4 = SquadGridFragment.Companion;
                Intrinsics.checkNotNullParameter(squadGridFragment, "this$0");
                // A null list leaves the adapter untouched. Otherwise the adapter gets the list
                // (its comparator is in no file; the squad grid's own observer does the same) and
                // redraws in full.
                if (list2 != null) {
                    SportsListAdapter sportsListAdapter = squadGridFragment.squadAdapter;
                    if (sportsListAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("squadAdapter");
                        throw null;
                    }
                    sportsListAdapter.data = list2;
                    sportsListAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 6:
                TicketsLandingFragment ticketsLandingFragment = (TicketsLandingFragment) this.target;
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(ticketsLandingFragment, "this$0");
                // requireContext throws if the fragment is not attached, and the emitted string
                // must be non-null or the check below throws.
                Context requireContext = ticketsLandingFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                Intrinsics.checkNotNullExpressionValue(str2, "it");
                // The same primary colour, resolved from the fragment's context, is passed for
                // both colour arguments.
                MissingFieldThrower.openUrl(requireContext, str2, ContextCompat.getColor(ticketsLandingFragment.requireContext(), R.color.elratec_primary_color), ContextCompat.getColor(ticketsLandingFragment.requireContext(), R.color.elratec_primary_color));
                return;
            case 7:
                FindTicketsAccountFragment findTicketsAccountFragment = (FindTicketsAccountFragment) this.target;
                LoadState loadState = (LoadState) obj;
                int i16 = FindTicketsAccountFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(findTicketsAccountFragment, "this$0");
                // A null state is ignored. A non-null one is rendered with three
                // FindAccountStateAction callbacks bound to the fragment, told apart by index 0, 1
                // and 2.
                if (loadState != null) {
                    findTicketsAccountFragment.renderState(loadState, new FindAccountStateAction(findTicketsAccountFragment, 0), new FindAccountStateAction(findTicketsAccountFragment, 1), new FindAccountStateAction(findTicketsAccountFragment, 2));
                    return;
                }
                return;
            case 8:
                WalletFragment walletFragment = (WalletFragment) this.target;
                // The account e-mails and the refresh flag, as LinkedAccountCallback publishes them.
                kotlin.Pair resource = (kotlin.Pair) obj;
                int i17 = WalletFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(walletFragment, "this$0");
                // z10 ends true only when the pair and its first list are non-null and the list
                // holds at least one e-mail whose isLinked is false; the loop stops at the first
                // such entry. Example: [linked, unlinked] sets it at the second entry, while an
                // empty list leaves it false.
                z10 = false;
                if (resource != null) {
                    List list3 = (List) resource.getFirst();
                    if (list3 != null) {
                        Iterator it2 = list3.iterator();
                        while (it2.hasNext()) {
                            if (!((RalbeRelMyAccountEmail) it2.next()).isLinked()) {
                                z10 = true;
                                break;
                            }
                        }
                    }
                }
                // a timer is started while any account e-mail is not linked yet
                if (z10) {
                    Disposable disposable = walletFragment.disposable;
                    if (disposable != null) {
                        // Any earlier timer is disposed first, so each emission with an unlinked
                        // e-mail restarts the countdown and the field holds only the newest timer.
                        // Errors from the new timer go to the TaskDispatcher(15) consumer. An
                        // emission where all e-mails are linked starts nothing and leaves an
                        // earlier timer as it is.
                        disposable.dispose();
                    }
                    // The delay is timeoutSeconds, counted in seconds.
                    // When the timer fires, the wallet asks for its token again (as on resume).
                    walletFragment.disposable = Completable.timer(walletFragment.getTimeoutSeconds(), TimeUnit.SECONDS).subscribe(() -> walletFragment.getWalletViewModel().fetchAuthToken(true), new TaskDispatcher(15));
                }
                return;
            default:
                // Every kind not matched above, including 0 and values above 8, is treated as a
                // redeem-ticket screen.
                RedeemTicketFragment redeemTicketFragment = (RedeemTicketFragment) this.target;
                LoadState loadState2 = (LoadState) obj;
                int i18 = RedeemTicketFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(redeemTicketFragment, "this$0");
                // Same pattern as the account search: null is ignored, otherwise renderState gets
                // three RedeemTicketStateAction callbacks with indices 0, 1 and 2.
                if (loadState2 != null) {
                    redeemTicketFragment.renderState(loadState2, new RedeemTicketStateAction(redeemTicketFragment, 0), new RedeemTicketStateAction(redeemTicketFragment, 1), new RedeemTicketStateAction(redeemTicketFragment, 2));
                    return;
                }
                return;
        }
    }
}
