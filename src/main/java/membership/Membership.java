/*
 * Pairs one membership item with the click callback to run for it, as the element type the list
 * adapter renders. The item's id is copied into membershipId at construction. Equality and hashing
 * use only item and onClick, and they stay consistent because the id comes from the item.
 */
package membership;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Membership {
    public final String membershipId;
    public final MembershipItem item;
    public final Function1 onClick;
    public Membership(MembershipItem membershipItem, Function1 onClick) {
        super();
        Intrinsics.checkNotNullParameter(membershipItem, "item");
        this.membershipId = membershipItem.id;
        this.item = membershipItem;
        this.onClick = onClick;
    }

    public boolean equals(Object other) {
        boolean equal = true;
        if (this == other) {
            return equal;
        }
        if(!(other instanceof Membership)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.item, ((Membership)other).item)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.onClick, ((Membership)other).onClick)) {
            return false;
        }

        return equal;
    }

    public int hashCode() {
        // Uses the same fields as equals, combined with multiplier 31.
        return (this.item.hashCode() * 0x1F + this.onClick.hashCode());
    }

    public String toString() {
        return "Membership(item=" + this.item + ", onClick=" + this.onClick + ")";
    }
}
