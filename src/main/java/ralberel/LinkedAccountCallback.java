/*
 * Builds the account e-mail entries held by TicketsWalletViewModel. Action 0 takes an auth token,
 * requests pending links and linked accounts together, and hands the zipped Pair to a new instance
 * with action 1 on the main scheduler, keeping the same refresh flag. That instance turns the pair
 * into RalbeRelMyAccountEmail entries and publishes them, together with the flag, to
 * accountEmails.
 */
package ralberel;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Consumer;
import kotlin.collections.EmptyList;
import com.cysanix.network2.core.models.NetworkResponse;
import com.cysanix.ticketing.data.model.PendingLink;
import com.cysanix.ticketing.data.model.RalbeRelLinkedAccount;
import com.cysanix.ticketing.data.model.RalbeRelMyAccountEmail;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import ticketing.TicketsWalletRepository;
import io.reactivex.Observable;
import io.reactivex.Flowable;

public final class LinkedAccountCallback implements Consumer {
    public final int action;
    public final TicketsWalletViewModel owner;
    public final boolean refresh;

    public LinkedAccountCallback(TicketsWalletViewModel ticketsWalletViewModel, boolean z, int i) {
        this.action = i;
        this.owner = ticketsWalletViewModel;
        this.refresh = z;
    }

    // 0: loads pending links and linked accounts, other: groups the loaded results by e-mail.
    @Override
    public final void accept(Object obj) {
        int i = this.action;
        boolean z = this.refresh;
        TicketsWalletViewModel ticketsWalletViewModel = this.owner;
        switch (i) {
            case 0: {
                Observable[] sources = new Observable[2];
                String token = (String) obj;
                TicketsWalletRepository repository = ticketsWalletViewModel.ticketsWalletRepo;
                sources[0] = repository.api.getPendingLinks(token);
                sources[1] = repository.api.getLinkedAccounts(token);
                ArrayList list = CollectionsKt.arrayListOf(sources);
                // Pairs the two responses, pending links first.
                io.reactivex.functions.Function<Object[], Pair> combineFunction = results -> new Pair(results[0], results[1]);
                // zipIterable emits only after both requests have answered; with delayError false,
                // the first failure ends the stream and goes to AccountLinkConsumer action 1.
                // Requests run on ioScheduler and results arrive on mainScheduler, which the
                // setValue call below needs.
                Observable.zipIterable(list, combineFunction, false, Flowable.bufferSize()).subscribeOn(ticketsWalletViewModel.ioScheduler).observeOn(ticketsWalletViewModel.mainScheduler)
                        .subscribe(new LinkedAccountCallback(ticketsWalletViewModel, z, 1), new AccountLinkConsumer(ticketsWalletViewModel, 1));
                return;
            }
            default: {
                // Any action other than 0 expects the Pair built above.
                Pair pair = (Pair) obj;
                ArrayList list = new ArrayList<>();
                List pendingLinks = (List) ((NetworkResponse) pair.getFirst()).getData();
                // Null data from either response skips only its own part, so the other response's
                // entries are still built.
                if (pendingLinks != null) {
                    // Pending links come first, sorted by verification e-mail, each flagged false
                    // with no accounts.
                    for (PendingLink link : (List<PendingLink>) CollectionsKt.sortedWith((Iterable) pendingLinks, (Comparator<PendingLink>) (a, b) -> a.getVerificationEmail().compareTo(b.getVerificationEmail()))) {
                        list.add(new RalbeRelMyAccountEmail(link.getVerificationEmail(), false, EmptyList.INSTANCE));
                    }
                }
                List linkedAccounts = (List) ((NetworkResponse) pair.getSecond()).getData();
                if (linkedAccounts != null) {
                    // Collects distinct e-mails in first-seen order, then gives each e-mail every
                    // account that shares it. For accounts a@x(1), b@x(2), a@x(3) this yields a@x
                    // with [1, 3] and then b@x with [2], both flagged true.
                    ArrayList emails = new ArrayList<>();
                    Iterable accounts = (Iterable) linkedAccounts;
                    for (RalbeRelLinkedAccount account : (Iterable<RalbeRelLinkedAccount>) accounts) {
                        if (!emails.contains(account.getEmail())) {
                            emails.add(account.getEmail());
                        }
                    }
                    for (String email : (ArrayList<String>) emails) {
                        ArrayList matching = new ArrayList<>();
                        for (Object item : accounts) {
                            if (Intrinsics.areEqual(((RalbeRelLinkedAccount) item).getEmail(), email)) {
                                matching.add(item);
                            }
                        }
                        list.add(new RalbeRelMyAccountEmail(email, true, matching));
                    }
                }
                // Posts the list paired with the refresh flag; setValue replaces any earlier
                // value.
                ticketsWalletViewModel.accountEmails.setValue(new Pair(list, z));
                return;
            }
        }
    }
}
