/*
 * Stores SingleItemCluster items by point in a quadtree, so a rectangular query need not scan them
 * all. A node is either a leaf, whose item list is created on first add, or an inner node with
 * four children and a null item list. add routes each item by comparing against the node's
 * midpoint and splits an overfull leaf, re-adding its items through item.point. search skips nodes
 * whose bounds miss the query and takes whole leaves that lie inside it. Elsewhere it tests points
 * one by one.
 */
package geo.quadtree;

import java.util.ArrayList;

import bounds.Bounds;

import cluster.SingleItemCluster;

import geometry.Point;

public final class QuadTree {
    public final Bounds bounds;
    public final int depth;
    public ArrayList<SingleItemCluster> items;
    public ArrayList<QuadTree> nodes = null;

    /**
     * The argument order is minX, maxX, minY, maxY, not x-then-y pairs.
     */
    public QuadTree(double minX, double maxX, double minY, double maxY, int depth) {
        this(new Bounds(minX, maxX, minY, maxY), depth);
    }

    // A leaf holding more than 50 items is split into four quadrants, down to depth 40.
    public final void add(double x, double y, SingleItemCluster item) {
        ArrayList<QuadTree> arrayList = this.nodes;
        Bounds bounds = this.bounds;
        if (arrayList != null) {
            double midY = bounds.midY;
            double midX = bounds.midX;
            // A point on a midline goes to the higher side: in bounds 0 to 10, x = 5 is not below
            // midX 5, so it lands in child 1 or 3.
            if (y < midY) {
                if (x < midX) {
                    arrayList.get(0).add(x, y, item);
                } else {
                    arrayList.get(1).add(x, y, item);
                }
            } else if (x < midX) {
                arrayList.get(2).add(x, y, item);
            } else {
                arrayList.get(3).add(x, y, item);
            }
            return;
        }
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.add(item);
        // The 51st item triggers the split. The passed x and y should equal item.point, since
        // re-insertion below routes by item.point.
        if (this.items.size() > 50 && this.depth < 40) {
            ArrayList<QuadTree> children = new ArrayList<>(4);
            this.nodes = children;
            int childDepth = this.depth + 1;
            children.add(new QuadTree(bounds.minX, bounds.midX, bounds.minY, bounds.midY, childDepth));
            this.nodes.add(new QuadTree(bounds.midX, bounds.maxX, bounds.minY, bounds.midY, childDepth));
            this.nodes.add(new QuadTree(bounds.minX, bounds.midX, bounds.midY, bounds.maxY, childDepth));
            this.nodes.add(new QuadTree(bounds.midX, bounds.maxX, bounds.midY, bounds.maxY, childDepth));
            ArrayList<SingleItemCluster> oldItems = this.items;
            // Cleared so the node counts as inner. The recursive add calls route into children
            // because nodes is already set, and a child can split again if the items crowd into
            // it.
            this.items = null;
            for (SingleItemCluster next : oldItems) {
                Point point = next.point;
                add(point.x, point.y, next);
            }
        }
    }

    public final void search(Bounds range, ArrayList results) {
        Bounds bounds = this.bounds;
        // Edges are strict here: a node spanning x 0 to 10 is skipped for a range starting at x
        // 10.
        if (!(range.minX < bounds.maxX && bounds.minX < range.maxX && range.minY < bounds.maxY && bounds.minY < range.maxY)) {
            return;
        }
        ArrayList<QuadTree> nodes = this.nodes;
        if (nodes != null) {
            for (QuadTree node : nodes) {
                node.search(range, results);
            }
        } else {
            ArrayList<SingleItemCluster> items = this.items;
            if (items != null) {
                if (bounds.minX >= range.minX && bounds.maxX <= range.maxX && bounds.minY >= range.minY && bounds.maxY <= range.maxY) {
                    // A leaf fully inside the range is copied without per-point checks.
                    results.addAll(items);
                } else {
                    for (SingleItemCluster item : items) {
                        Point point = item.point;
                        // Point tests are inclusive, unlike the node overlap test above.
                        if (range.minX <= point.x && point.x <= range.maxX && range.minY <= point.y && point.y <= range.maxY) {
                            results.add(item);
                        }
                    }
                }
            }
        }
    }

    public QuadTree(Bounds bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }
}
