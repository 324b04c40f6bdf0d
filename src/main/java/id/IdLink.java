package id;

import android.os.Parcel;
import android.os.Parcelable;

import app.deeplink.ParcelableCreator;

/** A link to an item by its numeric id with three texts; kind 2 of the shared creator reads it back. */
public final class IdLink implements Parcelable {
    public static final Parcelable.Creator<IdLink> CREATOR = new ParcelableCreator(2);
    public final long id;
    public final String first;
    public final String second;
    public final String third;

    public IdLink(long id, String first, String second, String third) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public int describeContents() {
        return 0;
    }

    /* The texts are written first and the id last, the order the creator reads them in. */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.first);
        out.writeString(this.second);
        out.writeString(this.third);
        out.writeLong(this.id);
    }
}
