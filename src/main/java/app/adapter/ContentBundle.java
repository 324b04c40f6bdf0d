/*
 * Groups a bundle's metadata, a raw item list, a Roster configuration and a title in final fields.
 * The constructor stores each reference as given, so the caller and the bundle share the same
 * list.
 */
package app.adapter;

import java.util.Collections;
import java.util.List;

public final class ContentBundle {
    public static final int FLAGS = 0;

    public final BundleMetadata metadata;
    public final List items;
    public final Roster config;
    public final String title;
    
    public ContentBundle(final BundleMetadata metadata, final List items, final Roster config, final String title) {
        this.metadata = metadata;
        this.items = items;
        this.config = config;
        this.title = title;
    }
    
    static {
        final List<Object> unmodifiableList = Collections.unmodifiableList((List<?>)new lists.ListHolder(5).items);
    }
}
