package app.main.handlers;

import com.cysanix.hampshire.features.main.MainActivity;

import listeners.ActivityCallback;
import listeners.ActivityListener;

/**
 * Holds the main activity for both listener interfaces and overrides no callbacks here.
 */
public final class MainActivityDelegate
implements ActivityCallback,
ActivityListener {
    public final MainActivity activity;

    public MainActivityDelegate(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
