package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the load-more row: just its progress bar.
 */
public final class ProgressBinding implements ViewBinding {
    public final View progressBar;
    public final int kind;

    public ProgressBinding(View progressBar, int kind) {
        this.progressBar = progressBar;
        this.kind = kind;
    }

    @Override
    public final View getRoot() {
        return this.progressBar;
    }
}
