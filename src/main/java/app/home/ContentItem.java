/*
 * Home entry of view type 6 that wraps a ContentBlock and is keyed by its id as text; a null block
 * throws at getId.
 */
package app.home;

import com.cysanix.bridge.core.domain.models.ContentBlock;

public final class ContentItem extends HomeItem {

    public final ContentBlock contentBlock;

    public ContentItem(ContentBlock contentBlock) {
        super(contentBlock.getId().toString(), 6);
        this.contentBlock = contentBlock;
    }
}
