/*
 * Click listener that runs one stored callback. Every kind does the same two steps, a non-null
 * check on the callback and then invoking it, so kind only changes which button name the
 * null-check error reports. Kinds 0 to 3 each have a label, and any other value falls to the
 * default branch, labelled for the squad button. It is a different class from the
 * app.click.ClickHandler that HomeHeaderViewHolder uses.
 */
package app.home.ui;

import android.view.View;

import app.adapters.ProgressViewHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.ticketing.waiver.DividerViewHolder;
import homeui.ArticlesViewHolder;

public final class ClickHandler implements View.OnClickListener {
    public final Function0 callback;
    public final int kind;

    /**
     * The callback comes first and the kind second; a null callback is not rejected here but fails
     * on the first click.
     */
    public ClickHandler(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        int i = this.kind;
        Function0 action = this.callback;
        switch (i) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(action, "$onAboutButtonClicked");
                    action.invoke();
                    return;
                }
            case 1:
                {
                    int stable = ProgressViewHolder.TYPE;
                    Intrinsics.checkNotNullParameter(action, "$onMoreTicketsButtonClicked");
                    action.invoke();
                    return;
                }
            case 2:
                {
                    int stable = ProgressViewHolder.TYPE;
                    Intrinsics.checkNotNullParameter(action, "$onMoreExploreButtonClicked");
                    action.invoke();
                    return;
                }
            case 3:
                {
                    int stable = ArticlesViewHolder.defaultId;
                    Intrinsics.checkNotNullParameter(action, "$allNewsClicked");
                    action.invoke();
                    return;
                }
            default:
                {
                    int stable = DividerViewHolder.defaultId;
                    Intrinsics.checkNotNullParameter(action, "$onSquadButtonClicked");
                    action.invoke();
                    return;
                }
        }
    }
}
