package app.article2

import app.bridge.BridgeArticleItem
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock
import java.time.ZoneId
import java.util.Date

object ArticleMapper {

    /**
     * The publish time is read in the device's default zone and turned into a Date; a missing
     * publish date stays null. isVideo is true when the hero block has a source system id (false without a hero block).
     */
    fun toArticleModel(article: Article): BridgeArticleItem {
        return BridgeArticleItem(
            article.articleId,
            article.title,
            article.imageUrl,
            article.displayCategory?.name,
            article.publishDate?.atZone(ZoneId.systemDefault())
                ?.toInstant()
                ?.toEpochMilli()
                ?.let { Date(it) },
            (article.blocks.firstOrNull { it.isHero } as? ContentBlock.HeroBlock)?.sourceSystemId != null
        )
    }
}
