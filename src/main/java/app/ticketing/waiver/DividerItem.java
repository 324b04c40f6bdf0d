/*
 * Divider row with view type 1, keyed by a random UUID generated for each instance.
 */
package app.ticketing.waiver;

import java.util.UUID;

public final class DividerItem extends WaiverListItem {
    public static final DividerItem INSTANCE = new DividerItem();

    public DividerItem() {
        super(UUID.randomUUID().toString(), 1);
    }
}
