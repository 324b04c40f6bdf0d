package prefs;

import android.content.SharedPreferences;

/** Holds shared preferences; logout (DispatchHandler kind 15/17) clears them. */
public interface PreferenceStore {
    SharedPreferences getSharedPrefs();
}
