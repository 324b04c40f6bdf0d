/*
 * Turns a height into a vertical offset with the VerticalRule, chosen by id: id 0 maps an Int
 * height straight to align(0, height), and any other id aligns a PackedSize's height and wraps the
 * result in a PackedOffset.
 */
package ui.layout

import kotlin.jvm.internal.Lambda
import modifiers.VerticalRule
import units.PackedOffset
import units.PackedSize
import units.WritingDirection

class IntrinsicOffsetLambda(@JvmField val alignment: VerticalRule, @JvmField val id: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val id = this.id
        val alignment = this.alignment
        return when (id) {
            0 -> {
                val intValue = (p1 as Number).toInt()
                p2 as WritingDirection
                alignment.align(0, intValue)
            }
            else -> {
                val packedValue = (p1 as PackedSize).packedValue
                p2 as WritingDirection
                // The aligned value goes second, after 0.
                val offset = kotlin.jvm.internal.k_2.d(0, alignment.align(0, PackedSize.heightOf(packedValue)))
                PackedOffset(offset)
            }
        }
    }
}
