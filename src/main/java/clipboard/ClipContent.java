/*
 * Read access to a clip's description, link URI, payload and URI, plus clear.
 */
package clipboard;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipContent {
    public ClipDescription getDescription();

    public Uri getLinkUri();

    public Object getPayload();

    public Uri getUri();

    void clear();
}
