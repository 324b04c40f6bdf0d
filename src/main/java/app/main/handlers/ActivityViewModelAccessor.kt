/*
 * Wraps a ComponentActivity as a no-argument function. Index 0 or 2 returns the activity's default
 * ViewModel provider factory, and 1 or any other value returns its ViewModelStore.
 */
package app.main.handlers

import androidx.activity.ComponentActivity

class ActivityViewModelAccessor(val index: Int, val componentActivity: ComponentActivity) : () -> Any {
    /**
     * These getters are lambdas, so the activity is read at each invoke rather than at
     * construction.
     */
    val defaultViewModelProviderFactoryargetter = {componentActivity.defaultViewModelProviderFactory}
    val defaultViewModelStoreGetter = {componentActivity.viewModelStore}
    override fun invoke(): Any {
        return when(index){
            0 -> defaultViewModelProviderFactoryargetter()
            1 -> defaultViewModelStoreGetter()
            2 -> defaultViewModelProviderFactoryargetter()
            else -> defaultViewModelStoreGetter()
        }
    }
}
