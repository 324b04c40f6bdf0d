/*
 * Makes ScreenFragment another name for base.BaseFragment, adding no members.
 */
package about

typealias ScreenFragment = base.BaseFragment
