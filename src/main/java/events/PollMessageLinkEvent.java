package events;

import kotlin.jvm.internal.Intrinsics;

/**
 * The link of a poll's post-vote message was tapped.
 */
public final class PollMessageLinkEvent extends PollEvent {
    public final String deepLink;

    public PollMessageLinkEvent(String deepLink) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        this.deepLink = deepLink;
    }

    public String toString() {
        return "PollMessageLinkEvent(deepLink=" + this.deepLink + ")";
    }
}
