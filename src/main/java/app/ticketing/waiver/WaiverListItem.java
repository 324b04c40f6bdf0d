/*
 * Base for waiver rows: an id string plus the viewType that WaiverAdapter switches on.
 */
package app.ticketing.waiver;

public abstract class WaiverListItem {
    public final String id;
    public final int viewType;

    public WaiverListItem(String id, int viewType) {
        this.id = id;
        this.viewType = viewType;
    }
}
