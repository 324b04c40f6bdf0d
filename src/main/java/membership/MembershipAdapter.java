/*
 * Renders a list of Membership rows in a RecyclerView, diffing each submitted list on a background
 * thread before updating rows. There is one view type, 0: getItemViewType reports it for every
 * position and onCreateViewHolder inflates a MembershipViewHolder for it, so onBindViewHolder can
 * cast any holder it receives. Binding fills the name, an optional season range, and either a
 * points line or a member ID line, and routes row taps to the item's onClick.
 */
package membership;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.article2.FeedItemDiffCallback;
import app.auth4.AuthClickListener;
import app.ui.binding.MembershipItemBinding;
import app.util.Helpers;

import com.cysanix.hampshire.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executors;

import kotlin.NoWhenBranchMatchedException;

public final class MembershipAdapter extends ListAdapter {
    /**
     * Static, so every adapter instance shares this config and its single background thread; list
     * diffs from all instances queue on that one thread.
     */
    public static final AsyncDifferConfig diffCallback;

    static {
        AsyncDifferConfig.Builder builder = new AsyncDifferConfig.Builder(new FeedItemDiffCallback(7));
        builder.setBackgroundThreadExecutor(Executors.newSingleThreadExecutor());
        diffCallback = builder.build();
    }

    public MembershipAdapter() {
        super(MembershipAdapter.diffCallback);
    }

    public int getItemViewType(int position) {
        ((Membership)this.getItem(position)).getClass();
        return 0;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Membership membership = (Membership)this.getItem(position);
        if(!(membership instanceof Membership)) {
            throw new NoWhenBranchMatchedException();
        }

        MembershipViewHolder membershipViewHolder = (MembershipViewHolder)holder;
        MembershipItem membershipItem = membership.item;
        Function1 onClick = membership.onClick;
        Intrinsics.checkNotNullParameter(membershipItem, "item");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        MembershipItemBinding membershipItemBinding = membershipViewHolder.binding;
        Intrinsics.checkNotNullParameter(membershipItemBinding, "<this>");
        AuthClickListener authClickListener = new AuthClickListener(9, onClick, membershipItem);
        View rootView = membershipItemBinding.rootView;
        rootView.setOnClickListener(authClickListener);
        membershipItemBinding.nameTextView.setText(membershipItem.name);
        String seasonText = null;
        Integer year = membershipItem.year;
        if(year != null) {
            year.intValue();
            // The season spans the year and the next one: year 2023 formats with arguments 2023
            // and 2024. A null year leaves seasonText null, which clears the text view.
            seasonText = rootView.getContext().getString(R.string.ticketing_membership_season, new Object[] {year, year.intValue() + 1});
        }

        membershipItemBinding.timeTextView.setText(seasonText);
        boolean hasPoints = membership.item.loyaltyPoints != null;
        Group group = membershipItemBinding.pointsGroup;
        Intrinsics.checkNotNullExpressionValue(group, "pointsGroup");
        // 0 is VISIBLE and 8 is GONE; the points text below is still set while the group is
        // hidden.
        group.setVisibility(hasPoints ? 0 : 8);
        membershipItemBinding.pointsTextView.setText(rootView.getContext().getString(R.string.ticketing_membership_points, new Object[] {membershipItem.loyaltyPoints}));
        // The member ID shows only when points do not: points of 120.0 with a memberId present
        // shows the points line and hides the ID line.
        boolean hasMemberId = membershipItem.memberId != null && !hasPoints;
        Group idGroup = membershipItemBinding.idGroup;
        Intrinsics.checkNotNullExpressionValue(idGroup, "idGroup");
        idGroup.setVisibility((hasMemberId ? 0 : 8));
        membershipItemBinding.idLabelTextView.setText(rootView.getContext().getString(R.string.ticketing_membership_member_id));
        membershipItemBinding.idValueTextView.setText(membershipItem.memberId);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if(viewType == 0) {
            return new MembershipViewHolder(MembershipItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        }

        // getItemViewType returns only 0, so this is reached only if the two methods stop agreeing
        // on view types.
        throw new UnsupportedOperationException(Helpers.concatInt("Unknown viewType: ", viewType));
    }
}
