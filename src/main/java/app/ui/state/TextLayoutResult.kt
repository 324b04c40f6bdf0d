/*
 * Wraps laid-out multi-paragraph text with its input and packed size, and answers offset, line and
 * position queries. Each query first picks a paragraph from multiParagraph.h, either by clamping
 * to the first or last entry or through a kotlin.jvm.internal.c0_2 search. It then turns the
 * global value into that paragraph's local terms, queries the paragraph's layout, and shifts the
 * answer back by the paragraph's b offset, d line base or f top.
 */
package app.ui.state

import android.text.Layout

class TextLayoutResult(
    val layoutInput: w_2,
    val multiParagraph: i_2,
    val size: Long
) {
    val firstBaseline: Float = multiParagraph.h.run {
        if (isEmpty()) {
            0f
        } else {
            (get(0) as l_2).a.d.b(0)
        }
    }

    /**
     * Uses line e - 1 of the last paragraph's layout and adds that paragraph's f, the same
     * vertical shift that e() applies.
     */
    val lastBaseline: Float = multiParagraph.h.run {
        if (isEmpty()) {
            0f
        } else {
            val lastParagraph = last() as l_2
            val layout = lastParagraph.a.d
            lastParagraph.f + layout.b(layout.e - 1)
        }
    }

    /**
     * Refers to the same list object as multiParagraph.g.
     */
    val placeholderRects: ArrayList<*> = multiParagraph.g

    /**
     * Finds the global line of a text offset. Offsets at or past the text length go to the last
     * paragraph and negative ones go to the first, and the offset is then clamped to that
     * paragraph's b to c range. Offset 25 in a paragraph with b 20 and d 3 queries local offset 5
     * and adds 3.
     */
    fun b(offset: Int): Int {
        val length = multiParagraph.a_2.a.length
        val paragraphs = multiParagraph.h
        val paragraphIndex = if (offset >= length) {
            paragraphs.lastIndex
        } else if (offset < 0) {
            0
        } else {
            kotlin.jvm.internal.c0_2.B(offset, paragraphs)
        }
        val paragraphInfo = paragraphs[paragraphIndex] as l_2
        val paragraph = paragraphInfo.a
        val startIndex = paragraphInfo.b
        val localOffset = offset.coerceIn(startIndex, paragraphInfo.c) - startIndex
        return paragraph.d.d(localOffset) + paragraphInfo.d
    }

    /**
     * Finds the global line at a vertical position. Values at or below 0 use the first paragraph
     * and values at or above multiParagraph.e use the last; the local y is truncated by toInt and
     * shifted by the layout's f.
     */
    fun c(vertical: Float): Int {
        val paragraphs = multiParagraph.h
        val paragraphIndex = if (vertical <= 0f) {
            0
        } else if (vertical >= multiParagraph.e) {
            paragraphs.lastIndex
        } else {
            kotlin.jvm.internal.c0_2.D(paragraphs, vertical)
        }
        val paragraphInfo = paragraphs[paragraphIndex] as l_2
        val endIndex = paragraphInfo.c
        val startIndex = paragraphInfo.b
        val lineNumber =
            if (endIndex - startIndex == 0) {
                // an empty paragraph maps to its first line
                paragraphInfo.d
            } else {
                val localY = vertical - paragraphInfo.f
                val layout = paragraphInfo.a.d
                layout.d.getLineForVertical(layout.f + localY.toInt()) + paragraphInfo.d
            }
        return lineNumber
    }

    fun d(lineIndex: Int): Int {
        multiParagraph.c(lineIndex)
        val paragraphs = multiParagraph.h
        val paragraphInfo = paragraphs[kotlin.jvm.internal.c0_2.C(lineIndex, paragraphs)] as l_2
        val paragraph = paragraphInfo.a
        val line = lineIndex - paragraphInfo.d
        val offsetInParagraph = paragraph.d.d.getLineStart(line)
        val result = offsetInParagraph + paragraphInfo.b
        return result
    }

    /**
     * Uses the same paragraph lookup as d(), but returns the layout's e value for the local line,
     * shifted by the paragraph's f.
     */
    fun e(lineIndex: Int): Float {
        multiParagraph.c(lineIndex)
        val paragraphs = multiParagraph.h
        val paragraphInfo = paragraphs[kotlin.jvm.internal.c0_2.C(lineIndex, paragraphs)] as l_2
        val paragraph = paragraphInfo.a
        val line = lineIndex - paragraphInfo.d
        return paragraph.d.e(line) + paragraphInfo.f
    }

    /**
     * Maps a packed position to a text offset, with y0.c_2.e as the vertical part and y0.c_2.d as
     * the horizontal part. An empty paragraph returns b - 1, never below 0.
     */
    fun f(position: Long): Int {
        val paragraphs = multiParagraph.h
        val y = y0.c_2.e(position)
        val paragraphIndex = if (y <= 0f) {
            0
        } else if (y0.c_2.e(position) >= multiParagraph.e) {
            paragraphs.lastIndex
        } else {
            kotlin.jvm.internal.c0_2.D(paragraphs, y0.c_2.e(position))
        }
        val paragraphInfo = paragraphs[paragraphIndex] as l_2
        val endIndex = paragraphInfo.c
        val startIndex = paragraphInfo.b
        if (endIndex - startIndex == 0) {
            return Math.max(0, startIndex - 1)
        } else {
            val localPosition = o5.c_2.h(y0.c_2.d(position), y0.c_2.e(position) - paragraphInfo.f)
            val layout = paragraphInfo.a.d
            val textLine = layout.d.getLineForVertical(layout.f + y0.c_2.e(localPosition).toInt())
            val x = y0.c_2.d(localPosition)
            // the last line carries extra horizontal padding
            val lineEndOffset = if (textLine == layout.e - 1) {
                layout.h + layout.i
            } else {
                0f
            }
            // For example, x 50 on the last line with h plus i equal to 8 gives 42.
            val adjustedX = lineEndOffset * -1 + x
            return layout.d.getOffsetForHorizontal(textLine, adjustedX) + startIndex
        }
    }

    /**
     * Accepts offsets from 0 up to the text length inclusive; an offset equal to the length uses
     * the last paragraph. Layout.DIR_LEFT_TO_RIGHT is 1, so every other direction value maps to
     * Rtl.
     */
    fun g(offset: Int): e2.h_2 {
        val intrinsics = multiParagraph.a_2
        require(
            offset >= 0 && offset <= intrinsics.a.a.length
        ) { "offset($offset) is out of bounds [0, ${intrinsics.a.length}]" }
        val length = intrinsics.a.length
        val paragraphs = multiParagraph.h
        val paragraphIndex = if (offset == length) {
            paragraphs.lastIndex
        } else {
            kotlin.jvm.internal.c0_2.B(offset, paragraphs)
        }
        val paragraphInfo = paragraphs[paragraphIndex] as l_2
        val startIndex = paragraphInfo.b
        val localOffset = offset.coerceIn(startIndex, paragraphInfo.c) - startIndex
        val layout = paragraphInfo.a.d
        val lineForOffset = layout.d(localOffset)
        val paragraphDirection = layout.d.getParagraphDirection(lineForOffset)
        return if (paragraphDirection == 1) {
            e2.h_2.Ltr
        } else {
            e2.h_2.Rtl
        }
    }

    /**
     * Compares every constructor value and every derived field; size is compared through g2.h_2.a
     * rather than ==.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextLayoutResult) {
            return false
        }
        if (layoutInput != other.layoutInput) {
            return false
        }
        if (multiParagraph != other.multiParagraph) {
            return false
        }
        if (!g2.h_2.a(
                size,
                other.size
            )
        ) {
            return false
        }
        if (firstBaseline != other.firstBaseline) {
            return false
        }
        if (lastBaseline != other.lastBaseline) {
            return false
        }
        if (placeholderRects != other.placeholderRects) {
            return false
        }
        return true
    }

    /**
     * Folds the same values that equals compares, multiplying by 31 at each step and using i.h_2
     * helpers for size and both baselines.
     */
    override fun hashCode(): Int {
        val number = layoutInput.hashCode() * 31
        val multiParagraphHashCode = multiParagraph.hashCode()
        var hash = (multiParagraphHashCode + number) * 31
        hash = i.h_2.c(size, hash, 31)
        hash = i.h_2.b(firstBaseline, hash, 31)
        hash = i.h_2.b(lastBaseline, hash, 31)
        return placeholderRects.hashCode() + hash
    }

    override fun toString(): String {
        return (
            "TextLayoutResult(layoutInput=" + this.layoutInput +
                ", multiParagraph=" + multiParagraph +
                ", size=" + g2.h_2.c(
                size
            ) +
                ", firstBaseline=" + firstBaseline +
                ", lastBaseline=" + lastBaseline +
                ", placeholderRects=" + placeholderRects + ")"
            )
    }

    companion object {
        @JvmStatic
        fun a(result: TextLayoutResult, lineIndex: Int): Int {
            val multiParagraph = result.multiParagraph
            multiParagraph.c(lineIndex)
            val paragraphs = multiParagraph.h
            val paragraphInfo = paragraphs[kotlin.jvm.internal.c0_2.C(lineIndex, paragraphs)] as l_2
            val paragraph = paragraphInfo.a
            val line = lineIndex - paragraphInfo.d
            val layout: Layout = paragraph.d.d
            val lineEnd = if (layout.getEllipsisStart(line) == 0) {
                layout.getLineEnd(line)
            } else {
                layout.text.length
            }
            return lineEnd + paragraphInfo.b
        }
    }
}
