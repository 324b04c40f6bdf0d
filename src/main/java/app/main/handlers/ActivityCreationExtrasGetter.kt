/*
 * Wraps a ComponentActivity as a no-argument function that returns its default ViewModel creation
 * extras; both branches of invoke give the same value, whatever the index.
 */
package app.main.handlers

import androidx.activity.ComponentActivity

class ActivityCreationExtrasGetter(val index: Int, val componentActivity: ComponentActivity) : () -> Any {
    val defaultViewModelCreationExtrasGetter = {componentActivity.defaultViewModelCreationExtras}
    override fun invoke(): Any {
        return when(index){
            0 -> defaultViewModelCreationExtrasGetter()
            else -> defaultViewModelCreationExtrasGetter()
        }
    }
}
