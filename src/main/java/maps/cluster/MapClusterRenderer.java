package maps.cluster;

import com.google.android.gms.maps.model.Marker;
import com.cysanix.maps.core.data.models.Poi;

import java.util.HashMap;

/**
 * Shared between the map screens and PoiClusterRenderer: the marker last drawn for each POI.
 */
public final class MapClusterRenderer {
    public final HashMap<Poi, Marker> markers = new HashMap<>();
}
