/*
 * Parent saved state plus a checked flag, stored in a Parcel as 1 or 0.
 */
package button;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.o2_2;

import savedstate.ParentSavedState;

public final class CheckedSavedState extends ParentSavedState {
    public static final Parcelable.Creator<CheckedSavedState> CREATOR = new o2_2(10);

    public boolean checked;

    public CheckedSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            CheckedSavedState.class.getClassLoader();
        }
        // Read after the parent's data, matching writeToParcel, which writes the super state
        // first; any value but 1 reads as false.
        checked = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
        parcel.writeInt(checked ? 1 : 0);
    }
}
