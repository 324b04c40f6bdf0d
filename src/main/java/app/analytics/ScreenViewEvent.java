/*
 * An immutable value that holds a screen name, an optional content description, a start time and a
 * duration. Equality, hashing and the text form all use every one of the four fields.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenViewEvent {
    public final String screenName;
    public final String contentDescription;
    public final long startTime;
    public final long duration;

    public ScreenViewEvent(long startTime, long duration, String screenName, String contentDescription) {
        // screenName must not be null. contentDescription is not checked and may be null.
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.screenName = screenName;
        this.contentDescription = contentDescription;
        this.startTime = startTime;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenViewEvent)) {
            return false;
        }
        ScreenViewEvent screenViewEvent = (ScreenViewEvent) other;
        // Intrinsics.areEqual is a null-safe equals, so two events whose descriptions are both
        // null still match.
        if (!Intrinsics.areEqual(this.screenName, screenViewEvent.screenName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentDescription, screenViewEvent.contentDescription)) {
            return false;
        }
        if (this.startTime != screenViewEvent.startTime) {
            return false;
        }
        if (this.duration != screenViewEvent.duration) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is the usual fold with multiplier 31, ((name*31 + desc)*31 + start)*31 + duration,
        // where a null description counts as 0. For example, a name hash of 1 with null, 0 and 0
        // gives 1*31*31*31 = 29791.
        int hashCode = this.screenName.hashCode() * 31;
        String description = this.contentDescription;
        int combined = (((hashCode + (description == null ? 0 : description.hashCode())) * 31) + Long.hashCode(this.startTime)) * 31;
        long duration = this.duration;
        return combined + Long.hashCode(duration);
    }

    @Override
    public final String toString() {
        return "ScreenViewEvent(screenName=" + this.screenName + ", contentDescription=" + this.contentDescription + ", startTime=" + this.startTime + ", duration=" + this.duration + ")";
    }
}
