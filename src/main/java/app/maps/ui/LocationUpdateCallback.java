/*
 * Passes each location update from Play services into the map view model, where mapOverlay
 * receives it wrapped in a UiEvent.
 */
package app.maps.ui;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import app.events.UiEvent;

import kotlin.jvm.internal.Intrinsics;

public final class LocationUpdateCallback extends LocationCallback {
    public final MapContainerFragment fragment;

    public LocationUpdateCallback(MapContainerFragment mapContainerFragment) {
        super();
        this.fragment = mapContainerFragment;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        MapViewModel viewModel = fragment.viewModel;
        // Throws when the fragment's viewModel has not been set yet.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // A null result clears mapOverlay rather than posting an empty event.
        viewModel.mapOverlay.setValue(locationResult != null ? new UiEvent(locationResult) : null);
    }
}
