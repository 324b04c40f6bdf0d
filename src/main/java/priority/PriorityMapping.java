/*
 * Fixed two-way mapping between three c_2 constants and the ints 0, 1 and 2, built once in the
 * static block.
 */
package priority;

import android.util.SparseArray;

import app.util.Helpers;

import java.util.HashMap;

import u5.c_2;

public abstract class PriorityMapping {

    public static final SparseArray<c_2> priorityByValue = new SparseArray();

    public static final HashMap<c_2, Integer> valueByPriority = new HashMap();

    static {
        valueByPriority.put(c_2.DEFAULT, Integer.valueOf(0));
        valueByPriority.put(c_2.VERY_LOW, Integer.valueOf(1));
        valueByPriority.put(c_2.HIGHEST, Integer.valueOf(2));
        // HashMap iteration order is unspecified, but SparseArray.append still keeps keys sorted
        // when one arrives out of order.
        for (c_2 priority : valueByPriority.keySet()) {
            priorityByValue.append(
                    valueByPriority.get(priority),
                    priority);
        }
    }

    public static c_2 fromValue(int priority) {
        c_2 mapped = priorityByValue.get(priority);
        // Any unmapped int, such as 3 or -1, throws IllegalArgumentException.
        if (mapped == null) {
            String helpers = Helpers.concatInt("Unknown Priority for value ", priority);
            throw new IllegalArgumentException(helpers);
        }
        return mapped;
    }

    public static int toValue(c_2 priority) {
        Integer value = valueByPriority.get(priority);
        if (value != null) {
            return value;
        }
        // Reached only for a constant, or null, that is absent from valueByPriority.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
}
