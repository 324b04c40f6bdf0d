/*
 * Empty interface used as the type key when g_2 unwraps the fragment host's component.
 */
package dagger.hilt.android.internal.managers;

public interface h_2 {
}
