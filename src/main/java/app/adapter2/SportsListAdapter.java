/*
 * Drives one RecyclerView in one of three layouts, fixed by which constructor is used: a cricket
 * match lineup, a squad player grid, or a list of ticket wallet e-mail addresses. The mode set at
 * construction steers getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder. The
 * untyped source and data fields change meaning with the mode, so each method casts them according
 * to it. RecyclerView asks for the count and the view types, creates a holder for each view type,
 * then binds by position. The position rules of each mode, a header at 0 in the lineup and a
 * single empty-state row in the wallet, must agree across all four methods.
 */
package app.adapter2;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.cysanix.bridge.core.domain.models.Article;
import com.cysanix.bridge.core.domain.models.LinkedId;
import com.cysanix.hampshire.R;
import com.cysanix.hampshire.features.squad.SquadFragmentViewModel;
import com.cysanix.opta.cricket.fixtures.data.CricketPlayer;
import com.cysanix.opta.cricket.fixtures.data.CricketTeam;
import com.cysanix.ticketing.data.model.RalbeRelMyAccountEmail;

import com.google.android.material.shape.ShapeAppearanceModel;

import com.google.android.material.shape.ShapeAppearanceModel;

import app.cricket.squad.ItemViewHolder;
import cricketsquad.SquadListener;
import app.auth4.AuthClickListener;
import app.click.ClickHandler;
import app.di.ImageLoaderBuilder;
import com.cysanix.network2.image.loader.ImageModel;
import com.cysanix.network2.image.loader.ImageTarget;
import app.maps.SheetClickListener;
import app.util3.Utils2;
import squad.SquadFragment;
import ticketing.wallet.EmailViewHolder;
import ticketing.wallet.HeaderViewHolder;
import ticketing.wallet.MyAccountFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

