/*
 * Bridges a nested-scroll connection to an Android View's nested scrolling, passing scroll and
 * fling deltas offered to the connection on to the view's nested scrolling parents through a
 * lazily built ScrollHelper. Pre-scroll and post-scroll each start a nested scroll, clear a shared
 * consumed buffer, and dispatch the delta with signs flipped and rounded away from zero. They then
 * turn what the parent consumed back into an offset. Pre-fling dispatches the negated velocity and
 * then stops any nested scroll still running.
 */
package app.ui3;

import android.view.View;

import androidx.compose.ui.platform.x0_2;

import arrays.ArrayUtils;

import base.Lazy;
import base.LazyThreadSafetyMode;

import continuation.Continuation2;

import coreview.NestedScrollCompat;
import coreview.ScrollHelper;
import coreview.ViewCompat;

import factories.ScrollHelperFactory;

import geometry.Offset;

import helpers.MissingFieldThrower;

import nestedscroll.NestedScrollConnection;

import runtime.Intrinsics;

import units.Velocity;

import java.util.WeakHashMap;

public final class NestedScrollHelper implements NestedScrollConnection {
    /**
     * Int array reused by every scroll dispatch to receive the parent's consumed amounts. Both
     * lazies use mode NONE, so they are built on first use without locking.
     */
    public final Lazy consumedBuffer$delegate;
    public final Lazy scrollHelper$delegate;
    public final View view;

    public NestedScrollHelper(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        this.consumedBuffer$delegate = Intrinsics.lazy(lazyThreadSafetyMode, x0_2.v);
        this.scrollHelper$delegate = Intrinsics.lazy(lazyThreadSafetyMode, new ScrollHelperFactory(this, 28));
        WeakHashMap weakHashMap = ViewCompat.tagMap;
        NestedScrollCompat.setNestedScrollingEnabled(view, true);
    }

    public final ScrollHelper getScrollHelper() {
        return (ScrollHelper) this.scrollHelper$delegate.getValue();
    }

    @Override // nestedscroll.NestedScrollConnection
    public final Object onPreFling(long j10, Continuation2 continuation2) {
        // The fling, marked as consumed, is tried only if the pre-fling returns false; both get
        // the velocity negated.
        boolean z10 = getScrollHelper().dispatchNestedPreFling(Velocity.getX(j10) * (-1.0f), Velocity.getY(j10) * (-1.0f))
                || getScrollHelper().dispatchNestedFling(Velocity.getX(j10) * (-1.0f), (-1.0f) * Velocity.getY(j10), true);
        // Stops the nested scroll of type 0 and of type 1, each when a parent holds one.
        if (getScrollHelper().hasNestedScrollingParent(0)) {
            getScrollHelper().stopNestedScroll(0);
        }
        if (getScrollHelper().hasNestedScrollingParent(1)) {
            getScrollHelper().stopNestedScroll(1);
        }
        // Reports the full velocity as consumed when either dispatch returned true, otherwise
        // Velocity.ZERO.
        return new Velocity(z10 ? j10 : Velocity.ZERO);
    }

    @Override // nestedscroll.NestedScrollConnection
    public final long onPreScroll(int i10, long j10) {
        boolean z10 = true;
        // Scroll source 1 maps to nested-scroll type 0 and every other source to type 1. If no
        // parent accepts the scroll, nothing is consumed and Offset.ZERO is returned.
        if (!getScrollHelper().startNestedScroll(MissingFieldThrower.scrollAxes(j10), (i10 == 1 ? 1 : 0) ^ 1)) {
            return Offset.ZERO;
        }
        int[] iArr = (int[]) this.consumedBuffer$delegate.getValue();
        // Cleared so consumed values from an earlier dispatch don't carry into this one.
        ArrayUtils.fill(iArr, 0);
        ScrollHelper scrollHelper = getScrollHelper();
        float d10 = Offset.getX(j10);
        // Rounds away from zero so a fractional delta still reaches the parent: 2.3 becomes 3,
        // -2.3 becomes -3, 0.0 stays 0.
        int ceil = (int) (d10 >= 0.0f ? Math.ceil(d10) : Math.floor(d10));
        float e10 = Offset.getY(j10);
        if (i10 != 1) {
            z10 = false;
        }
        scrollHelper.dispatchNestedPreScroll(ceil * (-1), (-1) * ((int) (e10 >= 0.0f ? Math.ceil(e10) : Math.floor(e10))), (z10 ? 1 : 0) ^ 1, iArr, null);
        return MissingFieldThrower.consumedOffset(iArr, j10);
    }

    @Override // nestedscroll.NestedScrollConnection
    public final long onPostScroll(int i10, long j10, long j11) {
        boolean z10 = true;
        // Axes come from the available delta j11, while j10 is what was already consumed; the type
        // mapping is the same as in onPreScroll.
        if (!getScrollHelper().startNestedScroll(MissingFieldThrower.scrollAxes(j11), (i10 == 1 ? 1 : 0) ^ 1)) {
            return Offset.ZERO;
        }
        int[] iArr = (int[]) this.consumedBuffer$delegate.getValue();
        ArrayUtils.fill(iArr, 0);
        ScrollHelper scrollHelper = getScrollHelper();
        float d10 = Offset.getX(j10);
        int ceil = (int) (d10 >= 0.0f ? Math.ceil(d10) : Math.floor(d10));
        float e10 = Offset.getY(j10);
        int ceil2 = (int) (e10 >= 0.0f ? Math.ceil(e10) : Math.floor(e10));
        float d11 = Offset.getX(j11);
        int ceil3 = (int) (d11 >= 0.0f ? Math.ceil(d11) : Math.floor(d11));
        float e11 = Offset.getY(j11);
        if (i10 != 1) {
            z10 = false;
        }
        // j10 is passed as the consumed distances and j11 as the unconsumed ones, both negated and
        // rounded away from zero. The result is built from the buffer against j11.
        scrollHelper.dispatchNestedScroll(ceil * (-1), ceil2 * (-1), ceil3 * (-1), (-1) * ((int) (e11 >= 0.0f ? Math.ceil(e11) : Math.floor(e11))), null, (z10 ? 1 : 0) ^ 1, iArr);
        return MissingFieldThrower.consumedOffset(iArr, j11);
    }
}
