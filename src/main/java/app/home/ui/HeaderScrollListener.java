/*
 * Scroll listener that writes the competition name of the first visible standings item into the
 * header's text view, reading the adapter and binding owned by HomeHeaderViewHolder.
 */
package app.home.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/* Keeps the header text in step with the visible standings item. */
public final class HeaderScrollListener extends RecyclerView.OnScrollListener {
    public final HomeHeaderViewHolder header;
    public final LinearLayoutManager layoutManager;

    public HeaderScrollListener(HomeHeaderViewHolder header, LinearLayoutManager layoutManager) {
        this.header = header;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        HomeHeaderViewHolder header = this.header;
        TextView headerText = header.binding.textView;
        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no item is
        // visible, and that value is passed on unchanged.
        int position = this.layoutManager.findFirstVisibleItemPosition();
        headerText.setText(header.adapter.competitionNameAt(position));
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // 0 is SCROLL_STATE_IDLE: once scrolling and any snap movement stop, the text is set again
        // from the final position.
        if (state == 0) {
            HomeHeaderViewHolder header = this.header;
            header.binding.textView.setText(header.adapter.competitionNameAt(this.layoutManager.findFirstVisibleItemPosition()));
        }
    }
}
