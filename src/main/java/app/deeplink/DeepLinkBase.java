package app.deeplink;

import android.os.Parcelable;

/**
 * Base of the parcelable deep-link payloads handed from a push notification to the app.
 */
public abstract class DeepLinkBase implements Parcelable {
}
