/*
 * Value object that pairs an int displayName with a gender code string, with equality and hashing
 * over both fields.
 */
package app.ui.profile;

import kotlin.jvm.internal.Intrinsics;

public final class GenderModel {
    public final int displayName;
    public final String genderCode;

    public GenderModel(int i, String str) {
        this.displayName = i;
        this.genderCode = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GenderModel)) {
            return false;
        }
        GenderModel genderModel = (GenderModel) obj;
        // areEqual compares the codes null-safely, so two models with null codes and the same
        // displayName are equal.
        return this.displayName == genderModel.displayName && Intrinsics.areEqual(this.genderCode, genderModel.genderCode);
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so displayName 2 contributes 62 to the code's
        // hash; a null genderCode throws here.
        return this.genderCode.hashCode() + (Integer.hashCode(this.displayName) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GenderModel(displayName=");
        sb.append(this.displayName);
        sb.append(", genderCode=");
        sb.append(this.genderCode);
        sb.append(')');
        return sb.toString();
    }
}
