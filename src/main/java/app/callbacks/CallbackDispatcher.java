/*
 * Routes one object to many asynchronous callbacks by using the kind value to pick a body, with
 * owner and payload cast to whatever that body expects. The same instance can act as an RxJava
 * Consumer through accept, as an RxJava Function through apply, or as a pull-to-refresh listener
 * through onRefresh. Each interface method reads kind on its own, so one number can select
 * unrelated bodies: 3 means the ticket-client flow in accept but the contact-preference request in
 * apply. The accept body for kind 3 builds a kind 8 dispatcher and passes it to flatMap, so one
 * flow runs through both switches. A cast fails with ClassCastException when kind does not match
 * the types that owner and payload actually hold.
 */
package app.callbacks;

import android.view.View;
import android.widget.TextView;

import actions.ActionCallback;
import app.clientconfig.TicketingProfile;
import app.flow.error.BridgeArticlesFragment;
import app.flow.error.EndlessScrollListener;
import app.maps.ui.MapViewModel;
import app.tickets2.TicketsSsoCallback;
import app.tickets2.TicketsWalletViewModel;
import appconfig.AppConfig;
import auth.social.SocialLoginData;
import kotlin.collections.CollectionsKt;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import logging.Logger;
import mappers.ResponseMapper;
import profile.ProfileCallback;
import profile.ProfileManager;
import io.reactivex.rxkotlin.SubscribersKt;
import ticketing.TicketsWalletRepository;
import ralberel.FindTicketsFragment;
import ralberel.LoadStateHandler;
import ralberel.SsoTokenConsumer;
import ralberel.TicketsWalletStateViewModel;
import ralberel.TicketsWalletViewModel2;
import common.MissingFieldThrower;
import com.cysanix.fs.auth.data.SingleResponses;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.cysanix.auth.providers.sportsAlliance.SportsAllianceProvider;
import com.cysanix.fs.profile.data.model.UserRequest;
import com.cysanix.hampshire.R;
import com.cysanix.hampshire.features.articles.BridgeArticlesViewModel;
import com.cysanix.maps.core.data.models.Poi;
import com.cysanix.maps.core.data.models.PoiCategory;
import com.cysanix.network2.core.models.NetworkResponse;
import com.cysanix.ticketing.data.model.RalbeRelLinkedAccount;
import com.cysanix.ticketing.data.model.TicketsAccountAvailableLink;
import com.cysanix.ticketing.data.model.TicketsClient;

import io.reactivex.Single;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.rx2.RxConvertKt;

/**
 * Callback shared by several call sites; {@code kind} selects which body runs and
 * {@code owner} and {@code payload} carry the captured values.
 */
