/*
 * Serves as a placement or lookup callback whose job is fixed by the constructor that built it. Id
 * 0 places an item at (first, second), id 1 centres it in a first-by-second area, and id 2 writes
 * each index in first..second with its key into the given HashMap. The placement ids run through
 * the typed invoke with a PlaceScope; id 2 expects an Interval instead.
 */
package ui.layout

import app.util.Helpers
import intervals.Interval
import kotlin.jvm.internal.Lambda
import lazylist.ItemContent
import measure.PlaceScope
import measure.PlacedItem

class LayoutPlacementLambda : Lambda<Any?>, Function1<Any?, Any?> {
    @JvmField val id: Int
    @JvmField val first: Int
    @JvmField val second: Int
    @JvmField val target: Any?

    constructor(first: Int, second: Int, map: HashMap<*, *>) : super(1) {
        this.id = 2
        this.first = first
        this.second = second
        this.target = map
    }

    /**
     * Argument order alone picks the id: a PlacedItem in the middle gives id 1.
     */
    constructor(first: Int, placeable: PlacedItem, second: Int) : super(1) {
        this.id = 1
        this.first = first
        this.target = placeable
        this.second = second
    }

    constructor(placeable: PlacedItem, first: Int, second: Int) : super(1) {
        this.id = 0
        this.target = placeable
        this.first = first
        this.second = second
    }

    fun invoke(layout: PlaceScope) {
        val second = this.second
        val first = this.first
        val target = this.target
        when (id) {
            0 -> {
                PlaceScope.place(target as PlacedItem, first, second, 0.0f)
                return
            }
            else -> {
                val placeable = target as PlacedItem
                // For first 100 and width 40 the x offset is 30; an item wider than the area gets
                // a negative offset.
                PlaceScope.place(placeable, Helpers.roundToInt((first - placeable.width) / 2.0f), Helpers.roundToInt((second - placeable.height) / 2.0f), 0.0f)
                return
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (id) {
            0 -> {
                invoke(p1 as PlaceScope)
                return unit
            }
            1 -> {
                invoke(p1 as PlaceScope)
                return unit
            }
            else -> {
                val interval = p1 as Interval
                val key = (interval.value as ItemContent).key
                // Items without a key add nothing.
                if (key != null) {
                    val first = this.first
                    val start = interval.start
                    // Only the overlap of first..second with the interval is visited: for first 3,
                    // second 10, start 5 and size 4, indices 5 to 8 are written.
                    var index = Math.max(first, start)
                    val last = interval.size + start - 1
                    val end = Math.min(second, last)
                    if (index <= end) {
                        while (true) {
                            @Suppress("UNCHECKED_CAST")
                            (target as HashMap<Any?, Any?>).put(key.invoke(index - start), index)
                            if (index == end) {
                                return unit
                            }
                            index++
                        }
                    }
                }
                return unit
            }
        }
    }
}
