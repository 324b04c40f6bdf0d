/*
 * Immutable record of one membership, with only id required, that can travel between Android
 * components through a Parcel. writeToParcel flattens the eight fields in a fixed order, and
 * CREATOR rebuilds instances from it. equals, hashCode and toString cover the same eight fields,
 * so two items are equal exactly when every field matches.
 */
package membership;

import android.os.Parcel;
import android.os.Parcelable;

import app.deeplink.ParcelableCreator;
import app.util.Helpers;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipItem implements Parcelable {
    public final String barcode;
    public final String cardNumber;
    /**
     * Android finds this static field by name when unparcelling; it must read fields in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<MembershipItem> CREATOR = new ParcelableCreator(1);
    public final String id;
    public final String memberId;
    public final String name;
    public final Float loyaltyPoints;
    public final boolean season;
    public final Integer year;

    public MembershipItem(String id, String name, Integer year, Float loyaltyPoints, String memberId, String cardNumber, boolean season, String barcode) {
        super();
        // hashCode calls id.hashCode without a null check, so the id must be non-null.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.name = name;
        this.year = year;
        this.loyaltyPoints = loyaltyPoints;
        this.memberId = memberId;
        this.cardNumber = cardNumber;
        this.season = season;
        this.barcode = barcode;
    }

    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof MembershipItem)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.id, ((MembershipItem)other).id)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.name, ((MembershipItem)other).name)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.year, ((MembershipItem)other).year)) {
            return false;
        }

        // Float comparison goes through equals, so two NaN point values compare equal, while 0.0
        // and -0.0 do not.
        if(!Intrinsics.areEqual(this.loyaltyPoints, ((MembershipItem)other).loyaltyPoints)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.memberId, ((MembershipItem)other).memberId)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.cardNumber, ((MembershipItem)other).cardNumber)) {
            return false;
        }

        if(this.season != ((MembershipItem)other).season) {
            return false;
        }

        if(!Intrinsics.areEqual(this.barcode, ((MembershipItem)other).barcode)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int cardNumberHash = 0;
        // A 31-multiplier chain in equals order, in int arithmetic that wraps on overflow, where
        // each null field adds 0. With every nullable field null and season false, the result is
        // id.hashCode() times 31 to the seventh power; setting season to true adds 31.
        int hashWithYear = (this.id.hashCode() * 0x1F + (this.name == null ? 0 : this.name.hashCode())) * 0x1F + (this.year == null ? 0 : this.year.hashCode());
        Float loyaltyPoints = this.loyaltyPoints;
        int seasonHash = 1;
        int hashWithMemberId = (hashWithYear * 0x1F + (loyaltyPoints == null ? 0 : loyaltyPoints.hashCode())) * 0x1F + (this.memberId == null ? 0 : this.memberId.hashCode());
        if(this.cardNumber != null) {
            cardNumberHash = this.cardNumber.hashCode();
        }

        int hashWithCardNumber = hashWithMemberId * 0x1F + cardNumberHash;
        if(!this.season) {
            seasonHash = 0;
        }

        int hashWithSeason = (hashWithCardNumber * 0x1F + seasonHash) * 0x1F;
        return hashWithSeason + (this.barcode == null ? 0 : this.barcode.hashCode());
    }

    public String toString() {
        return Helpers.appendStringChar(new StringBuilder("MembershipItem(id=").append(this.id).append(", name=").append(this.name).append(", year=").append(this.year).append(", loyaltyPoints=").append(this.loyaltyPoints).append(", memberId=").append(this.memberId).append(", cardNumber=").append(this.cardNumber).append(", season=").append(this.season).append(", barcode="), this.barcode, ')');
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.name);
        // Nullable numbers are written as a presence flag, followed by the value only when
        // present: year 2024 writes 1 then 2024, while a null year writes just 0.
        if(this.year == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            out.writeInt(this.year.intValue());
        }

        if(this.loyaltyPoints == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            out.writeFloat(this.loyaltyPoints.floatValue());
        }

        // Strings need no flag because Parcel.writeString accepts null.
        out.writeString(this.memberId);
        out.writeString(this.cardNumber);
        // The boolean travels as an int, 1 for true and 0 for false.
        out.writeInt(this.season ? 1 : 0);
        out.writeString(this.barcode);
    }
}
