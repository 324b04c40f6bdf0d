/*
 * Holds a cluster of several items around a fixed position. The item list is public and mutable,
 * and the clustering pass adds and removes items through it. Equality and hashing include both the
 * position and the current item list, so a cluster's hash changes whenever its members change.
 */
package cluster;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;

import clustering.Cluster;

public final class StaticCluster implements Cluster {
    /**
     * Filled and trimmed directly by the clustering pass; getSize and equality read it as it
     * currently stands.
     */
    public final ArrayList items = new ArrayList();
    public final LatLng mPosition;


    public StaticCluster(LatLng mPosition) {
        this.mPosition = mPosition;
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
        return items.size();
    }

    @Override
    public String toString() {
        return "StaticCluster{" +
                "mCenter=" + mPosition +
                ", mItems.size=" + items.size() +
                '}';
    }

    @Override
    public int hashCode() {
        // Depends on the current members, so a cluster stored in a hash set before its items
        // change can no longer be found.
        return mPosition.hashCode() + items.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StaticCluster)) {
            return false;
        } else {
            StaticCluster cluster = (StaticCluster) other;
            // Two clusters at the same position with the same items in the same order count as
            // equal and merge in a set.
            return cluster.getPosition().equals(mPosition) && cluster.items.equals(items);
        }
    }
}
