/*
 * Scroll listener that runs a stored no-argument callback whenever its view tree reports a scroll
 * change; kind picks a branch, and both branches shown invoke the target the same way.
 */
package app.garremex;

import android.view.ViewTreeObserver;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollDispatcher implements ViewTreeObserver.OnScrollChangedListener {
    public final int kind;
    public final Object target;

    public ScrollDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrollChanged() {
        int kind = this.kind;
        Object target = this.target;
        // every kind runs a callback; the compose-view kind stands in ScrollDispatcherLibraryCopies
        switch (kind) {
            case 0:
                {
                    // target must be a Function0, or this cast throws; a null target fails the
                    // check below with an exception before anything runs.
                    Function0 action = (Function0) target;
                    GarreMexFragment.Companion companion = GarreMexFragment.Companion;
                    Intrinsics.checkNotNullParameter(action, "$tmp0");
                    action.invoke();
                    return;
                }
            default:
                {
                    Function0 action = (Function0) target;
                    GarreMexFragment.Companion companion = GarreMexFragment.Companion;
                    Intrinsics.checkNotNullParameter(action, "$tmp0");
                    action.invoke();
                    return;
                }
        }
    }
}
