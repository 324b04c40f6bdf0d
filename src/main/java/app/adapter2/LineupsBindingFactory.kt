package app.adapter2

import android.view.View
import app.binding.CricketLineupsBinding

/**
 * A static factory used to provide instances of [CricketLineupsBinding] for use with the
 * fragment's view binding delegate
 */
internal object LineupsBindingFactory {
  /**
   * Held as a function value so the binding delegate can bind an already inflated view.
   */
  val BINDER: (View) -> CricketLineupsBinding =
    CricketLineupsBinding::bind
}
