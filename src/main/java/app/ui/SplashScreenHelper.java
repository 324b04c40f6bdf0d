package app.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

import com.cysanix.hampshire.R;

/**
 * Resolves the splash screen attributes of the activity's theme and
 * switches the activity to its post-splash theme.
 */
public class SplashScreenHelper {

	public final Activity activity;

	public SplashScreenHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Resolves windowSplashScreenBackground, windowSplashScreenAnimatedIcon
	 * and splashScreenIconSize from the theme, then applies the post-splash theme.
	 */
	public void applySplashScreenAttributes() {
		TypedValue outValue = new TypedValue();
		final Resources.Theme theme = activity.getTheme();

        // Every resolveAttribute call overwrites outValue. Only the icon lookup acts on its
        // result, and applyPostSplashTheme overwrites the value again.
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, outValue, true);
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, outValue, true)) {
            theme.getDrawable(outValue.resourceId);
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, outValue, true);

        applyPostSplashTheme(theme, outValue);
	}

	/**
	 * Sets the activity theme to postSplashScreenTheme when that attribute
	 * resolves to a resource.
	 */
	public final void applyPostSplashTheme(Resources.Theme theme, TypedValue outValue) {
		if (theme.resolveAttribute(R.attr.postSplashScreenTheme, outValue, true)) {
			// A resourceId of 0 means the attribute did not resolve to a resource reference, so
			// the current theme is kept.
			if (outValue.resourceId != 0) {
				// setTheme affects only views inflated after this call.
				activity.setTheme(outValue.resourceId);
			}
		}
	}
}
