/*
 * Holds a date as separate year, month and day strings in final fields; the constructor throws on
 * a null year or day.
 */
package auth.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class DateParts {
    public final String year;
    public final String month;
    public final String day;

    public DateParts(String year, String month, String day) {
        Intrinsics.checkNotNullParameter(year, "year");
        Intrinsics.checkNotNullParameter(day, "day");
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
