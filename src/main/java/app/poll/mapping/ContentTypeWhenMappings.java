/*
 * Gives each BridgeContentType a case number from 1 to 16, indexed by the constant's ordinal, so a
 * switch can branch on plain integers. The table is filled once, in the static initializer, when
 * the class loads.
 */
package app.poll.mapping;

import com.cysanix.bridge.core.domain.models.BridgeContentType;

/**
 * The content-type switch of ArticleMapper.toContentBlocks: the case number for each
 * BridgeContentType ordinal.
 */
final class ContentTypeWhenMappings {
    static final int[] $SwitchMap$com$cysanix$bridge$core$domain$models$BridgeContentType;

    static {
        // Sized from values(), so every constant has a slot. A constant given no number here keeps
        // the array default of 0, which matches no numbered case.
        int[] map = new int[BridgeContentType.values().length];
        map[BridgeContentType.TEXT.ordinal()] = 1;
        map[BridgeContentType.IMAGE.ordinal()] = 2;
        map[BridgeContentType.QUOTE.ordinal()] = 3;
        map[BridgeContentType.VIDEO.ordinal()] = 4;
        map[BridgeContentType.BUTTON.ordinal()] = 5;
        map[BridgeContentType.GALLERY.ordinal()] = 6;
        map[BridgeContentType.RELATED_CONTENT.ordinal()] = 7;
        map[BridgeContentType.FEED.ordinal()] = 8;
        map[BridgeContentType.POLL.ordinal()] = 9;
        map[BridgeContentType.FORM.ordinal()] = 10;
        map[BridgeContentType.LIVE_BLOG.ordinal()] = 11;
        map[BridgeContentType.COLLECTION.ordinal()] = 12;
        map[BridgeContentType.ADVERT.ordinal()] = 13;
        map[BridgeContentType.CAMPAIGN.ordinal()] = 14;
        map[BridgeContentType.CUSTOM_CONTENT.ordinal()] = 15;
        map[BridgeContentType.UNKNOWN.ordinal()] = 16;
        // Published only after every entry is set.
        $SwitchMap$com$cysanix$bridge$core$domain$models$BridgeContentType = map;
    }

    private ContentTypeWhenMappings() {
    }
}
