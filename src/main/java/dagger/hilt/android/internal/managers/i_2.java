/*
 * Context wrapper tied to a Fragment that hands out a LayoutInflater cloned into itself, so views
 * inflated through it receive this wrapper as their context. Both constructors register a
 * ViewComponentManager$FragmentContextWrapper$1 observer on the fragment's lifecycle. Every other
 * system service is passed to the base context.
 */
package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public final class i_2 extends ContextWrapper {
    /**
     * Inflater cloned into this wrapper; created on the first layout_inflater request and reused
     * after that.
     */
    public LayoutInflater b;
    /**
     * Source inflater to clone; set by the inflater constructor, otherwise fetched from the base
     * context when first needed.
     */
    public LayoutInflater a;

    public i_2(Context context, Fragment fragment) {
        // A null context or fragment fails here with NullPointerException.
        super(Objects.requireNonNull(context));
        ViewComponentManager$FragmentContextWrapper$1 observer = new ViewComponentManager$FragmentContextWrapper$1(this);
        this.a = null;
        Fragment fragment2 = Objects.requireNonNull(fragment);
        fragment2.getLifecycle().addObserver(observer);
    }

    public i_2(LayoutInflater inflater, Fragment fragment) {
        // The base context is the inflater's own context; a null inflater or context throws
        // NullPointerException.
        super(Objects.requireNonNull(Objects.requireNonNull(inflater).getContext()));
        ViewComponentManager$FragmentContextWrapper$1 observer = new ViewComponentManager$FragmentContextWrapper$1(this);
        this.a = inflater;
        Fragment fragment2 = Objects.requireNonNull(fragment);
        fragment2.getLifecycle().addObserver(observer);
    }

    @Override // android.content.ContextWrapper
    public final Object getSystemService(String str) {
        if (!"layout_inflater".equals(str)) {
            return getBaseContext().getSystemService(str);
        }
        // the inflater is cloned once so that inflated views see this context
        if (this.b == null) {
            if (this.a == null) {
                this.a = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
            }
            this.b = this.a.cloneInContext(this);
        }
        return this.b;
    }
}
