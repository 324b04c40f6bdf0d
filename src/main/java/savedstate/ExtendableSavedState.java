/*
 * Saved state that carries String-keyed Bundles in states. writeToParcel writes the inherited
 * field a, then the count, the keys and the bundles. The parcel constructor, after its superclass
 * has read from the parcel, reads the count, keys and bundles back in the same order and refills
 * states.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.o2_2;

import l3.b_2;

import t.k_2;

public final class ExtendableSavedState extends b_2 {

    public static final Creator<ExtendableSavedState> CREATOR = new o2_2(14);
    public final k_2 states;

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int count = parcel.readInt();
        // Both arrays are sized to count before reading so they match the lengths that were
        // written; with a count of 2, two keys pair index by index with two bundles.
        String[] keys = new String[count];
        Bundle[] bundles;
        parcel.readStringArray(keys);

        bundles = new Bundle[count];
        parcel.readTypedArray(bundles, Bundle.CREATOR);

        states = new k_2(count);
        for (int index = 0; index < count; index++) {
            states.put(keys[index], bundles[index]);
        }
    }

    /**
     * Passes the Parcelable to the superclass and starts with no entries in states.
     */
    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        states = new k_2();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ExtendableSavedState{");
        // The hex identity hash tells separate instances apart in logs.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" states=");
        sb.append(states);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(a, flags);

        k_2 state = states;
        int count = state.o;
        parcel.writeInt(count);
        String[] keys = new String[count];
        Bundle[] bundles = new Bundle[count];

        int index = 0;
        for (; index < count; index++) {
            keys[index] = (String) state.i(index);
            bundles[index] = (Bundle) state.k(index);
        }

        parcel.writeStringArray(keys);
        parcel.writeTypedArray(bundles, 0);
    }
}
