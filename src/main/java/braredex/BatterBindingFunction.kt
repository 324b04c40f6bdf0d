/*
 * A stateless singleton that turns an inflated view into a BrareDexBatterBinding for the
 * viewBinding delegate.
 */
package braredex

import android.view.View
import app.binding.BrareDexBatterBinding

object BatterBindingFunction : (View) -> BrareDexBatterBinding {
    override fun invoke(view: View): BrareDexBatterBinding {
        return BrareDexBatterBinding.bind(view)
    }
}
