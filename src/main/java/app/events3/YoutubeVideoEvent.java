/*
 * A NavigationEvent naming a video by sourceSystemId, with a title field that the only constructor
 * sets to null.
 */
package app.events3;

import kotlin.jvm.internal.Intrinsics;

public final class YoutubeVideoEvent extends NavigationEvent {
    public final String title;

    public final String sourceSystemId;

    public YoutubeVideoEvent(String sourceSystemId) {
        super();

        Intrinsics.checkNotNullParameter(sourceSystemId, "sourceSystemId");
        this.title = null;
        this.sourceSystemId = sourceSystemId;
    }

    @Override
    public final String toString() {
        return "YoutubeVideoEvent(" +
                "title=" + title +
                ", " +
                "sourceSystemId=" + sourceSystemId +
                ')';
    }

    @Override
    public final int hashCode() {
        // With title null the first term is 0, so the hash equals sourceSystemId.hashCode(); for
        // the id "a" it is 97.
        return (this.title == null ? 0 : this.title.hashCode()) * 31 + this.sourceSystemId.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof YoutubeVideoEvent))
            return false;

        YoutubeVideoEvent other = (YoutubeVideoEvent)o;

        // The constructor leaves both titles null, so equality comes down to sourceSystemId.
        if (!Intrinsics.areEqual(this.title, other.title))
            return false;
        if (!Intrinsics.areEqual(this.sourceSystemId, other.sourceSystemId))
            return false;

        return true;
    }
}
