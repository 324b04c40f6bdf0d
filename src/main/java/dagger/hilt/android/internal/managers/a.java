/*
 * Empty interface used as the type key when b_2 unwraps the activity component.
 */
package dagger.hilt.android.internal.managers;

public interface a {
}
