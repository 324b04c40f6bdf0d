/*
 * Identifies a table filter by a numeric competition id plus a display name. Both fields take part
 * in equality, hashing and the string form, so equal filters match in lists and as map keys.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class TableFilter {
    public final int compId;


    public final String name;

    public TableFilter(int compId, String name) {
        this.compId = compId;
        this.name = name;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TableFilter)) {
            return false;
        } else {
            TableFilter that = (TableFilter)other;
            if (this.compId != that.compId) {
                return false;
            } else {
                return Intrinsics.areEqual(this.name, that.name);
            }
        }
    }


    @Override
    public final int hashCode() {
        // Seeds the result with the id's hash, which for an int is the int itself, then folds in
        // the name with the factor 31. For example, id 5 with name "A" gives 5*31+65 = 220.
        int result = Integer.hashCode(this.compId);
        result = result * 31 + this.name.hashCode();
        return result;
    }


    @Override
    public final String toString() {
        return "TableFilter(compId=" + this.compId + ", name=" + this.name + ")";
    }
}
