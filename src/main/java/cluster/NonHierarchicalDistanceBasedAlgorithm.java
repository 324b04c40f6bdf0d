/*
 * Groups map items into clusters by distance on screen. Each added item is wrapped in a
 * SingleItemCluster, projected onto the unit square and indexed in a quad tree. getClusters walks
 * the items in insertion order: each item not yet visited searches a square around itself whose
 * side halves with each zoom level, then either stays alone or becomes the centre of a
 * StaticCluster that gathers the neighbours it found. An item reached by several centres ends with
 * the closest one, with ties going to the later centre. Every read and write of the item list and
 * the tree synchronizes on the tree object.
 */
package cluster;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import clustering.ClusterItem;
import geometry.Point;
import quadtree.Bounds;
import geo.quadtree.QuadTree;

public final class NonHierarchicalDistanceBasedAlgorithm
        implements Algorithm {
    /**
     * Holds SingleItemCluster wrappers in insertion order; getClusters uses this order to pick
     * cluster centres.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Covers the unit square, the same range that SingleItemCluster's projection maps coordinates
     * into.
     */
    public final QuadTree quadTree = new QuadTree(new Bounds(0, 1, 0, 1), 0);

    @Override
    public void addItems(Collection items) {
        for (ClusterItem item : (Collection<ClusterItem>) items) {
            SingleItemCluster cluster = new SingleItemCluster(item);
            // The list and the tree are updated under one lock, so getClusters never sees an item
            // in one and not the other.
            synchronized (quadTree) {
                this.items.add(cluster);
                Point point = cluster.point;
                double x = point.x;
                double y = point.y;
                Bounds bounds = quadTree.bounds;
                // Only points inside the tree's bounds are indexed.
                if (bounds.minX <= x && x <= bounds.maxX && bounds.minY <= y && y <= bounds.maxY) {
                    quadTree.insert(x, y, cluster);
                }
            }
        }
    }
    @Override
    public void clear() {
        synchronized (quadTree) {
            items.clear();
            // Dropping the children and emptying the root's items leaves an empty tree with its
            // bounds unchanged.
            quadTree.children = null;
            ArrayList treeItems = quadTree.items;
            if (treeItems != null) {
                treeItems.clear();
            }
        }
    }
    @Override
    public Set getClusters(double zoom) {
        // Truncation makes zoom 3.9 act as 3, so clusters only change at whole zoom levels.
        int discreteZoom = (int) zoom;
        // Side of the search square in unit-world terms: at zoom 0 it is 100/256, about 0.39 of
        // the world's width; at zoom 3 it is 100/8/256, about 0.049.
        double zoomSpecificSpan = 100.0 / Math.pow(2, discreteZoom) / 256;
        Set visitedCandidates = new HashSet();
        // Clusters gain and lose items until the loop ends, so they are hashed into a set only then.
        ArrayList results = new ArrayList();
        Map mDistanceToCluster = new HashMap();
        Map mItemToCluster = new HashMap();
        synchronized (quadTree) {
            // Items visited earlier become centres first, so adding items in a different order can
            // give different clusters.
            for (SingleItemCluster candidate : ((ArrayList<SingleItemCluster>)
                    items)) {
                if (visitedCandidates.contains(candidate)) {
                    // Candidate is already part of another cluster.
                    continue;
                }
                Bounds searchBounds =
                        createBoundsFromSpan(candidate.point, zoomSpecificSpan);
                ArrayList clusterItems = new ArrayList();

                quadTree.search(searchBounds, clusterItems);


                // The candidate lies inside its own search square, so a single hit means no
                // neighbours are in range.
                if (clusterItems.size() == 1) {
                    // Only the current marker is in range. Just add the single
                    // item to the results.
                    results.add(candidate);
                    visitedCandidates.add(candidate);
                    // A zero distance means a later overlapping cluster leaves this item in place
                    // unless it sits at exactly the same point.
                    mDistanceToCluster.put(candidate, 0d);
                    continue;
                }
                // The cluster sits at the centre item's own position, not at the average of its
                // members.
                StaticCluster cluster = new StaticCluster(candidate.item.getPosition());
                results.add(cluster);
                for (SingleItemCluster clusterItem : (ArrayList<SingleItemCluster>)
                        clusterItems) {
                    // The stored distance is the squared distance to the cluster the item
                    // currently belongs to, if it has one.
                    Double existingDistance = (Double) mDistanceToCluster.get(clusterItem);
                    double distance = distanceSquared(clusterItem.point, candidate.point);
                    if (existingDistance != null) {
                        // Item already belongs to another cluster. Check if it's distance is
                        // lower.
                        if (existingDistance < distance) {
                            continue;
                        } else {
                            // Move item to the closer cluster.
                            ((StaticCluster) mItemToCluster.get(clusterItem)).items.remove(
                                    clusterItem.item);
                        }
                    }
                    mDistanceToCluster.put(clusterItem, distance);
                    cluster.items.add(clusterItem.item);
                    mItemToCluster.put(clusterItem, cluster);
                }
                // Every item found is marked visited, including ones that stayed with a closer
                // cluster, so none of them becomes a centre later.
                visitedCandidates.addAll(clusterItems);
            }
        }
        return new HashSet(results);
    }
    /**
     * Squared Euclidean distance in projected units; skipping the square root keeps comparisons in
     * the same order at lower cost.
     */
    private static double distanceSquared(Point a, Point b) {
        return (a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y);
    }
    /**
     * Builds a square of side span centred on p, for example p at (0.5, 0.5) with span 0.1 gives x
     * and y from 0.45 to 0.55.
     */
    private static Bounds createBoundsFromSpan(Point p, double span) {
        double halfSpan = span / 2;
        return new Bounds(
                p.x - halfSpan, p.x + halfSpan, p.y - halfSpan, p.y + halfSpan);
    }


}
