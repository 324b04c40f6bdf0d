/*
 * Holds the map screen state: the full POI list in categories, LiveData for the category filter,
 * filtered POIs, the selected POI, location updates and the marker selection, plus the schedulers
 * and a disposable set for background work. applyCategoryFilter derives filteredPois from
 * categories and the chosen categories, and onCleared disposes every subscription added to
 * disposables.
 */
package app.maps.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.adapter.TaggedDelegate;
import app.events.UiEvent;

import com.google.android.gms.maps.model.LatLngBounds;
import com.cysanix.maps.core.data.models.Poi;
import com.cysanix.maps.core.data.models.PoiCategory;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class MapViewModel extends ViewModel {
    /**
     * Starts empty; applyCategoryFilter reads each element as a Poi.
     */
    public List categories;
    public final MutableLiveData categoryFilter;
    public LatLngBounds bounds;
    public final Scheduler ioScheduler;
    public final Scheduler mainScheduler;
    public final TaggedDelegate mapsRepo;
    public final MutableLiveData filteredPois;
    public final MutableLiveData mapOverlay;
    public final MutableLiveData markerState;
    public final MutableLiveData selectedPoi;
    public final CompositeDisposable disposables;

    public MapViewModel(TaggedDelegate taggedDelegate, Scheduler ioScheduler, Scheduler mainScheduler) {
        super();
        Intrinsics.checkNotNullParameter(taggedDelegate, "mapsRepo");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        this.mapsRepo = taggedDelegate;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.categories = EmptyList.INSTANCE;
        this.categoryFilter = new MutableLiveData();
        this.filteredPois = new MutableLiveData();
        this.selectedPoi = new MutableLiveData();
        this.mapOverlay = new MutableLiveData();
        this.markerState = new MutableLiveData();
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final void onCleared() {
        // Disposing stops outstanding subscriptions, such as the POI fetch started when the map
        // loads, so their callbacks no longer run.
        disposables.dispose();
    }

    public final void applyCategoryFilter(List list) {
        categoryFilter.setValue(list);
        // A null filter means no filtering, so every POI in categories is published.
        if (list == null) {
            filteredPois.setValue(new UiEvent(categories));
            return;
        }
        // keep only the POIs whose category is among the selected ones
        Iterable iterable = (Iterable)categories;
        List list2 = new ArrayList();
        for (Object obj : iterable) {
            Poi poi = (Poi)obj;
            Iterable iterable2 = (Iterable)list;
            boolean z = false;
            // An empty selection matches nothing, so every POI is dropped, unlike a null filter.
            if ((iterable2 instanceof Collection) && ((Collection)iterable2).isEmpty()) {
                z = false;
            } else {
                Iterator it = iterable2.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    // Categories match by null-safe equality: with a selection of A and B, a POI
                    // in B is kept and one in C is dropped.
                    if ((Intrinsics.areEqual(poi.getCategory(), (PoiCategory)it.next()))) {
                        z = true;
                        break;
                    }
                }
            }
            if (z) {
                list2.add(obj);
            }
        }
        // The result is always a new list in a fresh UiEvent, published even when it is empty.
        filteredPois.setValue(new UiEvent(list2));
    }
}
