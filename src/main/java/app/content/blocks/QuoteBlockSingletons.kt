package app.content.blocks

import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("unused")
object QuoteBlockSingletons {
    /**
     * The key must stay fixed so this shared lambda keeps its identity.
     */
    val `lambda-1` = composableLambdaInstance(
        key = -1037367491,
        tracked = false,
        block = QuoteBlockPreviewLambda
    )
}
