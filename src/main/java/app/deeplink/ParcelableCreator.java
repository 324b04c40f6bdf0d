/*
 * Rebuilds parcelled objects by reading their fields back in a fixed order and passing them to the
 * matching constructor: kind 0 gives an AppDeepLink, 1 a MembershipItem, and any other value an
 * IdLink. createFromParcel and newArray switch on the same kind, so one creator instance always
 * produces and sizes arrays for a single type. Each read sequence has to mirror the writer's order
 * exactly, since parcels carry no field names.
 */
package app.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

import id.IdLink;

import membership.MembershipItem;

/** Parcel creator shared by several parcelable types; {@code kind} selects which one is built. */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                {
                    String string = parcel.readString();
                    String key = parcel.readString();
                    String value = parcel.readString();
                    return new AppDeepLink(string, key, value);
                }
            case 1:
                {
                    String firstText = parcel.readString();
                    String secondText = parcel.readString();
                    // a leading 0 marks a null value
                    Integer number = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                    // Same presence marker as the integer: a zero int means null and the float
                    // read is skipped.
                    Float decimal = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
                    String thirdText = parcel.readString();
                    String fourthText = parcel.readString();
                    // Booleans travel as ints, and any nonzero value reads as true.
                    boolean flag = parcel.readInt() != 0;
                    String fifthText = parcel.readString();
                    return new MembershipItem(firstText, secondText, number, decimal, thirdText, fourthText, flag, fifthText);
                }
            default:
                {
                    String firstText = parcel.readString();
                    String secondText = parcel.readString();
                    String thirdText = parcel.readString();
                    // The long sits after the three strings in the parcel even though IdLink's
                    // constructor takes it first.
                    long longValue = parcel.readLong();
                    return new IdLink(longValue, firstText, secondText, thirdText);
                }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new AppDeepLink[i];
            case 1:
                return new MembershipItem[i];
            default:
                return new IdLink[i];
        }
    }
}
