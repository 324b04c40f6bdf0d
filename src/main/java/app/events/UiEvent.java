/*
 * Wraps a payload so it is delivered once: the first consumeContent call returns it and marks the
 * event handled, and later calls get null. Equality and hashing look only at the payload, never at
 * the handled flag.
 */
package app.events;

import kotlin.jvm.internal.Intrinsics;

public final class UiEvent {
    public final Object content;
    public boolean handled;

    public UiEvent(final Object content) {

        super();
        this.content = content;
    }

    /**
     * A null payload also comes back as null, so a caller cannot tell it apart from an event that
     * was already handled.
     */
    public final Object consumeContent() {
        if (this.handled) {
            return null;
        }
        this.handled = true;
        return this.content;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof UiEvent && Intrinsics.areEqual(this.content, ((UiEvent)o).content));
    }

    @Override
    public final int hashCode() {
        final Object content = this.content;
        int hashCode;
        if (content == null) {
            hashCode = 0;
        }
        else {
            hashCode = content.hashCode();
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        return "UIEvent(content=" + this.content + ")";
    }
}
