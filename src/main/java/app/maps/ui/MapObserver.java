/*
 * Serves three MapFragment LiveData sources with one Observer type, the branch chosen by
 * $r8$classId. Id 0 takes a list of POIs, replaces the cluster items and then focuses the camera;
 * id 1 turns the map's my-location layer on or off; any other id treats the value as a Poi change
 * and redraws the POIs currently in filteredPois. Ids 0 and 1 read their event through
 * consumeContent, while the last branch reads content directly.
 */
package app.maps.ui;

import androidx.lifecycle.Observer;

import app.events.UiEvent;

import com.google.android.gms.maps.GoogleMap;
import com.cysanix.maps.core.data.models.Poi;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MapObserver implements Observer {
    public final int $r8$classId;
    public final MapFragment fragment;

    public MapObserver(MapFragment mapFragment, int i) {
        this.$r8$classId = i;
        this.fragment = mapFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.$r8$classId;
        MapFragment mapFragment2 = fragment;
        switch (i) {
            case 0:
                UiEvent uiEvent = (UiEvent) obj;
                int i2 = MapFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(mapFragment2, "this$0");
                if (uiEvent != null) {
                    // A null event or a null from consumeContent leaves the map unchanged.
                    List list = (List) uiEvent.consumeContent();
                    if (list != null) {
                        mapFragment2.updateClusterItems(list);
                        // The camera is focused only after the cluster items have been replaced.
                        mapFragment2.focusCamera(true, false);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                UiEvent uiEvent2 = (UiEvent) obj;
                int i3 = MapFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(mapFragment2, "this$0");
                if (uiEvent2 != null) {
                    Boolean bool = (Boolean) uiEvent2.consumeContent();
                    if (bool != null) {
                        boolean zBooleanValue = bool.booleanValue();
                        GoogleMap googleMap = mapFragment2.map;
                        if (googleMap != null) {
                            // Throws if map is not set yet; the Boolean carried by the event is
                            // applied as is.
                            googleMap.setMyLocationEnabled(zBooleanValue);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("map");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            default:
                // The Poi itself is not used; the change only triggers a redraw from the current
                // filteredPois.
                Poi poi = (Poi) obj;
                int i4 = MapFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(mapFragment2, "this$0");
                MapViewModel viewModel = mapFragment2.viewModel;
                if (viewModel != null) {
                    UiEvent uiEvent3 = (UiEvent)viewModel.filteredPois.getValue();
                    if (uiEvent3 != null) {
                        // A missing event or a null list leaves the clusters as they are.
                        List list2 = (List)uiEvent3.content;
                        if (list2 != null) {
                            mapFragment2.updateClusterItems(list2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
