package base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * The screens' common fragment: inflates the given layout (none when 0).
 */
abstract class BaseFragment @JvmOverloads constructor(
    @LayoutRes layoutResId: Int = 0,
) : Fragment(layoutResId)
