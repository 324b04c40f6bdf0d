/*
 * A BaseItem built with null and 0; its constructor is protected.
 */
package app.ticketing.waiver;

import p6.BaseItem;

public final class WaiverPlaceholderItem extends BaseItem {
    protected WaiverPlaceholderItem() {
        super(null, 0);
    }
}
