/*
 * Requests further article pages as the user scrolls near the end of a RecyclerView. Each scroll
 * finds the last visible position through the layout manager, compares the item count with the
 * count seen on the previous scroll to tell when a requested page has arrived, and, when no load
 * is pending and the end is within the threshold, asks the fragment's view model for the next
 * page. The loading flag keeps at most one request outstanding.
 */
package app.flow.error;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cysanix.hampshire.R;
import com.cysanix.hampshire.features.articles.BridgeArticlesViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final BridgeArticlesFragment callback;
    public final boolean hasMore;
    public final LinearLayoutManager layoutManager;
    /**
     * Incremented before each request, so the first request asks for page 1; reset to 0 when the
     * list shrinks.
     */
    public int pageCount;
    public final int threshold;
    public int lastItemCount = 0;
    /**
     * Starts true so nothing is requested until the first items arrive.
     */
    public boolean loading = true;

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager, BridgeArticlesFragment bridgeArticlesFragment) {
        this.callback = bridgeArticlesFragment;
        // With a threshold of 2 a request fires once the last visible position plus 2 exceeds the
        // item count.
        this.threshold = 2;
        this.layoutManager = linearLayoutManager;
        this.hasMore = true;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        int lastVisiblePosition;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        int itemCount = linearLayoutManager.getItemCount();
        if ((Object) linearLayoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) (Object) linearLayoutManager;
            int i3 = staggeredGridLayoutManager.getSpanCount();
            int[] iArr = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
            // the furthest last visible position over all spans
            lastVisiblePosition = 0;
            for (int i5 = 0; i5 < i3; i5++) {
                if (i5 == 0) {
                    lastVisiblePosition = iArr[i5];
                } else {
                    int i6 = iArr[i5];
                    if (i6 > lastVisiblePosition) {
                        lastVisiblePosition = i6;
                    }
                }
            }
        } else if (linearLayoutManager instanceof GridLayoutManager) {
            lastVisiblePosition = ((GridLayoutManager) linearLayoutManager).findLastVisibleItemPosition();
        } else {
            lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        }
        // A shrinking list, such as after a refresh, restarts paging from page 0; an empty list
        // also marks a load as pending until items come.
        if (itemCount < this.lastItemCount) {
            this.pageCount = 0;
            this.lastItemCount = itemCount;
            if (itemCount == 0) {
                this.loading = true;
            }
        }
        // A pending load counts as done once the count, less one while hasMore holds, exceeds the
        // previous count: 20 before and 30 now gives 29 > 20.
        if (this.loading && linearLayoutManager.getItemCount() - (this.hasMore ? 1 : 0) > this.lastItemCount) {
            this.loading = false;
        }
        // request the next page once the end of the list comes within the threshold
        if (!this.loading && lastVisiblePosition + this.threshold > itemCount) {
            // Example: with 30 items, a last visible position of 29 gives 31 > 30 and triggers a
            // request, while 28 gives 30 and does not.
            this.pageCount++;
            BridgeArticlesFragment bridgeArticlesFragment = this.callback;
            BridgeArticlesViewModel model = bridgeArticlesFragment.getViewModel();
            String string = bridgeArticlesFragment.getString(R.string.bridge_client_id);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The client id string resource and the fragment's clientId value are passed along
            // with the new page number and false.
            model.loadArticles(string, (String)bridgeArticlesFragment.clientId.getValue(), this.pageCount, false);
            // Set right after the request so later scrolls wait until the count grows.
            this.loading = true;
        }
        // Recorded on every call so the next scroll compares against this count.
        this.lastItemCount = itemCount;
    }
}
