package base

import androidx.annotation.LayoutRes
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * The screens' common fragment: inflates the given layout (none when 0).
 */
abstract class BaseFragment @JvmOverloads constructor(
    @LayoutRes layoutResId: Int = 0,
) : Fragment(layoutResId) {

    /** View models come from the host activity's component (its view-model map). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity() as ComponentActivity, super.defaultViewModelProviderFactory)
}
