/*
 * Listens for children being added to or removed from a view group and acts in one of two modes
 * picked by the constructor. In splash mode it waits for the system splash view to appear in an
 * activity's decor view and then unregisters itself. In chip mode it keeps a chip group's
 * SelectionGroup in step with its Chip children: ids, the members map, the checked set and each
 * chip's internal check listener. After its own bookkeeping, chip mode forwards every event to an
 * optional downstream listener.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.adapter.TaggedDelegate;
import selection.CheckableItem;
import selection.SelectionGroup;
import views.ViewIds;
import views.ViewRegistry;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class HierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {
    /**
     * 0 means splash mode; any other value runs the chip-group branch of both callbacks.
     */
    public int type;
    /**
     * Holds the activity in splash mode and the ChipGroup in chip mode; each branch casts it to
     * match.
     */
    public final KeyEvent.Callback view;
    /**
     * In splash mode this is the ActivitySplashScreen; in chip mode it is a downstream listener
     * that stays null unless assigned after construction.
     */
    public Object delegate;

    public HierarchyChangeListener(ActivitySplashScreen activitySplashScreen, Activity activity) {
        this.type = 0;
        this.delegate = activitySplashScreen;
        this.view = activity;
    }

    public HierarchyChangeListener(ChipGroup chipGroup) {
        this.type = 1;
        this.view = chipGroup;
    }

    /**
     * Ignores the int and builds the same chip-mode listener as the one-argument constructor.
     */
    public HierarchyChangeListener(ChipGroup chipGroup, int unused) {
        this(chipGroup);
    }

    public final void onChildViewAdded(View parent, View child) {
        switch (this.type) {
            case 0:
                // Children other than the splash view leave the listener in place, so it keeps
                // waiting.
                if (child instanceof SplashScreenView) {
                    final ActivitySplashScreen activitySplashScreen = (ActivitySplashScreen) this.delegate;
                    final SplashScreenView splashScreenView = (SplashScreenView) child;
                    WindowInsets build = ViewCompatHelper.newWindowInsetsBuilder().build();
                    Rect rect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
                    if (build != splashScreenView.getRootView().computeSystemWindowInsets(build, rect)) {
                    } else {
                        boolean empty = rect.isEmpty();
                    }
                    // Clearing the listener on the decor view means later children added there no
                    // longer reach this object.
                    Window window = ((Activity) this.view).getWindow();
                    ((ViewGroup) window.getDecorView()).setOnHierarchyChangeListener(null);
                    return;
                }
                return;
            default:
                ChipGroup chipGroup = (ChipGroup) this.view;
                // Only Chips added directly to this group are tracked; any other child goes
                // straight to forwarding.
                if (parent == chipGroup && (child instanceof Chip)) {
                    // Members are keyed by view id, so a chip without one gets a generated id;
                    // otherwise all such chips would share NO_ID and overwrite each other.
                    if (child.getId() == View.NO_ID) {
                        WeakHashMap weakHashMap = ViewRegistry.viewMap;
                        child.setId(ViewIds.generate());
                    }
                    SelectionGroup selectionGroup = chipGroup.t;
                    Chip chip = (Chip) child;
                    ((Map) selectionGroup.members).put(chip.getId(), chip);
                    // A chip that is already checked when added is run through check() so the
                    // group's checked state includes it.
                    if (chip.isChecked()) {
                        selectionGroup.check(chip);
                    }
                    chip.setInternalOnCheckedChangeListener(new TaggedDelegate(selectionGroup, 7));
                }
                // Forwarding happens after the group's own bookkeeping, so a downstream listener
                // sees the updated members map.
                ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = (ViewGroup.OnHierarchyChangeListener) this.delegate;
                if (onHierarchyChangeListener != null) {
                    onHierarchyChangeListener.onChildViewAdded(parent, child);
                    return;
                }
                return;
        }
    }

    /**
     * Splash mode ignores removals; chip mode undoes what onChildViewAdded set up.
     */
    public final void onChildViewRemoved(View parent, View child) {
        switch (this.type) {
            case 0:
                return;
            default:
                ChipGroup chipGroup = (ChipGroup) this.view;
                // The chip's internal listener is cleared and its id dropped from both members and
                // checkedIds, so a removed chip no longer counts as selected.
                if (parent == chipGroup && (child instanceof Chip)) {
                    SelectionGroup selectionGroup = chipGroup.t;
                    ((CheckableItem) child).setInternalOnCheckedChangeListener(null);
                    ((Map) selectionGroup.members).remove(Integer.valueOf(child.getId()));
                    ((Set) selectionGroup.checkedIds).remove(child.getId());
                }
                ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = (ViewGroup.OnHierarchyChangeListener) this.delegate;
                if (onHierarchyChangeListener != null) {
                    onHierarchyChangeListener.onChildViewRemoved(parent, child);
                    return;
                }
                return;
        }
    }
}
