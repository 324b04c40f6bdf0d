/*
 * Converts a BridgeSelriTia into a SelriTiaBlock, copying its fields and deriving one sponsor from
 * the first entry of its sponsor list.
 */
package app.poll.mapping;

import com.cysanix.bridge.core.domain.models.BridgeSelriTia;
import com.cysanix.bridge.core.domain.models.BridgeSelriTiaTheme;
import com.cysanix.bridge.core.domain.models.BridgeSponsor;
import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.bridge.core.domain.models.Sponsor;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Builds a live blog block from a BridgeSelriTia.
 */
public abstract class SelriTiaMapper {

    /**
     * The source id serves both as the block id and as the third constructor argument. The
     * caller's sponsor is passed through unchanged as the last argument, separate from the sponsor
     * derived here.
     */
    public static ContentBlock.SelriTiaBlock toSelriTiaBlock(BridgeSelriTia domainSelriTia, String clientId, Sponsor sponsor) {
        Sponsor sponsor2;
        Intrinsics.checkNotNullParameter(domainSelriTia, "domainSelriTia");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        String id = domainSelriTia.getId();
        String id2 = domainSelriTia.getId();
        BridgeSelriTiaTheme theme = domainSelriTia.getTheme();
        boolean live = domainSelriTia.isLive();
        String title = domainSelriTia.getTitle();
        String summary = domainSelriTia.getSummary();
        // Only the first sponsor counts, and an empty list gives no sponsor.
        BridgeSponsor bridgeSponsor = (BridgeSponsor) CollectionsKt.firstOrNull(domainSelriTia.getSponsors());
        if (bridgeSponsor == null) {
            sponsor2 = null;
        } else {
            // A sponsor with neither image nor text is dropped
            String imageUrl = bridgeSponsor.getImageUrl();
            // isBlank becomes true only when both the image URL and the text are empty. For
            // example, image null with text "x" keeps the sponsor.
            boolean isBlank = false;
            if ((imageUrl == null || imageUrl.length() == 0) == true) {
                String text = bridgeSponsor.getText();
                isBlank = text == null || text.length() == 0;
            }
            sponsor2 = isBlank ? null : new Sponsor(bridgeSponsor.getText(), bridgeSponsor.getImageUrl(), bridgeSponsor.getLinkUrl());
        }
        return new ContentBlock.SelriTiaBlock(id, clientId, id2, theme, live, title, summary, sponsor2, sponsor);
    }
}