public final class CallbackDispatcher
        implements Function, SwipeRefreshLayout.OnRefreshListener, Consumer {
    /**
     * Chooses the body, and its meaning depends on which interface method is called: accept
     * handles 0 to 4, apply handles 3, 4, 5 and 8, and any other value falls to that method's
     * default branch. onRefresh ignores it.
     */
    public final int kind;
    /**
     * The object whose state the chosen body reads or changes; each branch casts it and
     * null-checks it under the name this$0.
     */
    public final Object owner;
    /**
     * The extra captured value, such as an email, a view or a category list; its type depends on
     * kind.
     */
    public final Object payload;

    public CallbackDispatcher(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object t) {
        // Kinds not listed here, including every value above 4, run the TicketsWalletViewModel2
        // linking body in the default branch.
        switch (kind) {
            case 0: {
                SportsAllianceProvider outer = (SportsAllianceProvider) owner;
                NetworkResponse response = (NetworkResponse) t;
                // The provider comes from the captured login data and the token from the response
                // body. A response whose data is null makes getAccessToken throw here.
                outer.setSocialProvider(((SocialLoginData) payload).provider);
                outer.setToken(((com.cysanix.auth.providers.sportsAlliance.SportsAllianceLogin) response.getData()).getAccessToken());
                return;
            }
            case 1:
                MapViewModel mapOuter = (MapViewModel) owner;
                List<PoiCategory> availableCategories = (List<PoiCategory>) payload;
                List<Poi> it = (List<Poi>) t;
                Intrinsics.checkNotNullParameter(mapOuter, "this$0");
                Intrinsics.checkNotNullParameter(availableCategories, "$availableCategories");
                // The bounds cover every returned point. With an empty list, the previous bounds
                // are kept, since LatLngBounds.Builder.build() needs at least one included point.
                LatLngBounds.Builder builder = LatLngBounds.builder();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                for (Poi poi : it) {
                    builder.include(new LatLng(poi.getLatitude(), poi.getLongitude()));
                }
                if (!it.isEmpty()) {
                    mapOuter.bounds = builder.build();
                }
                // Links each point to the first category whose getCategory equals the point's
                // type. If a type has no category the point gets null, and if two categories share
                // a name the earlier one in the list wins.
                for (Poi poi : it) {
                    Object match = null;
                    for (PoiCategory c : (Iterable<PoiCategory>) availableCategories) {
                        if (Intrinsics.areEqual(c.getCategory(), poi.getType())) {
                            match = c;
                            break;
                        }
                    }
                    poi.setCategory((PoiCategory) match);
                }
                // Saves the enriched list, then applies the current filter value again so that the
                // filtered view rebuilds from the new points.
                mapOuter.categories = it;
                mapOuter.applyCategoryFilter((List) mapOuter.categoryFilter.getValue());
                return;
            case 2:
                TicketsWalletViewModel ttV = (TicketsWalletViewModel) owner;
                String email2 = (String) payload;
                NetworkResponse<List<RalbeRelLinkedAccount>> ticketLinkResp =
                        (NetworkResponse<List<RalbeRelLinkedAccount>>) t;
                Intrinsics.checkNotNullParameter(ttV, "this$0");
                List<RalbeRelLinkedAccount> data2 = ticketLinkResp.getData();
                // Counts as linkable only when the response holds exactly one account. Null data,
                // an empty list, or two or more accounts all fall through to showBuyUrl.
                int size = 0;
                if (data2 != null && data2.size() == 1) {
                    size = 1;
                }
                if (size != 0) {
                    List<RalbeRelLinkedAccount> data = ticketLinkResp.getData();
                    if (data != null) {
                        // The first element is the only one here, because the size check above
                        // passed only for a single account.
                        RalbeRelLinkedAccount a = (RalbeRelLinkedAccount) CollectionsKt.firstOrNull(data);
                        if (a != null) {
                            String accountId = String.valueOf(a.getId());
                            TicketsWalletRepository repositoryV = ttV.repository;
                            repositoryV.getClass();
                            Intrinsics.checkNotNullParameter(accountId, "accountLinkId");
                            // Links the captured email to that account on the io scheduler and
                            // delivers the result on the main thread. TicketsSsoCallback 5 handles
                            // success and 6 handles errors.
                            repositoryV.api.linkAccount(email2, accountId)
                                    .subscribeOn(ttV.io)
                                    .observeOn(ttV.mainThread)
                                    .subscribe(new TicketsSsoCallback(ttV, 5),
                                            new TicketsSsoCallback(ttV, 6));
                        }
                    }
                } else {
                    ttV.showBuyUrl();
                }
                return;
            case 3:
                TicketsWalletStateViewModel vm = (TicketsWalletStateViewModel) owner;
                String email = (String) payload;
                TicketsClient client = (TicketsClient) t;
                Intrinsics.checkNotNullParameter(vm, "this$0");
                // A null email becomes an empty string for the account lookup, but the
                // ActionCallback below still gets the original, possibly null, email.
                String safeE = email != null ? email : "";
                TicketsWalletRepository repository = vm.ticketsWalletRepo;
                repository.getClass();
                Single single = AppConfig.getService().getAuthHeader();
                CallbackDispatcher callback = new CallbackDispatcher(8, repository, safeE);
                // Traces as follows: the auth header Single emits a token, apply with kind 8 turns
                // it into fetchAccounts(token, safeE) plus mapping, and then ActionCallback 7
                // chains the next step, with the client and email at hand.
                Single stream = single.flatMap(callback);
                ActionCallback streamsCall = new ActionCallback(vm, client, email, 7);
                Disposable subscribe = SubscribersKt.subscribeBy(stream.flatMap(streamsCall)
                                .subscribeOn(vm.ioScheduler)
                                .observeOn(vm.mainScheduler),
                        new LoadStateHandler(vm, 0),
                        new LoadStateHandler(vm, 1));
                CompositeDisposable compositeDisposable = vm.disposables;
                Intrinsics.checkNotNullExpressionValue(compositeDisposable, "compositeDisposable");
                // Adds the subscription to the view model's CompositeDisposable so that it is
                // disposed along with the model's other subscriptions.
                compositeDisposable.add(subscribe);
                return;
            case 4:
                FindTicketsFragment outerFragment = (FindTicketsFragment) owner;
                View view = (View) payload;
                TicketingProfile ticketingProfile = (TicketingProfile) t;
                Intrinsics.checkNotNullParameter(outerFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                // Stores the chosen profile's email as the selection and shows the same value in
                // the account-name text view.
                outerFragment.selectedTag = ticketingProfile.email;
                ((TextView) view.findViewById(R.id.tickets_find_my_tickets_elratec_account_name))
                        .setText(outerFragment.selectedTag);
                return;
            default:
                TicketsWalletViewModel2 ttv = (TicketsWalletViewModel2) owner;
                String email3 = (String) payload;
                NetworkResponse<List<RalbeRelLinkedAccount>> ticketLinkResponse =
                        (NetworkResponse<List<RalbeRelLinkedAccount>>) t;
                Intrinsics.checkNotNullParameter(ttv, "this$0");
                // Follows the same exactly-one-account rule as kind 2, but works against
                // TicketsWalletViewModel2, its ticketsWalletRepo and schedulers, and
                // SsoTokenConsumer 3 and 4.
                List<RalbeRelLinkedAccount> data3 = ticketLinkResponse.getData();
                int size2 = 0;
                if (data3 != null && data3.size() == 1) {
                    size2 = 1;
                }
                if (size2 != 0) {
                    List<RalbeRelLinkedAccount> data = ticketLinkResponse.getData();
                    if (data != null) {
                        RalbeRelLinkedAccount a = (RalbeRelLinkedAccount) CollectionsKt.firstOrNull(data);
                        if (a != null) {
                            String accountId = String.valueOf(a.getId());
                            TicketsWalletRepository repository2 = ttv.ticketsWalletRepo;
                            repository2.getClass();
                            Intrinsics.checkNotNullParameter(accountId, "accountLinkId");
                            repository2.api.linkAccount(email3, accountId)
                                    .subscribeOn(ttv.ioScheduler)
                                    .observeOn(ttv.mainScheduler)
                                    .subscribe(new SsoTokenConsumer(ttv, 3),
                                            new SsoTokenConsumer(ttv, 4));
                        }
                    }
                } else {
                    // Zero, several or missing accounts lead to postBuyUrl rather than a link
                    // attempt.
                    ttv.postBuyUrl();
                }
                return;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object t) {
        switch (kind) {
            case 3: {
                ProfileManager manager = (ProfileManager) owner;
                String[] clientIds = (String[]) payload;
                // In every named case of apply the input is an auth token string; the default case
                // gets a TicketsClient instead.
                String token = (String) t;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(clientIds, "$clientIds");
                Intrinsics.checkNotNullParameter(token, "token");
                // The client ids go in as one comma-separated value, so {"a", "b"} becomes "a,b"
                // and an empty array becomes "". The request runs on the io scheduler and emits on
                // the main scheduler before ResponseMapper 12 maps the result.
                Single single = SingleResponses.mapResponse(
                        manager.profileService.getContactPreferences(
                                MissingFieldThrower.wrapToken(token),
                                String.join(",", clientIds)))
                        .subscribeOn(manager.ioScheduler)
                        .observeOn(manager.mainScheduler);
                ResponseMapper mapper = new ResponseMapper(12);
                return single.map(mapper);
            }
            case 4: {
                ProfileManager profileManager = (ProfileManager) owner;
                UserRequest requestBody = (UserRequest) payload;
                String token = (String) t;
                Intrinsics.checkNotNullParameter(profileManager, "this$0");
                Intrinsics.checkNotNullParameter(requestBody, "$requestBody");
                Intrinsics.checkNotNullParameter(token, "token");
                Single raw = SingleResponses.mapResponse(
                        profileManager.profileService.updateProfile(MissingFieldThrower.wrapToken(token), requestBody));
                ProfileCallback callProfile = new ProfileCallback(profileManager, 2);
                // ProfileCallback 2 runs as a side effect on the update result, and only then does
                // ProfileCallback 1 chain its follow-up Single through flatMap.
                Single outer = raw.doOnSuccess(callProfile);
                ProfileCallback currentV = new ProfileCallback(profileManager, 1);
                return outer.flatMap(currentV)
                        .subscribeOn(profileManager.ioScheduler)
                        .observeOn(profileManager.mainScheduler)
                        .ignoreElement();
            }
            case 5: {
                ProfileManager manager = (ProfileManager) owner;
                String clientId = (String) payload;
                String token = (String) t;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(clientId, "$clientId");
                Intrinsics.checkNotNullParameter(token, "token");
                Single api = SingleResponses.mapResponse(
                        manager.profileService.getFavouriteTeamOptions(MissingFieldThrower.wrapToken(token), clientId))
                        .subscribeOn(manager.ioScheduler)
                        .observeOn(manager.mainScheduler);
                // Scheduling is set before the map, so ResponseMapper 14 and then ProfileCallback
                // 3 both run on the main scheduler, and ProfileCallback 3 sees the mapped value,
                // not the raw response.
                ResponseMapper mapper = new ResponseMapper(14);
                Single withMapper = api.map(mapper);
                ProfileCallback innerF = new ProfileCallback(manager, 3);
                return withMapper.doOnSuccess(innerF);
            }
            case 8: {
                TicketsWalletRepository repo = (TicketsWalletRepository) owner;
                String email = (String) payload;
                String token = (String) t;
                Intrinsics.checkNotNullParameter(repo, "this$0");
                Intrinsics.checkNotNullParameter(email, "$email");
                Intrinsics.checkNotNullParameter(token, "token");
                // This is the step that case 3 of accept builds. Unlike the profile calls, the
                // token goes to fetchAccounts without wrapping, together with the email, which is
                // never null because the caller replaced null with "".
                Single<NetworkResponse<List<TicketsAccountAvailableLink>>> result = repo.api.fetchAccounts(token, email);
                ResponseMapper mapper = new ResponseMapper(21);
                result.getClass();
                return result.map(mapper);
            }
            default: {
                ralberel.TicketsWalletViewModel vm = (ralberel.TicketsWalletViewModel) owner;
                String email = (String) payload;
                TicketsClient client = (TicketsClient) t;
                Intrinsics.checkNotNullParameter(vm, "this$0");
                Intrinsics.checkNotNullParameter(client, "client");
                // The client's source system value is passed as the first argument to requestLink,
                // along with the captured email and a null third argument.
                String ssoUrl = client.getSourceSystem();
                return vm.ticketsWalletRepo.requestLink(ssoUrl, email, null);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Always runs the articles-refresh body, whatever kind holds, because this is the only
        // SwipeRefreshLayout body in the class.
        BridgeArticlesFragment o = (BridgeArticlesFragment) owner;
        EndlessScrollListener endlessScrollListener =
                (EndlessScrollListener) payload;
        Intrinsics.checkNotNullParameter(o, "this$0");
        Intrinsics.checkNotNullParameter(endlessScrollListener, "$endlessScrollListener");
        BridgeArticlesViewModel refreshAt = o.getViewModel();
        String name = o.getString(R.string.bridge_client_id);
        Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
        // Reloads from page 0, using the bridge client id string resource, the fragment's current
        // clientId value and a final argument of true.
        refreshAt.loadArticles(name, (String) o.clientId.getValue(), 0, true);
        // Sets the scroll listener's page and item counters back to zero so that endless paging
        // starts over after the refreshed first page. The listener is also marked as loading
        // because a load has just begun.
        endlessScrollListener.pageCount = 0;
        endlessScrollListener.lastItemCount = 0;
        endlessScrollListener.loading = true;
    }
}
