/*
 * Handles two map callbacks for a MapFragment. A click on the map deselects the current POI: if
 * the selected POI has a tagged marker in the cluster renderer, that marker's icon is redrawn on
 * the plain background, and markerState is then cleared. Once the map has loaded, an optional
 * ground overlay is added, POIs are fetched in the background and passed to a CallbackDispatcher
 * built with the view model and the map categories, and any POIs filtered before loading are
 * drawn. Each access to viewModel, map or mapCategories throws if the fragment has not set it yet.
 */
package app.maps.ui;

import android.content.Context;

import app.adapter.TaggedDelegate;
import app.callbacks.CallbackDispatcher;
import app.events.UiEvent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.cysanix.hampshire.R;
import com.cysanix.maps.core.data.models.MapOverlayConfig;
import com.cysanix.maps.core.data.models.Poi;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

import markers.MarkerBitmaps;

import poi.PoiService;

public final class MapEventsListener implements GoogleMap.OnMapLoadedCallback, GoogleMap.OnMapClickListener {
    public final MapFragment fragment;

    public MapEventsListener(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        int i = MapFragment.defaultIndex;
        MapFragment mapFragment = fragment;
        Intrinsics.checkNotNullParameter(mapFragment, "this$0");
        // markers maps a POI to its drawn Marker; the lookup key is the POI currently held in
        // markerState.
        HashMap map1 = mapFragment.getMapClusterRenderer().markers;
        MapViewModel viewModel = mapFragment.viewModel;
        if (viewModel != null) {
            Marker marker2 = (Marker)map1.get(viewModel.markerState.getValue());
            // Only a marker that exists and carries a tag gets its icon redrawn; otherwise the
            // icon is left untouched.
            if (marker2 != null && marker2.getTag() != null) {
                HashMap map2 = mapFragment.getMapClusterRenderer().markers;
                MapViewModel viewModel2 = mapFragment.viewModel;
                if (viewModel2 != null) {
                    // The marker is looked up again from fresh reads of the renderer and view
                    // model before its icon changes.
                    Marker marker3 = (Marker)map2.get(viewModel2.markerState.getValue());
                    if (marker3 != null) {
                        Context requireContext = mapFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        MapViewModel viewModel3 = mapFragment.viewModel;
                        if (viewModel3 != null) {
                            // The icon is rebuilt from ic_maps_marker_background for the selected
                            // POI taken from markerState.
                            marker3.setIcon(BitmapDescriptorFactory.fromBitmap(MarkerBitmaps.createMarkerBitmap(requireContext, R.drawable.ic_maps_marker_background, (Poi)viewModel3.markerState.getValue())));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            // markerState is cleared on every click, whether or not a marker was found, so no POI
            // stays selected.
            viewModel.markerState.setValue(null);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public final void onMapLoaded() {
        int i = MapFragment.defaultIndex;
        MapFragment mapFragment = fragment;
        Intrinsics.checkNotNullParameter(mapFragment, "this$0");
        MapOverlayConfig mapOverlayConfig = mapFragment.getMapContainer().mapOverlayConfig;
        // The overlay is skipped when there is no config or its resource id is 0.
        if (mapOverlayConfig != null && mapOverlayConfig.getOverlayResource() != 0) {
            GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions();
            groundOverlayOptions.image(BitmapDescriptorFactory.fromResource(mapOverlayConfig.getOverlayResource()));
            // The image is anchored at the configured latitude and longitude with the configured
            // width in meters, then rotated by the configured bearing.
            groundOverlayOptions.position(new LatLng(mapOverlayConfig.getLatitude(), mapOverlayConfig.getLongitude()), mapOverlayConfig.getWidth());
            groundOverlayOptions.bearing(mapOverlayConfig.getBearing());
            GoogleMap googleMap = mapFragment.map;
            if (googleMap != null) {
                googleMap.addGroundOverlay(groundOverlayOptions);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
        }
        MapViewModel viewModel = mapFragment.viewModel;
        if (viewModel != null) {
            String poiPath = mapFragment.getMapContainer().getMapConfig().getPoiPath();
            ArrayList arrayList = mapFragment.getMapContainer().mapCategories;
            // mapCategories must be set before the map finishes loading, or this throws.
            if (arrayList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapCategories");
                throw null;
            }
            Intrinsics.checkNotNullParameter(poiPath, "path");
            TaggedDelegate mapsRepo = viewModel.mapsRepo;
            mapsRepo.getClass();
            // fetchPois runs on ioScheduler and its result is delivered on mainScheduler; errors
            // are only logged, so a failed fetch leaves the map without new POIs.
            Disposable disposable = ((PoiService)mapsRepo.delegate).fetchPois(poiPath).subscribeOn(viewModel.ioScheduler).observeOn(viewModel.mainScheduler).subscribe(new CallbackDispatcher(1, viewModel, arrayList), throwable -> Logger.error(throwable));
            // Kept in disposables so onCleared cancels the fetch together with the view model.
            viewModel.disposables.add(disposable);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        MapViewModel viewModel2 = mapFragment.viewModel;
        if (viewModel2 != null) {
            // Draws POIs filtered before the map finished loading; content is read directly rather
            // than through consumeContent.
            UiEvent uiEvent = (UiEvent)viewModel2.filteredPois.getValue();
            if (uiEvent != null) {
                mapFragment.updateClusterItems((List)uiEvent.content);
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
