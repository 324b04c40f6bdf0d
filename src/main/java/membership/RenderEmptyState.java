/*
 * Coroutine body that renders one membership view state in the fragment: it submits the row list
 * to the adapter, then decides whether the fragment's generic state panel should show an
 * empty-memberships message. The panel stays hidden unless the load either succeeded or failed
 * with null or empty data. When shown, it displays a title, a description and one action button,
 * with the icon kept invisible and the secondary button gone. The body never suspends, so it
 * completes in one pass.
 */
package membership;

import kotlin.ResultKt;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.click.ClickHandler;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui.binding2.FlexibleViewBinding;
import app.util3.Utils2;

import com.google.android.material.button.MaterialButton;
import com.cysanix.hampshire.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import resource.ArticleState;
import resource.ResourceStatus;

import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RenderEmptyState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MembershipAdapter adapter;
    public final List memberships;
    public final ViewState state;
    public final MembershipsFragment fragmentViews;

    public RenderEmptyState(MembershipAdapter membershipAdapter, List list, ViewState viewState, MembershipsFragment membershipsFragment, Continuation continuation) {
        super(2, continuation);
        this.adapter = membershipAdapter;
        this.memberships = list;
        this.state = viewState;
        this.fragmentViews = membershipsFragment;
    }

    public Continuation create(Object obj, Continuation continuation) {
        return new RenderEmptyState(this.adapter, this.memberships, this.state, this.fragmentViews, continuation);
    }

    public Object invoke(Object coroutineScope, Object continuation) {
        return ((RenderEmptyState)this.create(((CoroutineScope)coroutineScope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MembershipAdapter adapter = this.adapter;
        // submitList diffs on the adapter's background executor, so rows may update after this
        // method returns; the panel logic below does not wait for it.
        adapter.submitList(this.memberships);
        ArticleState memberships2 = this.state.memberships;
        // Both locals hold the same state reference, one used for the success test and one for the
        // error test.
        ArticleState memberships = this.state.memberships;
        // The empty state is shown when a successful or failed load left no memberships.
        boolean showEmptyState = false;
        // A null state has no status, so it never counts as a success. For example, SUCCESS with
        // an empty list sets showEmptyState, while SUCCESS with two items leaves it false.
        if((memberships2 == null ? null : memberships2.status) == ResourceStatus.SUCCESS) {
            Collection loaded = (Collection)(memberships2 == null ? null : memberships2.data);
            showEmptyState = loaded == null || loaded.isEmpty();
        }

        MembershipsFragment membershipsFragment = this.fragmentViews;
        if(!showEmptyState) {
            boolean errorWithoutData = false;
            // An error that still carries data, such as two cached items, leaves errorWithoutData
            // false, so the list stays visible and the panel is hidden.
            if(Utils2.isError(memberships)) {
                Collection loaded = (Collection)(memberships == null ? null : memberships.data);
                errorWithoutData = loaded == null || loaded.isEmpty();
            }

            if(!errorWithoutData) {
                FlexibleViewBinding flexibleViewBinding = membershipsFragment.genericStateBinding;
                // The binding is re-read before each use and throws if it is unset, so this body
                // must run only after genericStateBinding has been assigned.
                if(flexibleViewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("genericStateBinding");
                    throw null;
                }

                Group group = (Group)flexibleViewBinding.headerView;
                Intrinsics.checkNotNullExpressionValue(group, "genericStateBinding.genericStateGroup");
                // 8 is GONE; returning here skips all the empty-state text and button setup.
                group.setVisibility(8);
                return Unit.INSTANCE;
            }
        }

        FlexibleViewBinding flexibleViewBinding2 = membershipsFragment.genericStateBinding;
        if(flexibleViewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("genericStateBinding");
            throw null;
        }

        Group group2 = (Group)flexibleViewBinding2.headerView;
        Intrinsics.checkNotNullExpressionValue(group2, "genericStateBinding.genericStateGroup");
        group2.setVisibility(0);
        FlexibleViewBinding flexibleViewBinding3 = membershipsFragment.genericStateBinding;
        if(flexibleViewBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("genericStateBinding");
            throw null;
        }

        ImageView iconImageView = (ImageView)flexibleViewBinding3.leadingView;
        Intrinsics.checkNotNullExpressionValue(iconImageView, "genericStateBinding.iconImageView");
        // 4 is INVISIBLE: the icon keeps its layout space but is not drawn.
        iconImageView.setVisibility(4);
        FlexibleViewBinding flexibleViewBinding4 = membershipsFragment.genericStateBinding;
        if(flexibleViewBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("genericStateBinding");
            throw null;
        }

        TextView titleTextView = (TextView)flexibleViewBinding4.bottomView;
        Intrinsics.checkNotNullExpressionValue(titleTextView, "");
        titleTextView.setVisibility(0);
        // Texts are set on every render, so whatever the panel showed before is overwritten.
        titleTextView.setText(R.string.ticketing_membership_empty_title);
        FlexibleViewBinding flexibleViewBinding5 = membershipsFragment.genericStateBinding;
        if(flexibleViewBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("genericStateBinding");
            throw null;
        }

        TextView descriptionTextView = flexibleViewBinding5.titleView;
        Intrinsics.checkNotNullExpressionValue(descriptionTextView, "");
        descriptionTextView.setVisibility(0);
        descriptionTextView.setText(R.string.ticketing_membership_empty_description);
        FlexibleViewBinding flexibleViewBinding6 = membershipsFragment.genericStateBinding;
        if(flexibleViewBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("genericStateBinding");
            throw null;
        }

        MaterialButton materialButton = (MaterialButton)flexibleViewBinding6.contentView;
        Intrinsics.checkNotNullExpressionValue(materialButton, "");
        materialButton.setVisibility(0);
        materialButton.setText(R.string.ticketing_membership_empty_button);
        // A new click handler tied to the fragment is attached on each render, replacing any
        // earlier listener.
        materialButton.setOnClickListener(new ClickHandler(membershipsFragment, 15));
        FlexibleViewBinding flexibleViewBinding7 = membershipsFragment.genericStateBinding;
        if(flexibleViewBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("genericStateBinding");
            throw null;
        }

        MaterialButton materialButton2 = (MaterialButton)flexibleViewBinding7.secondaryView;
        Intrinsics.checkNotNullExpressionValue(materialButton2, "genericStateBinding.secondaryButton");
        // The empty state offers only one action, so the secondary button is removed from the
        // layout.
        materialButton2.setVisibility(8);
        return Unit.INSTANCE;
    }
}
