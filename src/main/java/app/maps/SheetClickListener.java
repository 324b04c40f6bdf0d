/*
 * A click listener tagged with an int kind that chooses among three branches.
 */
package app.maps;

import android.view.View;

/**
 * Every kind returns at once, so these clicks change no state.
 */
public final class SheetClickListener implements View.OnClickListener {
    public final int kind;

    public SheetClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0, kind 1 and any other value all take identical empty branches, so the value given
        // to the constructor has no effect on the outcome.
        switch (kind) {
            case 0:
                {
                    return;
                }
            case 1:
                {
                    return;
                }
            default:
                {
                    return;
                }
        }
    }
}
