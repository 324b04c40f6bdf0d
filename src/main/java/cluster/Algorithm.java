package cluster;

import java.util.Collection;
import java.util.Set;

/**
 * Groups map items into clusters; which items share a cluster depends on the zoom level.
 */
public interface Algorithm {

    /**
     * Gets the clusters for the specified zoom level.
     *
     * @param zoom the zoom
     * @return the clusters
     */
    Set getClusters(double zoom);

    /**
     * Adds items.
     *
     * @param items the items
     */
    void addItems(Collection items);

    /**
     * Clear items.
     */
    void clear();

}
