package ui.scroll

import androidx.compose.foundation.lazy.LazyListItemInfo

/**
 * Wraps a Compose LazyListItemInfo in a new LazyItemInfo.
 */
object LazyItemInfoFunction : (LazyListItemInfo) -> LazyItemInfo {
    override fun invoke(itemInfo: LazyListItemInfo): LazyItemInfo {
        return LazyItemInfo(itemInfo)
    }
}
