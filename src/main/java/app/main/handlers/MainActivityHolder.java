/*
 * Holds the main activity, set once at construction.
 */
package app.main.handlers;

import com.cysanix.hampshire.features.main.MainActivity;

public final class MainActivityHolder {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
