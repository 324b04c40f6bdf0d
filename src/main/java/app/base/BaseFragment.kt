/*
 * Lets app code refer to base.BaseFragment under the app.base package.
 */
package app.base

typealias BaseFragment = base.BaseFragment
