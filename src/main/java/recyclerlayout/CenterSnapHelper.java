/*
 * Snaps RecyclerView items so the chosen child's center lines up with the center of the list.
 * SnapHelper calls findSnapView to pick the child nearest the center, or the first attached child
 * or the last item when the list rests at an end, and calculateDistanceToFinalSnap to get the
 * scroll needed to center it. On a fling, findTargetSnapPosition turns the fling distance into a
 * count of items using the average size of attached children. The two OrientationHelper fields are
 * caches shared by all these paths and are rebuilt whenever a different layout manager is passed
 * in.
 */
package recyclerlayout;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CenterSnapHelper extends SnapHelper {
    /**
     * Cached helper for the horizontal axis; null until first requested, replaced when the layout
     * manager changes.
     */
    public OrientationHelper horizontalHelper;
    /**
     * Same caching for the vertical axis.
     */
    public OrientationHelper verticalHelper;

    /**
     * Returns the signed distance from the view center to the container center, positive when the
     * view lies past it. Example: start 100 and size 200 give 200, and helper.getEnd() of 600 gives
     * 300, so the result is -100. Halves round down.
     */
    public static int distanceToCenter(RecyclerView.LayoutManager layoutManager, View targetView, OrientationHelper helper) {
        int viewStart = helper.getDecoratedStart(targetView);
        int centerView = (helper.getDecoratedMeasurement(targetView) / 2) + viewStart;
        int centerOfScreen;
        // With clip-to-padding the center is measured inside the padding
        if (layoutManager.getClipToPadding()) {
            int paddingStart = helper.getStartAfterPadding();
            centerOfScreen = (helper.getTotalSpace() / 2) + paddingStart;
        } else {
            centerOfScreen = helper.getEnd() / 2;
        }
        return centerView - centerOfScreen;
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        // Index 0 holds the x scroll and index 1 the y scroll; an axis that cannot scroll stays 0,
        // so the snap moves only along the scrolling axis.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(layoutManager, targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Vertical is tested first, so a manager that scrolls both ways picks its snap view by
        // vertical center only.
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        }
        if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        // Null means there is nothing to snap to.
        return null;
    }

    @Override
    public final int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int itemCount;
        View snapView;
        int currentPosition;
        PointF vectorForEnd;
        // Gives up with -1 when the manager gives no scroll vectors, has no items, has no snap
        // view or no position for it, or yields no vector toward the last item. SnapHelper then
        // leaves the fling alone, and the snap happens later through findSnapView.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) || (itemCount = layoutManager.getItemCount()) == 0 || (snapView = findSnapView(layoutManager)) == null || (currentPosition = layoutManager.getPosition(snapView)) == -1 || (vectorForEnd = ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(itemCount - 1)) == null) {
            return -1;
        }
        int position = 0;
        int vDeltaJump;
        int hDeltaJump;
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = getHorizontalHelper(layoutManager);
            hDeltaJump = estimateNextPositionDiffForFling(layoutManager, helper, velocityX, 0);
            // A negative x toward the last item means positions grow leftward, as in a reversed
            // layout, so the jump is flipped.
            if (vectorForEnd.x < 0.0f) {
                hDeltaJump = -hDeltaJump;
            }
        } else {
            hDeltaJump = 0;
        }
        if (layoutManager.canScrollVertically()) {
            OrientationHelper helper2 = getVerticalHelper(layoutManager);
            vDeltaJump = estimateNextPositionDiffForFling(layoutManager, helper2, 0, velocityY);
            if (vectorForEnd.y < 0.0f) {
                vDeltaJump = -vDeltaJump;
            }
        } else {
            vDeltaJump = 0;
        }
        // When vertical scrolling is possible, its jump replaces the horizontal one.
        if (layoutManager.canScrollVertically()) {
            hDeltaJump = vDeltaJump;
        }
        // A zero jump means the fling is too short to pass an item, so no target is chosen.
        if (hDeltaJump == 0) {
            return -1;
        }
        // The result is clamped to 0 through itemCount - 1. Example: 10 items, current 7 and a
        // jump of 5 give 12, clamped to 9; current 2 and a jump of -4 give -2, clamped to 0.
        int targetPos = currentPosition + hDeltaJump;
        if (targetPos >= 0) {
            position = targetPos;
        }
        return position < itemCount ? position : itemCount - 1;
    }

    public final int estimateNextPositionDiffForFling(RecyclerView.LayoutManager layoutManager, OrientationHelper helper, int velocityX, int velocityY) {
        // Pixel distances the fling would travel, x then y, as SnapHelper computes them from the
        // velocities.
        int[] distances = calculateScrollDistance(velocityX, velocityY);
        int visibleChildCount = layoutManager.getChildCount();
        // Stays 1 when no child has a position or their span is 0, so the result is then the raw
        // pixel distance.
        float averageSize = 1.0f;
        if (visibleChildCount != 0) {
            View minPosView = null;
            View maxPosView = null;
            int minPos = Integer.MAX_VALUE;
            int maxPos = Integer.MIN_VALUE;
            // Finds the attached children with the smallest and largest adapter positions,
            // skipping those with no position.
            for (int i = 0; i < visibleChildCount; i++) {
                View child = layoutManager.getChildAt(i);
                Intrinsics.checkNotNull(child);
                int pos = layoutManager.getPosition(child);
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
                // The span covers both extreme children whichever way they are laid out.
                int start = Math.min(helper.getDecoratedStart(minPosView), helper.getDecoratedStart(maxPosView));
                int end = Math.max(helper.getDecoratedEnd(minPosView), helper.getDecoratedEnd(maxPosView)) - start;
                if (end != 0) {
                    // Example: positions 3 to 6 spanning 800 px give 800 / 4 = 200 per item; a
                    // 1000 px fling then rounds to 5 items.
                    averageSize = (1.0f * end) / ((maxPos - minPos) + 1);
                }
            }
        }
        if (averageSize <= 0.0f) {
            return 0;
        }
        // Use the fling distance along the dominant axis
        int distance = Math.abs(distances[0]) > Math.abs(distances[1]) ? distances[0] : distances[1];
        return Math.round(distance / averageSize);
    }

    public final View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        // Keep the first or last item when the list is scrolled to an end
        if ((layoutManager instanceof LinearLayoutManager) && ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0) {
            // Returns the child at index 0, not a lookup by position 0; this branch wins when both
            // ends are fully visible.
            return layoutManager.getChildAt(0);
        }
        LinearLayoutManager manager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (manager != null) {
            int pos = manager.findLastCompletelyVisibleItemPosition();
            // Returns only when the last item is fully visible; findViewByPosition looks it up
            // among the attached views.
            if (pos == manager.getItemCount() - 1) {
                return manager.findViewByPosition(pos);
            }
        }
        int childCount = layoutManager.getChildCount();
        // No attached children leaves nothing to snap.
        if (childCount == 0) {
            return null;
        }
        View closestChild = null;
        int minCenterDistance = Integer.MAX_VALUE;
        int center;
        // Uses the same center as distanceToCenter, so the chosen child is the one that method
        // would move least.
        if (layoutManager.getClipToPadding()) {
            int paddingStart = helper.getStartAfterPadding();
            center = (helper.getTotalSpace() / 2) + paddingStart;
        } else {
            center = helper.getEnd() / 2;
        }
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            int childStart = helper.getDecoratedStart(child);
            int childCenter = (helper.getDecoratedMeasurement(child) / 2) + childStart;
            int absDistance = Math.abs(childCenter - center);
            // Strict comparison keeps the earlier child on a tie.
            if (absDistance < minCenterDistance) {
                minCenterDistance = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    public final OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = this.horizontalHelper;
        // A helper measures through one layout manager, so a different manager gets a fresh helper
        // rather than measurements from the old one.
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        OrientationHelper result = this.horizontalHelper;
        Intrinsics.checkNotNull(result);
        return result;
    }

    public final OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = this.verticalHelper;
        // Same rule as getHorizontalHelper, applied to the vertical axis.
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        OrientationHelper result = this.verticalHelper;
        Intrinsics.checkNotNull(result);
        return result;
    }
}
