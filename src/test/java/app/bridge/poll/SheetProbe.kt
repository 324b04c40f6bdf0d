package app.bridge.poll

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (and Compose frames) until [done] holds or 20 s pass, while the stub server answers. */
fun waitUntil(done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (runCatching(done).getOrDefault(false)) return true
        Thread.sleep(20)
    }
    return false
}

fun View.allViews(): Sequence<View> = sequenceOf(this) +
    ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).allViews() } } ?: emptySequence())

/**
 * The Compose nodes drawn under [root], merged as a user sees them. The host draws no frames (Robolectric gives the
 * window no surface), and a Compose root re-measures its content when drawn, so each root is laid out here as a
 * frame's draw would.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun composeNodes(root: View?): List<SemanticsNode> =
    root?.allViews()?.filterIsInstance<ViewRootForTest>()?.onEach { it.measureAndLayoutForTest() }
        ?.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }?.toList().orEmpty()

fun SemanticsNode.text(): String = config.getOrNull(SemanticsProperties.Text)?.joinToString("").orEmpty()

fun composeTexts(root: View?): List<String> = composeNodes(root).map { it.text() }.filter { it.isNotEmpty() }

/** Taps the Compose node showing [text], as a click on it would. */
fun tapText(root: View?, text: String) {
    composeNodes(root).first { text in it.text() && it.config.getOrNull(SemanticsActions.OnClick) != null &&
        it.config.getOrNull(SemanticsProperties.Disabled) == null }
        .config[SemanticsActions.OnClick].action!!.invoke()
}
