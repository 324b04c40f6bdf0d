/*
 * A PollEvent pairing an optional poll block with a required share message; equality and hashing
 * cover both.
 */
package events;

import com.cysanix.bridge.core.domain.models.ContentBlock;
import kotlin.jvm.internal.Intrinsics;

public final class SharePollEvent extends PollEvent {
    public final ContentBlock.PollBlock poll;
    public final String shareMessage;

    public SharePollEvent(ContentBlock.PollBlock poll, String shareMessage) {
        super();
        // Only the message is checked, so poll may be null.
        Intrinsics.checkNotNullParameter(shareMessage, "shareMessage");
        this.poll = poll;
        this.shareMessage = shareMessage;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SharePollEvent)) {
            return false;
        }
        SharePollEvent sharePollEvent = (SharePollEvent) other;
        // areEqual treats two null polls as equal, so events without a poll compare by message
        // alone.
        if (!Intrinsics.areEqual(this.poll, sharePollEvent.poll)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareMessage, sharePollEvent.shareMessage)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null poll counts as 0, so a poll-less event hashes to shareMessage.hashCode() alone.
        return this.shareMessage.hashCode() + ((this.poll == null ? 0 : this.poll.hashCode()) * 31);
    }

    public final String toString() {
        return "SharePollEvent(poll=" + this.poll + ", shareMessage=" + this.shareMessage + ")";
    }
}
