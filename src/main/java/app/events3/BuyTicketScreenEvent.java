/*
 * A ParamEvent with no arguments whose only field is the fixed screen name "fixture". Because
 * equals and hashCode look only at that constant, every instance equals every other and all share
 * one hash. toString prints BuyTicketScreenEvent(screenName=fixture).
 */
package app.events3;

import kotlin.jvm.internal.Intrinsics;

public final class BuyTicketScreenEvent extends ParamEvent {
    public final String screenName = "fixture";

    public BuyTicketScreenEvent() {
    }

    @Override
    public final String toString() {
        return "BuyTicketScreenEvent(" +
                "screenName=" + screenName +
                ')';
    }

    @Override
    public final int hashCode() {
        return screenName.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof BuyTicketScreenEvent))
            return false;

        BuyTicketScreenEvent other = (BuyTicketScreenEvent)o;

        if (!Intrinsics.areEqual(this.screenName, other.screenName))
            return false;

        return true;
    }
}
