/*
 * Routes one two-argument lambda by id to a behaviour on target: id 0 aligns a size through a bias
 * rule, 2 records applied snapshot changes in a state observer's scope maps, 3 folds a modifier
 * element onto an accumulator, 5 writes a float into a state holder, and 1 and 4 go to the
 * composer overload. That overload skips the group when the flags and the composer allow it,
 * otherwise it calls into target. Unknown ids do nothing and return Unit.
 */
package ui.layout

import app.util.Helpers
import callbacks.ActionLambda
import composer.ComposerContext
import composer.ComposerContextImpl
import composer.FloatStateHolder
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
 * DispatchLambda's kinds 0 to 5: the Compose library's alignment, snapshot observer, composed-modifier
 * and float-state lambdas (decompiled library copies; left out of the build).
 */
class DispatchLambdaLibraryCopies(@JvmField val target: Any?, @JvmField val id: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val packedValue = (p1 as PackedSize).packedValue
                val layoutDirection = p2 as WritingDirection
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
                // The scope maps are read under a lock on the maps object, and the executor is
                // called only after that lock is released.
                synchronized(observer.maps) {
                    val maps = observer.maps
                    val size = maps.size
                    // The do-while body runs at least once, so this check keeps an empty list from
                    // being indexed.
                    if (size > 0) {
                        val content = maps.content
                        var index = 0
                        // Every map records the change, even after an earlier one already reported it.
                        do {
                            // recordChanges sits before the || so short-circuiting never skips a
                            // later map.
                            hasValues = (content[index] as ScopeMap).recordChanges(applied) || hasValues
                        } while (++index < size)
                    }
                }
                if (hasValues) {
                    // One ActionLambda of kind 6 goes to the executor, and only when some map
                    // reported a change.
                    observer.executor.invoke(ActionLambda(observer, 6))
                }
                return Unit
            }
            3 -> {
                val acc = p1 as UiModifier
                var element: UiModifier = p2 as UiModifierElement
                // A composed element is replaced by its factory's result, built on an empty
                // modifier with this composer and then materialised.
                if (element is ComposedUiModifier) {
                    @Suppress("UNCHECKED_CAST")
                    val factory = element.factory as UiModifier.(ComposerContext, Int) -> UiModifier
                    val composer = target as ComposerContext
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
        }
        // Ids 1, 4 and 5, and any unknown id, return Unit here.
        return Unit
    }

    fun invoke(composer: ComposerContext, changed: Int) {
        val target = this.target
        when (id) {
            1 -> {
                // Skipping is tried only when the masked flags equal 2: changed 2 or 6 qualify (6
                // and 0xb is 2), changed 3 or 10 do not.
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
        }
    }
}
