/*
 * Turns a width into a horizontal offset with the HorizontalRule and the WritingDirection passed
 * as p2. Id 0 returns align(0, width, direction) for an Int width, and any other id does the same
 * for a PackedSize's width and wraps the result in a PackedOffset.
 */
package ui.layout

import kotlin.jvm.internal.Lambda
import modifiers.HorizontalRule
import units.PackedOffset
import units.PackedSize
import units.WritingDirection

class OffsetLambda(@JvmField val alignment: HorizontalRule, @JvmField val id: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val id = this.id
        val alignment = this.alignment
        return when (id) {
            0 -> {
                val intValue = (p1 as Number).toInt()
                val layoutDirection = p2 as WritingDirection
                alignment.align(0, intValue, layoutDirection)
            }
            else -> {
                val packedValue = (p1 as PackedSize).packedValue
                val layoutDirection = p2 as WritingDirection
                // The upper 32 bits of the packed size hold the width.
                val offset = kotlin.jvm.internal.k_2.d(alignment.align(0, (packedValue shr 32).toInt(), layoutDirection), 0)
                // The aligned value goes first, with 0 second.
                PackedOffset(offset)
            }
        }
    }
}
