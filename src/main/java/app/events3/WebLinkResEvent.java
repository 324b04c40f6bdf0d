/*
 * A field-less NavigationEvent: all instances are equal. hashCode is derived from the string
 * resource id R.string.filmily_url rather than from any instance state.
 */
package app.events3;

import com.cysanix.hampshire.R;

public final class WebLinkResEvent extends NavigationEvent {
    @Override
    public final String toString() {
        return "WebLinkResEvent(" +
                "url=2131886368" +
                ')';
    }

    @Override
    public final int hashCode() {
        return Integer.valueOf(R.string.filmily_url).hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof WebLinkResEvent))
            return false;

        return true;
    }
}
