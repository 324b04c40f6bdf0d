package recyclerlayout;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e2_2;
import androidx.recyclerview.widget.j1_2;
import androidx.recyclerview.widget.p0_2;
import androidx.recyclerview.widget.q0_2;
import androidx.recyclerview.widget.v1;

import fe.c_2;

/**
 * Snaps to the item whose center is closest to the container center. The horizontal and vertical
 * helpers are cached for one layout manager at a time.
 */
public final class CenterSnapHelper extends e2_2 {
    public p0_2 horizontalHelper;
    public p0_2 verticalHelper;

    /**
     * Returns the signed distance from the view center to the container center, positive when the
     * view lies past it. Example: start 100 and size 200 give 200, and helper.e() of 600 gives
     * 300, so the result is -100. Halves round down.
     */
    public static int distanceToCenter(j1_2 layoutManager, View targetView, q0_2 helper) {
        int viewStart = helper.d(targetView);
        int centerView = (helper.c(targetView) / 2) + viewStart;
        RecyclerView recyclerView = layoutManager.b;
        int centerOfScreen;
        // With clip-to-padding the center is measured inside the padding
        if (recyclerView != null && recyclerView.s) {
            int paddingStart = helper.h();
            centerOfScreen = (helper.i() / 2) + paddingStart;
        } else {
            centerOfScreen = helper.e() / 2;
        }
        return centerView - centerOfScreen;
    }

