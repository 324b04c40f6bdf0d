/*
 * Inflates the main screen layout and keeps its bottom navigation and overlay container for the
 * activity to use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.cysanix.hampshire.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for the main screen: the bottom tabs and the container the current screen is shown in.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final View root;
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout overlayContent;

    public ActivityMainBinding(View root, BottomNavigationView bottomNavigation, FrameLayout overlayContent) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.overlayContent = overlayContent;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and left detached, so the caller decides where
        // root is attached.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // Both child views are looked up by id under root once, at inflation.
        return new ActivityMainBinding(root, root.findViewById(R.id.bottom_navigation), root.findViewById(R.id.overlay_content));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
