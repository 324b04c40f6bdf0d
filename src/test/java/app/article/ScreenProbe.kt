package app.article

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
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
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

fun View.allViews(): Sequence<View> = sequenceOf(this) +
    ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).allViews() } } ?: emptySequence())

/**
 * The Compose nodes drawn under [root], unmerged. The host draws no frames (Robolectric gives the window no surface),
 * and a Compose root re-measures its content when drawn, so each root is laid out here as a frame's draw would.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun composeNodes(root: View): List<SemanticsNode> =
    root.allViews().filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }.toList()

fun SemanticsNode.text(): String? = config.getOrNull(SemanticsProperties.Text)?.joinToString("")

/** The texts a user sees under [root]: shown TextViews and Compose texts. */
fun shownTexts(root: View): List<String> =
    root.allViews().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList() +
        composeNodes(root).mapNotNull { it.text() }

/** Taps the TextView showing [text]: its nearest ancestor with a click listener takes the click. */
fun clickText(root: View, text: String) {
    var view: View? = root.allViews().first { it is TextView && it.text.toString() == text }
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    view!!.performClick()
}