public final class SportsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: match lineup, 1: squad grid, 2: ticket wallet e-mails
    public final int mode;
    /**
     * Mode 0 holds the Context used to style the captain and keeper markers, mode 1 the
     * SquadListener checked while binding grid items, and mode 2 the e-mail list whose entries are
     * bound by position.
     */
    public Object source;
    /**
     * In mode 0 this is the CricketTeam, and while it is null the list shows nothing. In mode 1 it
     * is the squad player list. In mode 2 it is the MyAccountFragment handed to new holders.
     */
    public Object data;

    /**
     * Lineup mode leaves data null, so getItemCount reports 0 until a CricketTeam is assigned.
     */
    public SportsListAdapter(Context context) {
        super();
        this.mode = 0;
        this.source = context;
    }

    /**
     * Starting data as an empty list lets getItemCount return 0 instead of failing on a null cast
     * before the squad arrives.
     */
    public SportsListAdapter(SquadListener squadListener) {
        super();
        this.mode = 1;
        this.source = squadListener;
        this.data = CollectionsKt.emptyList();
    }

    /**
     * Starting source as an empty list makes the wallet show its single empty-state row until
     * e-mails are supplied.
     */
    public SportsListAdapter(MyAccountFragment ralbeRelFragment) {
        super();
        this.mode = 2;
        this.data = ralbeRelFragment;
        this.source = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        // The lineup adds one row for the team header, so 11 players give 12 rows. The wallet
        // never reports fewer than 1 row, so an empty list still yields the empty-state row.
        int count;
        int currentMode = this.mode;
        if (currentMode != 0) {
            if (currentMode == 1) {
                return ((List) this.data).size();
            } else {
                return Math.max(((List) this.source).size(), 1);
            }
        } else {
            CricketTeam cricketTeam = (CricketTeam) this.data;
            if (cricketTeam != null) {
                List players = cricketTeam.getPlayers();
                if (players != null) {
                    count = players.size();
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }
        return count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int currentMode = this.mode;
        // In the lineup, position 0 is the team header (type 1) and every other position is a
        // player row (type 0).
        if (currentMode == 0) {
            if (position != 0) {
                return 0;
            }
            return 1;
        } else if (currentMode != 2) {
            return 0;
        } else {
            // The wallet returns type 1 only while the list is empty, which is exactly when
            // getItemCount reports its one forced row.
            if (((List) this.source).isEmpty()) {
                return 1;
            }
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int currentMode = this.mode;
        String str = null;
        if (currentMode == 0) {
            // Header and player rows are told apart by holder class, and each block below does
            // nothing for the other kind.
            TeamHeaderViewHolder teamHeaderViewHolder = holder instanceof TeamHeaderViewHolder ? (TeamHeaderViewHolder) holder : null;
            if (teamHeaderViewHolder != null) {
                CricketTeam cricketTeam = (CricketTeam) this.data;
                ((TextView) teamHeaderViewHolder.itemView.findViewById(R.id.opta__cricket_lineups_group_team_text)).setText(cricketTeam != null ? cricketTeam.getName() : null);
            }
            PlayerViewHolder playerViewHolder = holder instanceof PlayerViewHolder ? (PlayerViewHolder) holder : null;
            if (playerViewHolder != null) {
                CricketPlayer cricketPlayer = null;
                boolean isLast = false;
                CricketTeam cricketTeam2 = (CricketTeam) this.data;
                if (!(cricketTeam2 == null || cricketTeam2.getPlayers() == null)) {
                    // The header takes position 0, so position 1 maps to the first player in the
                    // list.
                    cricketPlayer = (CricketPlayer) cricketTeam2.getPlayers().get(position - 1);
                }
                CricketTeam cricketTeam3 = (CricketTeam) this.data;
                // The last player sits at position size, because of the header offset. With 11
                // players, position 11 gets the bottom background that closes the group.
                if (!(cricketTeam3 == null || cricketTeam3.getPlayers() == null || position != cricketTeam3.getPlayers().size())) {
                    isLast = true;
                }
                // The result is "[c]" for a captain, "[Wkt]" for a keeper, "[c]  [Wkt]" for both,
                // and an empty string for neither, because the trim removes the joining space when
                // only one part is present.
                String extras = StringsKt.trim((((cricketPlayer != null && cricketPlayer.getCaptain()) ? "[c] " : "") + ' ') + ((cricketPlayer != null && cricketPlayer.getKeeper()) ? "[Wkt]" : "")).toString();
                View view = playerViewHolder.itemView;
                if (extras.length() > 0) {
                    // The styled range starts just after the name and its following space, so only
                    // the markers pick up the extra text appearance.
                    SpannableString spannableString = new SpannableString((cricketPlayer != null ? cricketPlayer.getFullName() : null) + ' ' + extras);
                    Context context = (Context) playerViewHolder.adapter.source;
                    // The captain / keeper markers after the name get their own text appearance
                    spannableString.setSpan(new TextAppearanceSpan(context, R.style.ICCricketLineupsPlayerExtraText), new StringBuilder().append(cricketPlayer != null ? cricketPlayer.getFullName() : null).append(' ').toString().length(), spannableString.toString().length(), 34);
                    ((TextView) view.findViewById(R.id.opta__cricket_lineups_group_player_text)).setText(spannableString);
                } else {
                    TextView textView = (TextView) view.findViewById(R.id.opta__cricket_lineups_group_player_text);
                    if (cricketPlayer != null) {
                        str = cricketPlayer.getFullName();
                    }
                    textView.setText(String.valueOf(str));
                }
                // The background is set on every bind because recycled rows may still carry the
                // bottom background from an earlier last position.
                view.setBackgroundResource(isLast ? R.drawable.opta__cricket_lineups_team_background_bottom : R.drawable.opta__cricket_lineups_team_background);
            }
        } else if (currentMode != 1) {
            EmailViewHolder emailViewHolder = holder instanceof EmailViewHolder ? (EmailViewHolder) holder : null;
            if (emailViewHolder != null) {
                // The wallet has no header offset, so the position indexes the e-mail list
                // directly.
                emailViewHolder.bind((RalbeRelMyAccountEmail) ((List) this.source).get(position));
            }
            HeaderViewHolder headerViewHolder = holder instanceof HeaderViewHolder ? (HeaderViewHolder) holder : null;
            if (headerViewHolder != null) {
                ((AppCompatButton) headerViewHolder.itemView.findViewById(R.id.ticket_account_empty_button)).setOnClickListener(new ClickHandler(headerViewHolder.fragment, 14));
            }
        } else {
            // Grid mode creates only ItemViewHolder, so this cast matches what onCreateViewHolder
            // returns.
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            com.cysanix.opta.cricket.squad.data.CricketPlayer cricketPlayer2 = (com.cysanix.opta.cricket.squad.data.CricketPlayer) ((List) this.data).get(position);
            View view2 = itemViewHolder.rootView;
            ((TextView) view2.findViewById(R.id.opta__cricket_squad_grid_item_first_name)).setText(cricketPlayer2.getFirstName());
            ((TextView) view2.findViewById(R.id.opta__cricket_squad_grid_item_last_name)).setText(cricketPlayer2.getLastName());
            ((TextView) view2.findViewById(R.id.opta__cricket_squad_grid_item_position)).setText(cricketPlayer2.getRole());
            // A single rounded-corner dimension is applied to both the background image and the
            // player photo, so their corners line up.
            float dimension = view2.getContext().getResources().getDimension(R.dimen.opta__cricket_squad_grid_item_rounded_corner);
            ShapeableImageView shapeableImageView2 = (ShapeableImageView) view2.findViewById(R.id.opta__cricket_squad_grid_item_background);
            ShapeAppearanceModel shapeAppearanceModel = shapeableImageView2.getShapeAppearanceModel();
            // The builder copies the image's current shape appearance and changes only the corner
            // sizes before the result is set back.
            ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
            builder.setAllCornerSizes(dimension);
            shapeableImageView2.setShapeAppearanceModel(builder.build());
            shapeableImageView2.setImageResource(R.drawable.opta__cricket_squad_grid_item_background);
            ShapeableImageView shapeableImageView3 = (ShapeableImageView) view2.findViewById(R.id.opta__cricket_squad_grid_item_player);
            ShapeAppearanceModel shapeAppearanceModel2 = shapeableImageView3.getShapeAppearanceModel();
            ShapeAppearanceModel.Builder builder2 = new ShapeAppearanceModel.Builder(shapeAppearanceModel2);
            builder2.setAllCornerSizes(dimension);
            shapeableImageView3.setShapeAppearanceModel(builder2.build());
            // The grid placeholder drawable is passed for both local image fallbacks, so the
            // player slot shows the same image whenever the URL image is not displayed.
            Utils2.loadImage(shapeableImageView3, new ImageLoaderBuilder(new ImageModel.URL(cricketPlayer2.getImageUrl()), new ImageTarget.View(shapeableImageView3), new ImageModel.Local.Resource(R.drawable.opta__cricket_squad_grid_player_placeholder), new ImageModel.Local.Resource(R.drawable.opta__cricket_squad_grid_player_placeholder), false, 112));
            SportsListAdapter sportsListAdapter = itemViewHolder.binder;
            if (((SquadListener) sportsListAdapter.source) != null) {
                ImageView imageView = (ImageView) view2.findViewById(R.id.opta__cricket_squad_forward);
                // The listener must actually be a SquadFragment, because its view model supplies
                // the articles used to decide whether this player can be opened.
                SquadFragment squadFragment = (SquadFragment) ((SquadListener) sportsListAdapter.source);
                SquadFragmentViewModel viewModel = squadFragment.getViewModel();
                Iterable articles = (Iterable) viewModel.getPlayers();
                // The list is pre-sized to the articles' size when they form a collection, and to
                // 10 otherwise.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(articles, 10));
                for (Article article : (Iterable<Article>) articles) {
                    list.add(article.getLinkedIds());
                }
                // Only players linked from one of the articles can be opened
                boolean contains = false;
                for (Object linkedIds : list) {
                    for (LinkedId linkedId : (Iterable<LinkedId>) linkedIds) {
                        // Player ids are compared as strings against each linked id's source
                        // system id. For example, a player with id 42 matches a linked id whose
                        // source system id is "42".
                        if (Objects.equals(linkedId.getSourceSystemId(), String.valueOf(cricketPlayer2.getId()))) {
                            contains = true;
                            break;
                        }
                    }
                    // This second break leaves the outer loop as soon as the inner loop finds a
                    // match, so the remaining articles are not scanned.
                    if (contains) {
                        break;
                    }
                }
                if (contains) {
                    // Linked players get a click listener that carries the adapter and the player,
                    // and their forward arrow is shown.
                    view2.setOnClickListener(new AuthClickListener(6, sportsListAdapter, cricketPlayer2));
                    imageView.setVisibility(0);
                    return;
                }
                // Both branches set a listener and a visibility, so a recycled grid item never
                // keeps the arrow or click action of a player it showed earlier.
                view2.setOnClickListener(new SheetClickListener(2));
                imageView.setVisibility(8);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int currentMode = this.mode;
        if (currentMode == 0) {
            // View type 1 comes from position 0 in getItemViewType and inflates the team header,
            // and every other type inflates a player row.
            if (viewType == 1) {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.opta__layout_cricket_lineup_team, viewGroup, false);
                return new TeamHeaderViewHolder(inflate);
            }
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.opta__layout_cricket_lineup_player, viewGroup, false);
            return new PlayerViewHolder(this, inflate2);
        } else if (currentMode != 1) {
            // Both wallet holders receive the MyAccountFragment stored in data; the empty-state
            // holder uses it for its button's click handler.
            if (viewType == 0) {
                MyAccountFragment ralbeRelFragment = (MyAccountFragment) this.data;
                View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_tickets_wallet_my_account_specific_email, viewGroup, false);
                return new EmailViewHolder(ralbeRelFragment, inflate3);
            }
            MyAccountFragment ralbeRelFragment2 = (MyAccountFragment) this.data;
            View inflate4 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_tickets_account_empty, viewGroup, false);
            return new HeaderViewHolder(ralbeRelFragment2, inflate4);
        } else {
            View inflate5 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.opta__cricket_squad_grid_item, viewGroup, false);
            // The grid holder keeps this adapter, which binding reaches through it to get the
            // SquadListener in source.
            return new ItemViewHolder(this, inflate5);
        }
    }
}
