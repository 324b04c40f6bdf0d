/*
 * Decides whether a ContentBlock is a supported kind by checking it against a fixed set of
 * ContentBlock subclasses; INSTANCE is a shared singleton so callers need not create one.
 */
package content;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import kotlin.jvm.internal.Intrinsics;

public final class BlockTypeFilter implements BlockFilter {
    public static final BlockTypeFilter INSTANCE = new BlockTypeFilter();

    // True for the block types listed below and live blogs; any other blocks give false.
    @Override
    public final boolean isSupported(ContentBlock block) {
        // A null block throws before any type test.
        Intrinsics.checkNotNullParameter(block, "block");
        // A new block type gives false until it is added here.
        return ((block instanceof ContentBlock.HeroBlock
                || block instanceof ContentBlock.ImageBlock
                || block instanceof ContentBlock.TextBlock
                || block instanceof ContentBlock.VideoBlock
                || block instanceof ContentBlock.PollBlock
                || block instanceof ContentBlock.GalleryBlock
                || block instanceof ContentBlock.CampaignBlock
                || block instanceof ContentBlock.QuoteBlock
                || block instanceof ContentBlock.RelatedContentBlock
                || block instanceof ContentBlock.ButtonBlock
                || block instanceof ContentBlock.FeedBlock
                || block instanceof ContentBlock.FormBlock
                || block instanceof ContentBlock.CollectionHeaderBlock
                || block instanceof ContentBlock.CollectionContentBlock)
                || block instanceof ContentBlock.SelriTiaBlock);
    }
}
