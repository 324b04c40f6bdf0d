/*
 * Draws map points of interest with custom icons through the clustering library's
 * DefaultClusterRenderer. Single items get a bitmap built by MarkerBitmaps, and clusters get an
 * icon showing their item count. Each rendered item marker is tagged and recorded in the shared
 * markerCache.markers, keyed by its Poi. A resource integer sets the size at which a group is
 * drawn as a cluster.
 */
package maps.cluster;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.cysanix.hampshire.R;
import com.cysanix.maps.core.data.models.Poi;

import androidx.core.content.ContextCompat;

import markers.MarkerBitmaps;

public final class PoiClusterRenderer extends DefaultClusterRenderer<Poi> {
    public final Context context;
    public final MapClusterRenderer markerCache;

    public PoiClusterRenderer(Context context, GoogleMap googleMap, ClusterManager<Poi> clusterManager, MapClusterRenderer markerCache) {
        super(context, googleMap, clusterManager);
        this.context = context;
        this.markerCache = markerCache;
    }

    @Override
    public final void onBeforeClusterItemRendered(Poi poi, MarkerOptions markerOptions) {
        this.markerCache.getClass();
        Context context = this.context;
        if (context != null) {
            // Anchor (0.5, 1.0) puts the bitmap's bottom centre on the point's position. With a
            // null context the options are left untouched and keep the map's default marker.
            markerOptions.anchor(0.5f, 1.0f);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(MarkerBitmaps.createMarkerBitmap(context, R.drawable.ic_maps_marker_background, poi)));
        }
    }

    @Override
    public final void onBeforeClusterRendered(Cluster<Poi> cluster, MarkerOptions markerOptions) {
        // The super call runs first, so a cluster still has the library's own icon when context is
        // null; otherwise that icon is replaced below.
        super.onBeforeClusterRendered(cluster, markerOptions);
        this.markerCache.getClass();
        Context context = this.context;
        if (context != null) {
            String size = String.valueOf(cluster.getSize());
            View view = LayoutInflater.from(context).inflate(R.layout.ic_maps_default_map_cluster, null, false);
            TextView textView = (TextView) view.findViewById(R.id.map_cluster_text);
            // If the layout has no map_cluster_text view, the count is not shown, but the icon is
            // still built.
            if (textView != null) {
                textView.setText(size);
            }
            IconGenerator clusterIconGenerator = new IconGenerator(context);
            clusterIconGenerator.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_maps_cluster_background));
            // Order matters: the background is set first, then the generator's content is replaced
            // by the inflated view, which also looks up amu_text in the new content.
            clusterIconGenerator.setContentView(view);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon()));
        }
    }

    @Override
    public final void onClusterItemRendered(Poi poi, Marker marker) {
        MapClusterRenderer mapClusterRenderer = this.markerCache;
        mapClusterRenderer.getClass();
        // Every item marker gets the same constant string tag, and the marker itself is stored
        // under its Poi so it can be looked up by item later.
        marker.setTag("magic_number");
        mapClusterRenderer.markers.put(poi, marker);
    }

    @Override
    public final boolean shouldRenderAsCluster(Cluster<Poi> cluster) {
        this.markerCache.getClass();
        // This fallback threshold is used only when context or its resources are null. With a
        // threshold of 3, a group of 2 draws as separate markers and a group of 3 as a cluster. A
        // null cluster is never drawn as one.
        int minClusterSize = 3;
        if (cluster != null) {
            int size = cluster.getSize();
            Context context = this.context;
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    minClusterSize = resources.getInteger(R.integer.ic_maps_cluster_size);
                }
            }
            if (size >= minClusterSize) {
                return true;
            }
        }
        return false;
    }
}
