/*
 * Exposes one static field built from the variantDefault ArticleStyleLambda instance.
 */
package app.ui.refresh

object ArticleSingletons {
    @JvmField
    val lambda: q0.c_2 = kotlin.jvm.internal.l_2.v(-1555165631, false, ArticleStyleLambda.variantDefault)
}
