/*
 * Header row whose ticket type also serves as its list id, with view type 2. Equality, hash and
 * text form all depend on ticketType alone, so two headers for the same type are equal.
 */
package app.ticketing.waiver;

import kotlin.jvm.internal.Intrinsics;



public final class HeaderItem extends WaiverListItem {
    public final String ticketType;

    public HeaderItem(String ticketType) {
        super(ticketType, 2);
        this.ticketType = ticketType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderItem)) {
            return false;
        }
        HeaderItem headerItem = (HeaderItem) obj;
        if (!Intrinsics.areEqual(ticketType, headerItem.ticketType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // ticketType must be non-null here, while equals accepts null through Intrinsics.areEqual.
        return ticketType.hashCode();
    }

    @Override
    public final String toString() {
        return "Header(ticketType=" + ticketType + ")";
    }
}
