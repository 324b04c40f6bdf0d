/*
 * Splash screen helper that skips resolving the splash attributes, switches straight to the
 * post-splash theme, and then watches the decor view for the system splash view.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;

public final class ActivitySplashScreen extends SplashScreenHelper {
    public final HierarchyChangeListener hierarchyListener;

    public ActivitySplashScreen(Activity activity) {
        super(activity);
        hierarchyListener = new HierarchyChangeListener(this, activity);
    }

    /**
     * The listener is attached after the theme change; once it sees the splash view added, it
     * detaches itself from the decor view.
     */
    @Override
    public final void applySplashScreenAttributes() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        applyPostSplashTheme(theme, typedValue);
        ((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(hierarchyListener);
    }
}
