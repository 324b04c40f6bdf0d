/*
 * Adapts two Kotlin function values to DateSelectionListener. onRefresh runs the no-argument
 * action, and onItemSelected passes the index, boxed as an Integer, to the one-argument function.
 * The constructor takes the action first.
 */
package app.home.ui;

import app.cricket.fixtures.DateSelectionListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class ItemClickCallbacks implements DateSelectionListener {
    public final Function0 onActionClicked;
    public final Function1 onItemClicked;

    public ItemClickCallbacks(Function0 onActionClicked, Function1 onItemClicked) {
        this.onItemClicked = onItemClicked;
        this.onActionClicked = onActionClicked;
    }

    @Override
    public void onRefresh() {
        this.onActionClicked.invoke();
    }

    @Override
    public void onItemSelected(int index) {
        this.onItemClicked.invoke(Integer.valueOf(index));
    }
}
