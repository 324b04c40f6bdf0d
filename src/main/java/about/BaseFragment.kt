package about

import androidx.annotation.LayoutRes

/**
 * A [base.BaseFragment] that also carries the kind number of its screen.
 */
abstract class BaseFragment(@LayoutRes layoutResId: Int, val kind: Int) : base.BaseFragment(layoutResId) {

    /** A screen that makes its own view. */
    constructor(kind: Int) : this(0, kind)
}
