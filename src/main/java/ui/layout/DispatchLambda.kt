/*
 * Runs one of five composable bodies through a two-argument function, picked by id against the
 * object held in target. The untyped invoke casts its arguments to a Composer and an Int and hands
 * them to the typed invoke. In every branch, the typed invoke first lets the composer skip, then
 * casts target to the type that id needs and runs the content through compose with a fixed changed
 * value. Both target and id are set once at construction, so a pair that doesn't match fails with
 * a ClassCastException only when the lambda is first invoked.
 */
package ui.layout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.article.ArticleViewState
import app.article.ContentBlockItem
import app.article.ContentBlockView
import app.bridge.poll.PollBottomSheet
import app.selritia.SelriTiaFragment
import app.selritia.SelriTiaLoader
import app.viewstate.BridgeFormFragment
import app.viewstate.Compose
import com.cysanix.bridge.core.domain.models.Article
import kotlin.jvm.internal.Lambda

class DispatchLambda(@JvmField val target: Any?, @JvmField val id: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Every branch forwards the same way; p1 must be a Composer and p2 a Number, otherwise the
     * casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            6 -> invoke(p1 as Composer, (p2 as Number).toInt())
            7 -> invoke(p1 as Composer, (p2 as Number).toInt())
            8 -> invoke(p1 as Composer, (p2 as Number).toInt())
            9 -> invoke(p1 as Composer, (p2 as Number).toInt())
            else -> invoke(p1 as Composer, (p2 as Number).toInt())
        }
        // The result is always Unit, whatever the branch drew.
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        val target = this.target
        when (id) {
            6 -> {
                // Skipping is checked before target is cast, so a skipped call never reads target;
                // when the masked bits aren't 2, the body runs even if the composer could skip.
                if ((changed and 0xb) == 2) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val bridgeFormFragment = target as BridgeFormFragment
                compose(composer, 8) { bridgeFormFragment.viewModel.Compose(bridgeFormFragment.clientId, bridgeFormFragment.formId) }
                return
            }
            7 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val selriTiaFragment = target as SelriTiaFragment
                // A new SelriTiaLoader is built on each run of this body, and load is called on it
                // at once.
                compose(composer, 8) { SelriTiaLoader(selriTiaFragment.viewModel, selriTiaFragment.clientId, selriTiaFragment.selriTiaId).load() }
                return
            }
            8 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val pollBottomSheet = target as PollBottomSheet
                compose(composer, 70) { pollBottomSheet.Content { } }
                return
            }
            9 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val modifier = Modifier.fillMaxSize()
                // A null article, or data that isn't an Article, leaves article null.
                val article = ((target as State<*>).value as ArticleViewState).article?.data as? Article
                // Blocks are shown in list order, one ContentBlockItem each; with no article the
                // Column is still emitted but stays empty.
                compose(composer, 3520) { Column(modifier) { article?.blocks.orEmpty().forEach { ContentBlockItem(it) } } }
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val placeholder = target as ContentBlockView
                // When the block state is null, nothing is emitted for this call.
                if (placeholder.blockState.value != null) {
                    compose(composer, 6) { ContentBlockItem(placeholder.blockState.value!!) }
                }
                return
            }
        }
    }
    // The composer and changed bits come as arguments, so the content runs through its compiled (Function2) form.
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, changed: Int, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, changed)
}
