/*
 * Context-available listener that triggers dependency injection on its activity once the activity
 * has a context.
 */
package app.main.handlers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextCallback implements OnContextAvailableListener {
    public final int kind;
    /**
     * Must be an InjectedActivity at runtime; onContextAvailable casts it unconditionally.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;

    public ActivityContextCallback(androidx.appcompat.app.AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        int kind = this.kind;
        androidx.appcompat.app.AppCompatActivity activity = this.activity;
        // Every kind takes the same path, so kind only mirrors the value the activity registered;
        // injectIfNeeded does the per-kind work.
        switch (kind) {
            case 0: {
                ((InjectedActivity)activity).injectIfNeeded();
                return;
            }
            case 1: {
                ((InjectedActivity)activity).injectIfNeeded();
                return;
            }
            default: {
                ((InjectedActivity)activity).injectIfNeeded();
                return;
            }
        }
    }
}
