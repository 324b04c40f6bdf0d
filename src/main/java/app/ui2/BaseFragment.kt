/*
 * Lets app.ui2 code refer to base.BaseFragment by this name without adding a new type.
 */
package app.ui2

typealias BaseFragment = base.BaseFragment
