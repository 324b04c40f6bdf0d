/*
 * While enabled is true, shield records an object in a weak-keyed set and may then pass the
 * throwable on for reporting; isShielded checks membership in that set.
 */
package fensatix;

import e5.b_2;
import e5.d_2;

import fe.c_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import o4.m0_2;
import o4.t_2;

import r4.j_2;

public abstract class FensaTix {

    /**
     * Weak keys let an entry disappear once nothing else references its object; membership is
     * decided by each object's equals and hashCode.
     */
    public static final Set<Object> shieldedObjects =
            Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());
    public static boolean enabled;

    public static boolean isShielded(Object object) {
        c_2.s(object, "o");
        return shieldedObjects.contains(object);
    }

    public static void shield(Object object, Throwable throwable) {
        c_2.s(object, "o");
        // With enabled false, nothing is recorded, so isShielded stays false for that object.
        if (!enabled) {
            return;
        }
        shieldedObjects.add(object);
        HashSet behaviors = t_2.a_2;
        if (m0_2.c()) {
            j_2.y(throwable);
            b_2 type = b_2.FensaTix;
            c_2.s(type, "t");
            new d_2(throwable, type).b();
        }
    }
}
