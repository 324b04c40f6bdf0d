/*
 * Flattens a collection block into a list of header blocks and wrapped content blocks, each tagged
 * with a depth. Items are mapped through ArticleMapper.toContentBlocks, and nested collections
 * recurse back here, so the two mappers call each other.
 */
package app.poll.mapping;

import com.cysanix.bridge.core.domain.models.BridgeContentBlock;
import com.cysanix.bridge.core.domain.models.BridgeContentType;
import com.cysanix.bridge.core.domain.models.ContentBlock;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.UUID;

public abstract class CollectionMapper {

    /**
     * Output order is the collection's header at depth, then, for each child, a header at depth +
     * 1 followed by its items at depth + 1. Headers get random UUIDs, so mapping the same data
     * twice gives different header ids.
     */
    public static ArrayList toCollectionBlocks(BridgeContentBlock block, String clientId, int depth) {
        Intrinsics.checkNotNullParameter(block, "block");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        ArrayList considerations = new ArrayList();
        String title = block.getTitle();
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        considerations.add(new ContentBlock.CollectionHeaderBlock(uuid, clientId, depth, title));
        for (BridgeContentBlock header : block.getChildren()) {
            String title2 = header.getTitle();
            String uuid2 = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid2, "toString(...)");
            ContentBlock.CollectionHeaderBlock collectionHeaderBlock = new ContentBlock.CollectionHeaderBlock(uuid2, clientId, depth + 1, title2);
            considerations.add(collectionHeaderBlock);
            for (BridgeContentBlock itemBlock : header.getChildren()) {
                // Nested collections are expanded only up to a limited depth
                if (itemBlock.getContentType() == BridgeContentType.COLLECTION) {
                    // Depth grows by 2 per nesting, and expansion needs depth below 3. Levels
                    // therefore start at 0, 2 and 4, and a collection met at depth 4 is not
                    // expanded. The item is then also mapped below as an ordinary block.
                    int i = 3;
                    if (depth < i) {
                        considerations.addAll(toCollectionBlocks(itemBlock, clientId, depth + 2));
                    }
                }
                // Only the first block an item maps to is kept; items that map to nothing,
                // including filtered-out ones, are skipped.
                ContentBlock contentBlock = (ContentBlock) CollectionsKt.firstOrNull(ArticleMapper.toContentBlocks(itemBlock, clientId));
                if (contentBlock != null) {
                    ContentBlock.CollectionContentBlock collectionContentBlock = new ContentBlock.CollectionContentBlock(contentBlock.getId(), clientId, depth + 1, contentBlock);
                    // A wrapper whose content is a CollectionHeaderBlock is not added, so a
                    // collection header is never wrapped as an item.
                    if (!(collectionContentBlock.getContent() instanceof ContentBlock.CollectionHeaderBlock)) {
                        considerations.add(collectionContentBlock);
                    }
                }
            }
        }
        return considerations;
    }
}
