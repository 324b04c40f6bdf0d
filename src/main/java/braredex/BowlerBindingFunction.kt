/*
 * A stateless singleton that turns an inflated view into a BrareDexBowlerBinding for the
 * viewBinding delegate.
 */
package braredex

import android.view.View
import app.binding.BrareDexBowlerBinding

object BowlerBindingFunction : (View) -> BrareDexBowlerBinding {
    override fun invoke(view: View): BrareDexBowlerBinding {
        return BrareDexBowlerBinding.bind(view)
    }
}
