package app.adapter2

import android.view.View
import com.cysanix.opta.cricket.fixtures.databinding.OptaFragmentCricketLineupsBinding

/**
 * A static factory used to provide instances of [OptaFragmentCricketLineupsBinding] for use with the
 * fragment's view binding delegate
 */
internal object LineupsBindingFactory {
  /**
   * Held as a function value so the binding delegate can bind an already inflated view.
   */
  val BINDER: (View) -> OptaFragmentCricketLineupsBinding =
    OptaFragmentCricketLineupsBinding::bind
}
