package app.poll.mapping;

import com.cysanix.bridge.core.domain.models.BridgeContentType;

/**
 * The content-type switch of ArticleMapper.toContentBlocks: the case number for each
 * BridgeContentType ordinal.
 */
final class ContentTypeWhenMappings {
    static final int[] $SwitchMap$com$cysanix$bridge$core$domain$models$BridgeContentType;

    static {
        int[] map = new int[BridgeContentType.values().length];
        map[BridgeContentType.COLLECTION.ordinal()] = 12;
        $SwitchMap$com$cysanix$bridge$core$domain$models$BridgeContentType = map;
    }

    private ContentTypeWhenMappings() {
    }
}
