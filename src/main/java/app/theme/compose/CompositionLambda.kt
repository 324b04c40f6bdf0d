package app.theme.compose

import androidx.compose.runtime.Composer
import dagger.hilt.android.internal.managers.f_2

/**
 * Invokes the composable method named by [sourceClass] and [sourceMethod] with the captured arguments.
 */
class CompositionLambda(
  val sourceClass: String,
  val sourceMethod: String,
  val sourceArgs: Array<Any?>
) : (Composer, Int) -> Unit {

  override fun invoke(
    composer: Composer,
    changed: Int
  ) {
    // Skips only when the changed mask reports no change and the composer permits skipping.
    if (changed and 0b1011 == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Passes a copy, so the callee cannot alter the captured array.
      val newArgs = sourceArgs.copyOf(sourceArgs.size)
      f_2.h0(sourceClass, sourceMethod, composer, newArgs)
    }
  }
}
