/*
 * Wraps an inflated live-batting panel so callers reach its views through typed fields instead of
 * repeated lookups. The static bind method searches the given root for each required child id in a
 * fixed order and hands the two batter row views to BrareDexPlayerBinding.bindBatter. It builds
 * the instance only when every lookup succeeds, and the first missing child aborts with a
 * NullPointerException naming that id. The object keeps only the references captured at bind time.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cysanix.hampshire.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BrareDexBatterBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * Nested bindings for the two batter rows, each produced by BrareDexPlayerBinding.bindBatter
     * from the child view found under its id.
     */
    public final BrareDexPlayerBinding batter1;
    public final BrareDexPlayerBinding batter2;
    public final ConstraintLayout content;
    public final TextView lastWicket;
    public final TextView partnership;

    public BrareDexBatterBinding(FrameLayout frameLayout, BrareDexPlayerBinding brareDexPlayerBinding, BrareDexPlayerBinding brareDexPlayerBinding2, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.root = frameLayout;
        this.batter1 = brareDexPlayerBinding;
        this.batter2 = brareDexPlayerBinding2;
        this.content = constraintLayout;
        this.lastWicket = textView;
        this.partnership = textView2;
    }

    public static BrareDexBatterBinding bind(View view) {
        // id is reassigned just before each lookup so that, when a lookup returns null and control
        // falls through to the throw, the message names the missing child. For example, if both
        // batter rows are found but the content layout is absent, the message reports the content
        // id.
        int id = R.id.opta__cricket_live_batter_1;
        View batter1View = ViewBindings.findChildViewById(view, R.id.opta__cricket_live_batter_1);
        if (batter1View != null) {
            BrareDexPlayerBinding bind = BrareDexPlayerBinding.bindBatter(batter1View);
            id = R.id.opta__cricket_live_batter_2;
            View batter2View = ViewBindings.findChildViewById(view, R.id.opta__cricket_live_batter_2);
            if (batter2View != null) {
                BrareDexPlayerBinding bind2 = BrareDexPlayerBinding.bindBatter(batter2View);
                id = R.id.opta__cricket_live_batter_content;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.opta__cricket_live_batter_content);
                if (constraintLayout != null) {
                    id = R.id.opta__cricket_live_batter_header;
                    // The header, 4s, 6s, b, r and sr text views must exist for bind to succeed,
                    // but they are only null-checked and are not kept in any field.
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.opta__cricket_live_batter_header)) != null) {
                        id = R.id.opta__cricket_live_batter_header_4s;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.opta__cricket_live_batter_header_4s)) != null) {
                            id = R.id.opta__cricket_live_batter_header_6s;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.opta__cricket_live_batter_header_6s)) != null) {
                                id = R.id.opta__cricket_live_batter_header_b;
                                if (((TextView) ViewBindings.findChildViewById(view, R.id.opta__cricket_live_batter_header_b)) != null) {
                                    id = R.id.opta__cricket_live_batter_header_r;
                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.opta__cricket_live_batter_header_r)) != null) {
                                        id = R.id.opta__cricket_live_batter_header_sr;
                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.opta__cricket_live_batter_header_sr)) != null) {
                                            id = R.id.opta__cricket_live_batter_last_wicket;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.opta__cricket_live_batter_last_wicket);
                                            if (textView != null) {
                                                id = R.id.opta__cricket_live_batter_partnership;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.opta__cricket_live_batter_partnership);
                                                if (textView2 != null) {
                                                    // Reached only after all ten lookups succeed. The
                                                    // cast requires the view passed to bind to be a
                                                    // FrameLayout, otherwise a ClassCastException is
                                                    // thrown.
                                                    return new BrareDexBatterBinding((FrameLayout) view, bind, bind2, constraintLayout, textView, textView2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Single exit for every failed lookup; getResourceName turns the numeric id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
