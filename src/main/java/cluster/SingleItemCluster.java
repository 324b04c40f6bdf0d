/*
 * Wraps one cluster item as a cluster of size one and works out its position on a unit-square
 * Mercator projection once, at construction. Equality and hashing follow the wrapped item, so the
 * sets and maps used during clustering treat two wrappers of the same item as one.
 */
package cluster;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import clustering.Cluster;
import clustering.ClusterItem;
import geometry.Point;

public final class SingleItemCluster implements Cluster {

    public final ClusterItem item;
    public final LatLng mPosition;
    public final Point point;
    public final Set items;

    /**
     * Instantiates a new Single cluster.
     *
     * @param item the item
     */
    public SingleItemCluster(ClusterItem item) {
        this.item = item;
        mPosition = item.getPosition();
        // Longitude -180 to 180 maps to x from 0 to 1; longitude 90 gives 90/360 + 0.5 = 0.75.
        final double x = mPosition.longitude / 360 + .5;
        final double siny = Math.sin(Math.toRadians(mPosition.latitude));
        // Mercator y, flipped so that north gets smaller values: latitude 0 gives y = 0.5, and
        // positive latitudes give y below 0.5.
        final double y = 0.5 * Math.log((1 + siny) / (1 - siny)) / -(2 * Math.PI) + .5;
        // Projected onto a world of width 1
        point = new Point(x, y);
        // An immutable one-element set, so getItems always reports exactly this item.
        this.items = Collections.singleton(item);
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public Collection getItems() {
        return items;
    }

    @Override
    public int getSize() {
        return 1;
    }

    /**
     * Hashing by the item alone matches equals, so two wrappers of the same item share a key.
     */
    @Override
    public int hashCode() {
        return item.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SingleItemCluster)) {
            return false;
        } else {
            return ((SingleItemCluster) other).item.equals(item);
        }
    }
}
