/*
 * Builds the shared FILTERS list once, when the class is first loaded. It holds four TableFilter
 * entries, each pairing a competition id with its display name.
 */
package app.bridge;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class TableFilterList {
    public static final List FILTERS;

    static {
        FILTERS =
                CollectionsKt.listOf(new TableFilter[]{new TableFilter(8133, "LV= County Championship 2024"), new TableFilter(8132, "Royal London One Day Cup 2024"), new TableFilter(7857, "Vitality Blast 2024"), new TableFilter(8130, "Rachael Heyhoe Flint Trophy 2024")});
    }
}
