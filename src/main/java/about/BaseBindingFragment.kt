/*
 * Makes BaseBindingFragment another name for base.BaseFragment, adding no members.
 */
package about

typealias BaseBindingFragment = base.BaseFragment
