package app.article

import com.cysanix.hampshire.features.bridge.BridgeArticleViewModel
import tracking.PushTracker

// Bound reference to the view model's endTracking
class EndTrackingReference(
    val viewModel: BridgeArticleViewModel
) : () -> Unit {
    // Tracks the screen event with its duration, if one is active
    override fun invoke() {
        val eventHandler = viewModel.eventHandler
        // Nothing is tracked when eventHandler is null; the duration is computed at call time.
        eventHandler?.also { consumer ->
            PushTracker.get().track(consumer.withDurationCalculated())
        }
    }
}
