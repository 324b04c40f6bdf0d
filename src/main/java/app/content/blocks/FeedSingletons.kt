package app.content.blocks

import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("unused")
object FeedSingletons {
    /**
     * The key must stay fixed so this shared lambda keeps its identity.
     */
    val `lambda-1` = composableLambdaInstance(
        key = -1974150925,
        tracked = false,
        block = RelatedArticleLambda
    )
}
