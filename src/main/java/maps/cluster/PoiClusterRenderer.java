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
import com.google.maps.android.ui.RotationLayout;
import com.cysanix.hampshire.R;
import com.cysanix.maps.core.data.models.Poi;

import markers.MarkerIcons;

import app.dispatch.i_2;

import s7.d_2;

import cluster2.l_2;

/**
 * Draws POI markers and cluster icons, and records each rendered POI marker in the shared
 * MapClusterRenderer's marker map.
 */
public final class PoiClusterRenderer extends l_2 {
    public final Context context;
    public final MapClusterRenderer markerCache;

    public PoiClusterRenderer(Context context, GoogleMap googleMap, d_2 clusterManager, MapClusterRenderer markerCache) {
        super(context, googleMap, clusterManager);
        this.context = context;
        this.markerCache = markerCache;
    }

    @Override
    public final void c(s7.b_2 clusterItem, MarkerOptions markerOptions) {
        Poi poi = (Poi) clusterItem;
        this.markerCache.getClass();
        Context context = this.context;
        // Without a context no icon is set and the options are left as they came in.
        if (context != null) {
            // An anchor of (0.5, 1.0) puts the bitmap's bottom centre on the coordinate, so a
            // pin-shaped icon points at the location.
            markerOptions.anchor(0.5f, 1.0f);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(MarkerIcons.markerBitmap(context, R.drawable.ic_maps_marker_background, poi)));
        }
    }

    @Override
    public final void d(s7.a cluster, MarkerOptions markerOptions) {
        super.d(cluster, markerOptions);
        this.markerCache.getClass();
        Context context = this.context;
        if (context != null) {
            String size = String.valueOf(cluster.getSize());
            // The count text goes into the custom cluster layout, not into the generator's
            // built-in text view.
            View view = LayoutInflater.from(context).inflate(R.layout.ic_maps_default_map_cluster, null, false);
            TextView textView = (TextView) view.findViewById(R.id.map_cluster_text);
            if (textView != null) {
                textView.setText(size);
            }
            y7.b_2 clusterIconGenerator = new y7.b_2(context);
            Object lock = i_2.a;
            clusterIconGenerator.b(r2.c_2.b(context, R.drawable.ic_maps_cluster_background));
            RotationLayout rotationLayout = clusterIconGenerator.b;
            // Order matters: the background is set first, then the layout's children are replaced
            // by the inflated view, and only then is amu_text looked up in the new content.
            rotationLayout.removeAllViews();
            rotationLayout.addView(view);
            View amuTextView = rotationLayout.findViewById(R.id.amu_text);
            // If the inflated layout has no amu_text view, null is stored instead of a failed
            // cast.
            clusterIconGenerator.c = amuTextView instanceof TextView ? (TextView) amuTextView : null;
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.a()));
        }
    }

    @Override
    public final void e(s7.b_2 clusterItem, Marker marker) {
        Poi poi = (Poi) clusterItem;
        MapClusterRenderer mapClusterRenderer = this.markerCache;
        mapClusterRenderer.getClass();
        marker.setTag("magic_number");
        // Keyed by POI, so the shared map can look up the current marker for a POI.
        mapClusterRenderer.markers.put(poi, marker);
    }

    @Override
    public final boolean f(s7.a cluster) {
        this.markerCache.getClass();
        // This fallback of 3 applies only when there is no context or resources. Otherwise the
        // ic_maps_cluster_size resource replaces it. With a value of 5, a group of 4 draws as
        // single markers and a group of 5 as one cluster. A null cluster never clusters.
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
