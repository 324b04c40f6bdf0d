package ui.layout

import app.article.ArticleViewState
import app.article.BridgeTheme
import app.article.ContentBlockViewPlaceholder
import app.bridge.poll.PollBottomSheet
import poll.AppTheme
import poll.PollEventSource
import app.content.MissingFieldThrower
import app.selritia.SelriTiaFragment
import app.ui2.ComposeLambda
import app.util3.Utils2
import app.viewstate.BridgeFormFragment
import callbacks.ActionLambda
import com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormViewModel
import com.cysanix.bridge.ui.compose.sheets.selritia.BridgeSelriTiaViewModel
import app.util.Helpers
import composer.ComposerContext
import composer.ComposerContextImpl
import composer.FloatStateHolder
import composer.ReadableState
import config.ConfigDefaults
import errors.Failures
import kotlin.jvm.internal.Lambda
import modifiers.BiasAlignmentRule
import modifiers.ComposedUiModifier
import modifiers.EmptyUiModifier
import modifiers.UiModifier
import modifiers.UiModifierElement
import snapshot.ScopeMap
import snapshot.SnapshotHandle
import snapshot.StateObserver
import units.PackedOffset
import units.PackedSize
import units.WritingDirection

/**
 * Runs one of several behaviours chosen by id. The target is cast to a different type in each
 * branch, so an id paired with the wrong target throws ClassCastException.
 */
class DispatchLambda(@JvmField val target: Any?, @JvmField val id: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val packedValue = (p1 as PackedSize).packedValue
                val layoutDirection = p2 as WritingDirection
                // Aligns a zero-size box inside the packed size, so the result is where the
                // alignment puts a point in that area.
                val offset = (target as BiasAlignmentRule).align(0L, packedValue, layoutDirection)
                return PackedOffset(offset)
            }
            1 -> invoke(p1 as ComposerContext, (p2 as Number).toInt())
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val applied = p1 as Set<Any>
                p2 as SnapshotHandle
                val observer = target as StateObserver
                var hasValues = false
                // Changes are recorded while holding the lock on maps, so the list cannot change
                // during the loop. The executor is called only after the lock is released.
                synchronized(observer.maps) {
                    val maps = observer.maps
                    val size = maps.size
                    // The do-while reads content[0] before any bounds check, so it runs only when
                    // at least one map exists.
                    if (size > 0) {
                        val content = maps.content
                        var index = 0
                        // Every map records the change, even after an earlier one already reported it.
                        do {
                            hasValues = (content[index] as ScopeMap).recordChanges(applied) || hasValues
                        } while (++index < size)
                    }
                }
                // Follow-up work is scheduled only when some map reported a change. An applied set
                // that no map tracks schedules nothing.
                if (hasValues) {
                    observer.executor.invoke(ActionLambda(observer, 6))
                }
                return Unit
            }
            // Folds one modifier element into the accumulated chain. A composed element is first
            // built with the target composer and then appended. Any other element is appended as
            // it is.
            3 -> {
                val acc = p1 as UiModifier
                var element: UiModifier = p2 as UiModifierElement
                if (element is ComposedUiModifier) {
                    @Suppress("UNCHECKED_CAST")
                    val factory = element.factory as UiModifier.(ComposerContext, Int) -> UiModifier
                    val composer = target as ComposerContext
                    // The factory is called on the empty modifier with changed = 0, and its result
                    // is materialized before it is chained.
                    element = Helpers.materialize(composer, factory.invoke(EmptyUiModifier.INSTANCE, composer, 0))
                }
                return acc.then(element)
            }
            4 -> invoke(p1 as ComposerContext, (p2 as Number).toInt())
            5 -> {
                val floatValue = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val state = target as FloatStateHolder
                val defaults = ConfigDefaults.DEFAULT
                state.setValue(floatValue)
            }
            6 -> invoke(p1 as ComposerContext, (p2 as Number).toInt())
            7 -> invoke(p1 as ComposerContext, (p2 as Number).toInt())
            8 -> invoke(p1 as ComposerContext, (p2 as Number).toInt())
            9 -> invoke(p1 as ComposerContext, (p2 as Number).toInt())
            else -> invoke(p1 as ComposerContext, (p2 as Number).toInt())
        }
        return Unit
    }

    /**
     * Each branch skips its group when the masked bits (changed and 0xb) equal exactly 2 and the
     * composer allows skipping. For example, changed = 2 can skip, while 3 or 10 (0b1010) always
     * composes.
     */
    fun invoke(composer: ComposerContext, changed: Int) {
        val target = this.target
        when (id) {
            1 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerContextImpl
                    if (impl.isSkipping()) {
                        impl.skipGroup()
                        return
                    }
                }
                Failures.fail(target)
            }
            4 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerContextImpl
                    if (impl.isSkipping()) {
                        impl.skipGroup()
                        return
                    }
                }
                (target as androidx.compose.ui.platform.a).a(composer, 8)
                return
            }
            6 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerContextImpl
                    if (impl.isSkipping()) {
                        impl.skipGroup()
                        return
                    }
                }
                val bridgeFormFragment = target as BridgeFormFragment
                // Each .value is cast without a null check, so a null view model, form id or
                // client id throws here instead of rendering.
                Utils2.renderForm(bridgeFormFragment.viewModel.value as BridgeFormViewModel, bridgeFormFragment.formId.value as String, bridgeFormFragment.clientId.value as String, composer, 8)
                return
            }
            7 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerContextImpl
                    if (impl.isSkipping()) {
                        impl.skipGroup()
                        return
                    }
                }
                val selriTiaFragment = target as SelriTiaFragment
                // Reads from the fragment the same way as the form branch: every value must be
                // present and of the cast type.
                dagger.hilt.android.internal.managers.f_2.c(selriTiaFragment.viewModel.value as BridgeSelriTiaViewModel, selriTiaFragment.selriTiaId.value as String, selriTiaFragment.clientId.value as String, composer, 8)
                return
            }
            8 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerContextImpl
                    if (impl.isSkipping()) {
                        impl.skipGroup()
                        return
                    }
                }
                val pollBottomSheet = target as PollBottomSheet
                pollBottomSheet.Content(kotlin.jvm.internal.l_2.u(composer, -1797286989, ComposeLambda(pollBottomSheet, 8)), composer, 70)
                return
            }
            9 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerContextImpl
                    if (impl.isSkipping()) {
                        impl.skipGroup()
                        return
                    }
                }
                val modifier = FillModifiers.fill(EmptyUiModifier.INSTANCE)
                val local = AppTheme.LocalPrimaryColors
                // The composer is cast to ComposerContextImpl here even when the skip check did
                // not run. Any other ComposerContext throws.
                MissingFieldThrower.render((composer as ComposerContextImpl).consume(local) as PollEventSource, ((target as ReadableState<*>).value as ArticleViewState).article, true, modifier, 0.0f, null, composer, 3520, 48)
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerContextImpl
                    if (impl.isSkipping()) {
                        impl.skipGroup()
                        return
                    }
                }
                val placeholder = target as ContentBlockViewPlaceholder
                // When the block state holds null, this group emits nothing.
                if (placeholder.blockState.value != null) {
                    BridgeTheme.renderContent(kotlin.jvm.internal.l_2.u(composer, -85477346, ComposeLambda(placeholder, 10)), composer, 6)
                }
                return
            }
        }
    }
}
