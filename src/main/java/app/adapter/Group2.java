/*
 * Pairs a name with a raw list of entries in final fields. The list reference is stored directly,
 * so later changes made by the caller show through.
 */
package app.adapter;

import java.util.Collections;
import java.util.List;

public final class Group2 {
    public static final int COUNT = 0;
    
    public final List entries;
    public final String name;
    
    public Group2(final String name, final List entries) {
        this.name = name;
        this.entries = entries;
    }
    
    static {
        final List<Object> unmodifiableList = Collections.unmodifiableList((List<?>)new holders.ListWrapper(21, null).list);
    }
}