    @Override
    public final int[] b(j1_2 layoutManager, View targetView) {
        c_2.s(layoutManager, "layoutManager");
        c_2.s(targetView, "targetView");
        int[] out = new int[2];
        if (layoutManager.d()) {
            out[0] = distanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }
        if (layoutManager.e()) {
            out[1] = distanceToCenter(layoutManager, targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public final View d(j1_2 layoutManager) {
        // Vertical is tried first, so a manager that scrolls both ways snaps on the vertical axis.
        if (layoutManager.e()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        }
        if (layoutManager.d()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    @Override
    public final int e(j1_2 layoutManager, int velocityX, int velocityY) {
        int itemCount;
        View snapView;
        int currentPosition;
        PointF vectorForEnd;
        // -1 means no target: the manager is not a v1, the list is empty, there is no snap view,
        // the view has no position, or there is no end vector.
        if (!(layoutManager instanceof v1) || (itemCount = layoutManager.B()) == 0 || (snapView = d(layoutManager)) == null || (currentPosition = j1_2.I(snapView)) == -1 || (vectorForEnd = ((v1) layoutManager).a(itemCount - 1)) == null) {
            return -1;
        }
        int position = 0;
        int vDeltaJump;
        int hDeltaJump;
        if (layoutManager.d()) {
            q0_2 helper = getHorizontalHelper(layoutManager);
            hDeltaJump = estimateNextPositionDiffForFling(layoutManager, helper, velocityX, 0);
            // A negative end vector means positions grow the other way, so the jump is flipped.
            if (vectorForEnd.x < 0.0f) {
                hDeltaJump = -hDeltaJump;
            }
        } else {
            hDeltaJump = 0;
        }
        if (layoutManager.e()) {
            q0_2 helper2 = getVerticalHelper(layoutManager);
            vDeltaJump = estimateNextPositionDiffForFling(layoutManager, helper2, 0, velocityY);
            if (vectorForEnd.y < 0.0f) {
                vDeltaJump = -vDeltaJump;
            }
        } else {
            vDeltaJump = 0;
        }
        // When vertical scrolling is possible, its jump replaces the horizontal one.
        if (layoutManager.e()) {
            hDeltaJump = vDeltaJump;
        }
        // A fling too short to move a whole item gives -1.
        if (hDeltaJump == 0) {
            return -1;
        }
        // The result is clamped to 0..itemCount-1. With 10 items at position 5, a jump of 7 gives
        // 9 and a jump of -8 gives 0.
        int targetPos = currentPosition + hDeltaJump;
        if (targetPos >= 0) {
            position = targetPos;
        }
        return position < itemCount ? position : itemCount - 1;
    }

    public final int estimateNextPositionDiffForFling(j1_2 layoutManager, q0_2 helper, int velocityX, int velocityY) {
        // The unbounded limits keep the final offset from being cut short.
        b.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        int[] distances = {b.getFinalX(), b.getFinalY()};
        int visibleChildCount = layoutManager.w();
        float averageSize = 1.0f;
        if (visibleChildCount != 0) {
            View minPosView = null;
            View maxPosView = null;
            int minPos = Integer.MAX_VALUE;
            int maxPos = Integer.MIN_VALUE;
            // Children at position -1 are skipped when finding the visible range.
            for (int i = 0; i < visibleChildCount; i++) {
                View child = layoutManager.v(i);
                c_2.p(child);
                int pos = j1_2.I(child);
                if (pos != -1) {
                    if (pos < minPos) {
                        minPos = pos;
                        minPosView = child;
                    }
                    if (pos > maxPos) {
                        maxPos = pos;
                        maxPosView = child;
                    }
                }
            }
            if (minPosView != null && maxPosView != null) {
                int start = Math.min(helper.d(minPosView), helper.d(maxPosView));
                int end = Math.max(helper.b(minPosView), helper.b(maxPosView)) - start;
                if (end != 0) {
                    // Average item size over the covered positions. Positions 3..6 spanning 0..400
                    // give 400 / 4 = 100.
                    averageSize = (1.0f * end) / ((maxPos - minPos) + 1);
                }
            }
        }
        // averageSize stays 1 when no child is usable, so the result is then the raw distance. A
        // negative span gives no jump.
        if (averageSize <= 0.0f) {
            return 0;
        }
        // Use the fling distance along the dominant axis
        int distance = Math.abs(distances[0]) > Math.abs(distances[1]) ? distances[0] : distances[1];
        // Ties between axes take y. Example: 250 / 100 = 2.5, which rounds to 3.
        return Math.round(distance / averageSize);
    }

    public final View findCenterView(j1_2 layoutManager, q0_2 helper) {
        // Keep the first or last item when the list is scrolled to an end
        if ((layoutManager instanceof LinearLayoutManager) && ((LinearLayoutManager) layoutManager).N0() == 0) {
            return layoutManager.v(0);
        }
        LinearLayoutManager manager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (manager != null) {
            View lastView = manager.T0(layoutManager.w() - 1, -1, true, false);
            int pos = lastView == null ? -1 : j1_2.I(lastView);
            if (pos == manager.B() - 1) {
                return layoutManager.v(manager.B() - 1);
            }
        }
        int childCount = layoutManager.w();
        if (childCount == 0) {
            return null;
        }
        View closestChild = null;
        int minCenterDistance = Integer.MAX_VALUE;
        RecyclerView recyclerView = layoutManager.b;
        int center;
        // This must use the same center rule as distanceToCenter, or snapping and centering
        // disagree.
        if (recyclerView != null && recyclerView.s) {
            int paddingStart = helper.h();
            center = (helper.i() / 2) + paddingStart;
        } else {
            center = helper.e() / 2;
        }
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.v(i);
            int childStart = helper.d(child);
            int childCenter = (helper.c(child) / 2) + childStart;
            int absDistance = Math.abs(childCenter - center);
            // The strict comparison keeps the first child on ties.
            if (absDistance < minCenterDistance) {
                minCenterDistance = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    public final q0_2 getHorizontalHelper(j1_2 layoutManager) {
        p0_2 helper = this.horizontalHelper;
        // The helper is rebuilt when the cached one belongs to another layout manager.
        if (helper == null || helper.a != layoutManager) {
            this.horizontalHelper = new p0_2(layoutManager, 0);
        }
        p0_2 result = this.horizontalHelper;
        c_2.p(result);
        return result;
    }

    public final q0_2 getVerticalHelper(j1_2 layoutManager) {
        p0_2 helper = this.verticalHelper;
        if (helper == null || helper.a != layoutManager) {
            this.verticalHelper = new p0_2(layoutManager, 1);
        }
        p0_2 result = this.verticalHelper;
        c_2.p(result);
        return result;
    }
}
