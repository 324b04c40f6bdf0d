package app.home.ui;

import app.cricket.fixtures.DateSelectionListener;

import callbacks.Action;

import callbacks.AppScope;

public final class ItemClickCallbacks implements DateSelectionListener {
    public final Action onActionClicked;
    public final AppScope onItemClicked;

    public ItemClickCallbacks(Action onActionClicked, AppScope onItemClicked) {
        this.onItemClicked = onItemClicked;
        this.onActionClicked = onActionClicked;
    }

    @Override
    public void onRefresh() {
        // Refresh goes to the action callback. Item selection passes the index, boxed as Integer,
        // to the item callback.
        this.onActionClicked.invoke();
    }

    @Override
    public void onItemSelected(int index) {
        this.onItemClicked.invoke(Integer.valueOf(index));
    }
}
