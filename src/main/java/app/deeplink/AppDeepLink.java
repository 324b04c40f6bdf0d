/*
 * Holds a deep link as three strings and lets it cross process boundaries as an Android
 * Parcelable, with the shared ParcelableCreator (kind 0) rebuilding it from a parcel. Equality and
 * hashing cover all three fields, so two links built from the same text are interchangeable as map
 * keys or in sets.
 */
package app.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AppDeepLink extends DeepLinkBase {
    /**
     * Kind 0 makes the shared creator read three strings back and build this type.
     */
    public static final Parcelable.Creator<AppDeepLink> CREATOR = new ParcelableCreator(0);
    public final String key;
    public final String string;
    public final String value;

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppDeepLink)) {
            return false;
        }
        AppDeepLink appDeepLink = (AppDeepLink) obj;
        return Intrinsics.areEqual((Object) this.string, (Object) appDeepLink.string) && Intrinsics.areEqual((Object) this.key, (Object) appDeepLink.key) && Intrinsics.areEqual((Object) this.value, (Object) appDeepLink.value);
    }

    public int hashCode() {
        // Only value may be null here: string and key are hashed directly, while a null value
        // contributes 0.
        int hashCode = this.string.hashCode() * 31;
        int hashCode2 = (hashCode + this.key.hashCode()) * 31;
        String value = this.value;
        return hashCode2 + (value == null ? 0 : value.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppDeepLink(string=");
        sb.append(this.string);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(")");
        return sb.toString();
    }

    public AppDeepLink(String str, String str2, String str3) {
        this.string = str;
        this.key = str2;
        this.value = str3;
    }

    /**
     * Write order string, key, value must match the read order in ParcelableCreator kind 0, or
     * fields come back swapped.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.string);
        parcel.writeString(this.key);
        parcel.writeString(this.value);
    }
}
