/*
 * Feeds a RecyclerView on a ticket wallet screen from two sources: the unlinked account emails
 * read from the host fragment's wallet view model, and the events list set on this adapter. Rows
 * for unlinked emails come first and event rows follow, so getEventAt and the email binding both
 * use the unlinked-email count as the offset between adapter positions and list indexes. When
 * there are no events, a single empty-state row may fill the list instead. onCreateViewHolder maps
 * each view type from getItemViewType to a layout and holder class. onBindViewHolder then picks
 * its work by that holder class, fills the row and attaches click listeners that call back into
 * the host.
 */
package ralberel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.cysanix.hampshire.R;
import com.cysanix.ticketing.data.model.RalbeRelEventData;
import com.cysanix.ticketing.data.model.RalbeRelEventMetaData;
import com.cysanix.ticketing.data.model.RalbeRelMyAccountEmail;
import com.cysanix.ticketing.data.model.RalbeRelSingleTicketData;

import app.auth4.AuthClickListener;
import app.ui.binding.MembershipItemBinding;
import app.clientconfig.TicketingSdk;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import ticket.TicketFeatures;
import app.ui3.UiUtils;
import app.util3.Utils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RalbeRelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies the wallet view model read by getUnlinkedEmails and getItemViewType, and is handed
     * as owner to every holder that onCreateViewHolder builds except the season-ticket one.
     */
    public final TicketsWalletFragment host;
    /**
     * Stays null until assigned; a null list and an empty list give the same row count and the
     * same view types.
     */
    public List<RalbeRelEventData> events;

    public RalbeRelAdapter(TicketsWalletFragment host) {
        this.host = host;
    }

    /**
     * Turns an adapter position into an events index by subtracting the unlinked-email rows above
     * the events; with 2 unlinked emails, position 3 reads events[1]. It returns null only when
     * events is unset and expects positions at or past the email rows.
     */
    public final RalbeRelEventData getEventAt(int position) {
        List<RalbeRelEventData> list = this.events;
        return list != null ? list.get(position - getUnlinkedEmails().size()) : null;
    }

    /**
     * Rebuilds the list on every call from the view model's current value, keeping emails whose
     * isLinked is false in their original order. It returns an empty list when the value or its
     * first element is absent, and callers invoke it several times per row.
     */
    public final List<RalbeRelMyAccountEmail> getUnlinkedEmails() {
        // The value is a Pair whose first element holds the account emails; the second element is
        // not read here.
        Pair resource = (Pair) this.host.getWalletViewModel().accountEmails.getValue();
        List<RalbeRelMyAccountEmail> emails = resource != null ? (List) resource.getFirst() : null;
        if (emails != null) {
            List<RalbeRelMyAccountEmail> unlinkedEmails = new ArrayList<>();
            for (RalbeRelMyAccountEmail email : emails) {
                if (!email.isLinked()) {
                    unlinkedEmails.add(email);
                }
            }
            return unlinkedEmails;
        }
        return CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        int size;
        // Without events the count is the number of unlinked emails, or a single empty-state row
        // when there are none.
        if (this.events == null) {
            size = !getUnlinkedEmails().isEmpty() ? getUnlinkedEmails().size() : 1;
        } else {
            size = getUnlinkedEmails().size();
            List<RalbeRelEventData> list = this.events;
            int size2 = list != null ? list.size() : 0;
            // Clamped to at least one row: 0 unlinked emails and 0 events give 1, while 2 emails
            // and 3 events give 5.
            size = Math.max(size + size2, 1);
        }
        return size;
    }

    // View types: 0 event, 1 empty (not linked), 2 verify email, 3 empty, 4 season ticket
    @Override
    public final int getItemViewType(int position) {
        RalbeRelEventData eventAt;
        RalbeRelSingleTicketData[] tickets;
        RalbeRelSingleTicketData firstTicket;
        List<RalbeRelMyAccountEmail> emails;
        List<RalbeRelMyAccountEmail> linkedEmails;
        List<RalbeRelEventData> list = this.events;
        boolean z = false;
        // With events present, positions below the unlinked-email count are verify rows and the
        // rest are events.
        if ((list == null || list.isEmpty()) ? false : true) {
            if (position >= getUnlinkedEmails().size()) {
                eventAt = getEventAt(position);
                // Only the first ticket decides the row type: a season ticket turns the whole
                // event into a membership card (type 4), otherwise it is an event row (0).
                if (eventAt != null && (tickets = eventAt.getTickets()) != null
                        && (firstTicket = (RalbeRelSingleTicketData) ArraysKt.firstOrNull(tickets)) != null
                        && firstTicket.isSeasonTicket()) {
                    z = true;
                }
                return z ? 4 : 0;
            } else {
                return 2;
            }
        } else if (position >= getUnlinkedEmails().size()) {
            Pair resource = (Pair) this.host.getWalletViewModel().accountEmails.getValue();
            if (resource == null || (emails = (List) resource.getFirst()) == null) {
                linkedEmails = CollectionsKt.emptyList();
            } else {
                linkedEmails = new ArrayList<>();
                for (RalbeRelMyAccountEmail email : emails) {
                    if (email.isLinked()) {
                        linkedEmails.add(email);
                    }
                }
            }
            // Any linked email selects the plain empty layout (3); with none at all the not-linked
            // layout (1) is used.
            if (!linkedEmails.isEmpty()) {
                return 3;
            }
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TicketEntryHolder ticketEntryHolder;
        // The holder's class, fixed by onCreateViewHolder from the view type, decides which of the
        // blocks below fills the row.
        if (holder instanceof TicketEntryHolder) {
            ticketEntryHolder = (TicketEntryHolder) holder;
        } else {
            ticketEntryHolder = null;
        }
        if (ticketEntryHolder != null) {
            RalbeRelEventData eventData = getEventAt(position);
            if (eventData != null) {
                View rootView = ticketEntryHolder.itemView;
                ((TextView) rootView.findViewById(R.id.event_name)).setText(eventData.getEventName());
                ((TextView) rootView.findViewById(R.id.event_start)).setText(eventData.getEventStart());
                ((TextView) rootView.findViewById(R.id.event_venue)).setText(eventData.getSourceSystemVenueName());
                ((TextView) rootView.findViewById(R.id.event_ticket_quantity)).setText(eventData.getNumOfTickets());
                // Expired events stay listed but are dimmed to 60% opacity; both branches set
                // alpha because recycled rows keep the previous value.
                rootView.setAlpha(eventData.getExpired() ? 0.6f : 1.0f);
                ImageView imageView = (ImageView) rootView.findViewById(R.id.event_opponent);
                // Hidden (View.GONE) first so a recycled row never shows another event's opponent;
                // it becomes visible only once an opponent id is found.
                imageView.setVisibility(8);
                TicketingSdk ticketingSdk = TicketingSdk.INSTANCE;
                String optaId = ticketingSdk.getOptaId();
                // Opponent detection runs only when the SDK's club id is non-empty and the event
                // has at least one ticket.
                boolean z5 = (optaId != null ? optaId.length() : 0) > 0;
                Fragment fragment = ticketEntryHolder.owner;
                if (z5 && (true ^ (eventData.getTickets().length == 0))) {
                    RalbeRelEventMetaData metaData = ((RalbeRelSingleTicketData) ArraysKt.first(eventData.getTickets())).getMetadata();
                    String homeTeamId;
                    boolean hasHomeTeam = metaData != null && (homeTeamId = metaData.getHomeTeamId()) != null
                            && homeTeamId.length() > 0;
                    String opponentId;
                    // The opponent is the first team id, home before away, that is non-empty and
                    // differs from the club's id. With club id A, home A and away B, the crest for
                    // B loads; if both teams are empty or equal the club id, no crest is shown.
                    if (hasHomeTeam && !Intrinsics.areEqual(metaData.getHomeTeamId(), ticketingSdk.getOptaId())) {
                        opponentId = metaData.getHomeTeamId();
                    } else {
                        String awayTeamId;
                        boolean hasAwayTeam = metaData != null && (awayTeamId = metaData.getAwayTeamId()) != null
                                && awayTeamId.length() > 0;
                        if (hasAwayTeam && !Intrinsics.areEqual(metaData.getAwayTeamId(), ticketingSdk.getOptaId())) {
                            opponentId = metaData.getAwayTeamId();
                        } else {
                            opponentId = null;
                        }
                    }
                    if (opponentId != null) {
                        ImageView imageView2 = (ImageView) rootView.findViewById(R.id.event_opponent);
                        // The crest URL is a string resource formatted with the opponent id and
                        // loaded into the same view that is then made visible.
                        Utils2.loadImageUrl(imageView2, fragment.getString(R.string.ticketing_club_crest_url, opponentId));
                        ((ImageView) rootView.findViewById(R.id.event_opponent)).setVisibility(0);
                    }
                }
                // The listener receives the host fragment and this event; the season-ticket row
                // below reuses code 13 for its own clicks.
                rootView.setOnClickListener(new AuthClickListener(13, fragment, eventData));
                RalbeRelSingleTicketData firstTicket = (RalbeRelSingleTicketData) ArraysKt.firstOrNull(eventData.getTickets());
                RalbeRelEventMetaData metadata;
                Integer matchId;
                // The match id comes from the first ticket's metadata; without a ticket, metadata
                // or match id the card keeps the primary color.
                if (firstTicket != null && (metadata = firstTicket.getMetadata()) != null) {
                    matchId = metadata.getMatchId();
                } else {
                    matchId = null;
                }
                boolean customStyle = false;
                if (matchId != null) {
                    Iterable<String> customStyledTicketMatchIds = (Iterable) ticketingSdk.getCustomStyledTicketMatchIds();
                    // An empty collection skips the scan; ids are compared as strings, so match id
                    // 42 matches only the entry "42".
                    if (!(customStyledTicketMatchIds instanceof Collection) || !((Collection) customStyledTicketMatchIds).isEmpty()) {
                        Iterator<String> iterator = customStyledTicketMatchIds.iterator();
                        while (iterator.hasNext()) {
                            if (Intrinsics.areEqual(iterator.next(), matchId.toString())) {
                                customStyle = true;
                                break;
                            }
                        }
                    }
                }
                // Both outcomes set a color so a recycled card does not keep a previous row's
                // custom background; it is applied only when the root view is a MaterialCardView.
                int color = customStyle ? R.color.ic_ticketing_custom_styled_ticket_card_background_color : R.color.ic_ticketing_primary_color;
                MaterialCardView materialCardView = rootView instanceof MaterialCardView ? (MaterialCardView) rootView : null;
                if (materialCardView != null) {
                    materialCardView.setCardBackgroundColor(ContextCompat.getColor(materialCardView.getContext(), color));
                }
            }
        }
        TicketItemHolder ticketItemHolder;
        if (holder instanceof TicketItemHolder) {
            ticketItemHolder = (TicketItemHolder) holder;
        } else {
            ticketItemHolder = null;
        }
        if (ticketItemHolder != null) {
            View rootView2 = ticketItemHolder.itemView;
            // In the not-linked layout the redeem button gets listener code 2 and is shown only
            // when the client config exists and enables ticket transfer.
            AppCompatButton redeemButton = (AppCompatButton) rootView2.findViewById(R.id.ticket_wallet_not_linked_redeem_button);
            TicketsWalletFragment owner = ticketItemHolder.owner;
            if (redeemButton != null) {
                redeemButton.setOnClickListener(new TicketsClickListener(owner, 2));
                TicketFeatures clientConfig = TicketingSdk.INSTANCE.getClientConfig();
                redeemButton.setVisibility((clientConfig != null ? clientConfig.getTicketTransferEnabled() : false) ? 0 : 8);
            }
            // The find button uses listener code 3, and its visibility follows the SDK's
            // supportLinkAccount flag.
            AppCompatButton findButton = (AppCompatButton) rootView2.findViewById(R.id.ticket_wallet_empty_find_button);
            if (findButton != null) {
                findButton.setOnClickListener(new TicketsClickListener(owner, 3));
            }
            AppCompatButton appCompatButton = (AppCompatButton) rootView2.findViewById(R.id.ticket_wallet_empty_find_button);
            appCompatButton.setVisibility(TicketingSdk.INSTANCE.getSupportLinkAccount() ? 0 : 8);
        }
        TicketListHolder ticketListHolder;
        if (holder instanceof TicketListHolder) {
            ticketListHolder = (TicketListHolder) holder;
        } else {
            ticketListHolder = null;
        }
        if (ticketListHolder != null) {
            View rootView3 = ticketListHolder.itemView;
            // In the plain empty layout the redeem button gets listener code 0 and follows the
            // same ticket-transfer rule as the not-linked layout.
            AppCompatButton redeemButton2 = (AppCompatButton) rootView3.findViewById(R.id.ticket_wallet_empty_redeem_button);
            TicketsWalletFragment owner2 = ticketListHolder.owner;
            if (redeemButton2 != null) {
                redeemButton2.setOnClickListener(new TicketsClickListener(owner2, 0));
                TicketFeatures clientConfig2 = TicketingSdk.INSTANCE.getClientConfig();
                redeemButton2.setVisibility((clientConfig2 != null ? clientConfig2.getTicketTransferEnabled() : false) ? 0 : 8);
            }
            // The buy button uses listener code 1 and is shown only when the SDK enables
            // empty-state buy buttons.
            AppCompatButton buyButton = (AppCompatButton) rootView3.findViewById(R.id.ticket_wallet_empty_buy_button);
            if (buyButton != null) {
                buyButton.setOnClickListener(new TicketsClickListener(owner2, 1));
            }
            AppCompatButton buyButton2 = (AppCompatButton) rootView3.findViewById(R.id.ticket_wallet_empty_buy_button);
            if (buyButton2 != null) {
                UiUtils.setViewVisible(buyButton2, TicketingSdk.INSTANCE.getShowEmptyStateBuyButtons());
            }
        }
        TicketRowHolder ticketRowHolder;
        if (holder instanceof TicketRowHolder) {
            ticketRowHolder = (TicketRowHolder) holder;
        } else {
            ticketRowHolder = null;
        }
        if (ticketRowHolder != null) {
            // Verify rows occupy positions 0 up to the unlinked count minus one, so the position
            // indexes the unlinked-email list directly.
            RalbeRelMyAccountEmail data = getUnlinkedEmails().get(position);
            View rootView4 = ticketRowHolder.itemView;
            ((TextView) rootView4.findViewById(R.id.event_verify_text_email)).setText(data.getEmail());
            TextView verifyText = (TextView) rootView4.findViewById(R.id.event_verify_text);
            Fragment owner3 = ticketRowHolder.owner;
            verifyText.setText(owner3.getString(R.string.tickets_wallet_verify_email_message));
            TextView textView = (TextView) rootView4.findViewById(R.id.event_resend_verification);
            if (textView != null) {
                // The listener gets code 12, the owning fragment and this row's email entry.
                textView.setOnClickListener(new AuthClickListener(12, owner3, data));
            }
        }
        if (holder instanceof TicketViewHolder) {
            RalbeRelEventData eventData2 = getEventAt(position);
            // With events unset there is no event to show, so the membership card is left unbound.
            if (eventData2 == null) {
                return;
            }
            TicketViewHolder ticketViewHolder = (TicketViewHolder) holder;
            // A season ticket opens like an event row: the host's listener, else the ticket screen.
            kotlin.jvm.functions.Function1 onClick = event -> { new AuthClickListener(13, this.host, event).onClick(ticketViewHolder.itemView); return kotlin.Unit.INSTANCE; };
            MembershipItemBinding binding = ticketViewHolder.binding;
            // Code 8 wraps the lambda above, which builds a code 13 listener on the host and fires
            // it against the card's root view.
            AuthClickListener clickListener = new AuthClickListener(8, onClick, eventData2);
            View rootView5 = binding.rootView;
            rootView5.setOnClickListener(clickListener);
            RalbeRelSingleTicketData seasonTicket = (RalbeRelSingleTicketData) ArraysKt.firstOrNull(eventData2.getTickets());
            binding.nameTextView.setText(seasonTicket != null ? seasonTicket.getEventName() : null);
            Number year;
            String seasonText;
            if (seasonTicket != null && (year = seasonTicket.getYear()) != null) {
                int yearValue = year.intValue();
                // The season label spans the ticket's year and the following one: a year N passes
                // N and N+1 to the format string, and a missing year clears the label.
                seasonText = rootView5.getContext().getString(R.string.ticketing_membership_season, Integer.valueOf(yearValue), Integer.valueOf(yearValue + 1));
            } else {
                seasonText = null;
            }
            binding.timeTextView.setText(seasonText);
            Group group = binding.pointsGroup;
            // Points are never shown for season tickets; the id group appears only when a member
            // id exists, under the season-ticket id label.
            group.setVisibility(8);
            boolean memberIdAvailable = (seasonTicket != null ? seasonTicket.getMemberId() : null) != null;
            Group group2 = binding.idGroup;
            group2.setVisibility(memberIdAvailable ? 0 : 8);
            binding.idLabelTextView.setText(rootView5.getContext().getString(R.string.ticketing_season_ticket_ticket_id));
            binding.idValueTextView.setText(seasonTicket != null ? seasonTicket.getMemberId() : null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView;
        TicketsWalletFragment host2 = this.host;
        // Types 1 to 4 get their own layouts, and any other value, event type 0 included, falls to
        // the default event row. Layouts inflate with attachToRoot false because RecyclerView
        // attaches the row itself.
        switch (viewType) {
            case 1:
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                View inflate = from.inflate(R.layout.layout_tickets_wallet_empty_not_linked, parent, false);
                rootView = inflate;
                return new TicketItemHolder(host2, rootView);
            case 2:
                LayoutInflater from2 = LayoutInflater.from(parent.getContext());
                View inflate2 = from2.inflate(R.layout.layout_tickets_wallet_verify, parent, false);
                rootView = inflate2;
                return new TicketRowHolder(host2, rootView);
            case 3:
                LayoutInflater from3 = LayoutInflater.from(parent.getContext());
                View inflate3 = from3.inflate(R.layout.layout_tickets_wallet_empty, parent, false);
                rootView = inflate3;
                return new TicketListHolder(host2, rootView);
            case 4:
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                // Season-ticket rows use the membership card binding and, unlike the other
                // holders, receive no host reference.
                MembershipItemBinding membershipItemBinding = MembershipItemBinding.inflate(layoutInflater, parent);
                return new TicketViewHolder(membershipItemBinding);
            default:
                LayoutInflater layoutInflater2 = LayoutInflater.from(parent.getContext());
                View inflate4 = layoutInflater2.inflate(R.layout.layout_tickets_wallet_event, parent, false);
                rootView = inflate4;
                return new TicketEntryHolder(host2, rootView);
        }
    }
}
