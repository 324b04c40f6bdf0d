/*
 * Lets View-based code show a ContentBlock through Compose: a child ComposeView reads blockState,
 * and setPCB writes it, so each new block recomposes ContentBlockItem.
 */
package app.article

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.cysanix.bridge.core.domain.models.ContentBlock

/**
 * Вью, отображающая блок контента через Compose.
 */
class ContentBlockView(
    context: Context
) : FrameLayout(context, null, 0) {

    val blockState = mutableStateOf<ContentBlock?>(null)

    init {
        val composeView = ComposeView(context)
        composeView.setContent {
            // Nothing is drawn until setPCB supplies a block, because the state starts as null.
            blockState.value?.let { block -> ContentBlockItem(block) }
        }
        addView(composeView)
    }

    /**
     * Пробрасываем значение контента в композицию.
     */
    fun setPCB(value: ContentBlock) {
        blockState.value = value
    }
}
