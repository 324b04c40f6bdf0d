/*
 * Runs the map overlay UI, which has a category filter panel and a hideable bottom sheet for a
 * selected item. onCreate reads the categories from the arguments and gets a MapViewModel scoped
 * to the parent fragment, so its state is shared with anything else that uses that owner.
 * onViewCreated then sets up the observers, the bottom sheet, the click listeners and the category
 * list, and it pushes the categories into the view model's filter. toggleFilter hides the sheet
 * and animates the filter panel through MapAnimatorListener. setSheetState decides how far the
 * sheet opens.
 */
package app.maps

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.cysanix.hampshire.R
import com.cysanix.tracker.core.ScreenTracker
import com.cysanix.tracker2.models.TrackingEvent
import tracking.PushTracker
import app.maps.ui.MapViewModel
import app.profile.ViewModelFactory
import trackerevents.TrackedScreen
import maps.MapsModule
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MapUiFragment : Fragment() {

    /**
     * This is passed as the kind to MapAnimatorListener, which selects its filter-panel branch.
     */
    val INITIAL_MODE = 0

    lateinit var bottomSheet: BottomSheetBehavior<ConstraintLayout>
    /**
     * When this equals 3, setSheetState expands the sheet fully; any other value, including the
     * default 5, collapses it to the peek height.
     */
    @JvmField
    var peekState = 5

    lateinit var viewModel: MapViewModel

    @JvmField
    var pendingItems: MutableList<Any> = ArrayList<Any>()

    lateinit var adapter: CategoryAdapter

    lateinit var mapCategories: ArrayList<Parcelable>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument is required: without it, mapCategories stays uninitialised and the read in
        // onViewCreated throws UninitializedPropertyAccessException.
        arguments?.getParcelableArrayList<Parcelable>("mapCategories")?.let {
            mapCategories = it
        }

        // The fragment must be nested in a parent fragment, because otherwise viewModel is never
        // set and onViewCreated fails on its first access.
        parentFragment?.let {
            viewModel =
                ViewModelProviders.of(
                    it, ViewModelFactory(
                        MapsModule.mapsRepo,
                        Schedulers.io(),
                        AndroidSchedulers.mainThread()
                    )
                ).get(MapViewModel::class.java)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ic_maps_fragment_map_ui, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ScreenTracker(requireActivity(), this.lifecycle, TrackedScreen("Map"))

        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        viewModel.categoryFilter.observe(viewLifecycleOwner, ChangeObserver(this, 0))

        viewModel.markerState.observe(viewLifecycleOwner, ChangeObserver(this, 1))


        // With skipCollapsed and isHideable, a sheet that has been expanded hides instead of
        // stopping at the peek height. It starts hidden until setSheetState(true) is called.
        BottomSheetBehavior.from(requireView().findViewById<ConstraintLayout>(R.id.ic_maps_selected_panel)).apply {
            isHideable = true
            isFitToContents = true
            skipCollapsed = true
            bottomSheet = this
            peekHeight =
                resources.getDimensionPixelSize(R.dimen.ic_maps_selected_item_peek_height)
            state = BottomSheetBehavior.STATE_HIDDEN
        }

        viewModel.categoryFilter.value = mapCategories

        requireView().findViewById<FloatingActionButton>(R.id.ic_maps_filter_button)
            .setOnClickListener(FilterActionListener(this, 0))

        requireView().findViewById<ConstraintLayout>(R.id.ic_maps_filter_panel)
            .setOnClickListener(SheetClickListener(0))
        requireView().findViewById<ConstraintLayout>(R.id.ic_maps_selected_panel)
            .setOnClickListener(SheetClickListener(1))

        requireView().findViewById<FrameLayout>(R.id.ic_maps_filter_panel_fade)
            .setOnClickListener(FilterActionListener(this, 1))

        requireView().findViewById<TextView>(R.id.ic_maps_filter_reset)
            .setOnClickListener(FilterActionListener(this, 2))

        adapter = CategoryAdapter(this)

        requireView().findViewById<RecyclerView>(R.id.ic_maps_filter_recycler).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified reference is needed because inside apply, a bare adapter would resolve
            // to the RecyclerView's own property.
            adapter = this@MapUiFragment.adapter
        }
    }

    /**
     * This hides the selected-item sheet before animating, and only opening sends a tracking
     * event.
     */
    fun toggleFilter(open: Boolean) {
        setSheetState(false)
        if (open) {
            PushTracker.get().track(TrackingEvent.Structured("explore_filter", "open_filter", "", "", 0.toDouble()))
        }

        // Opening runs 0 to 1 and reveals the panel; closing runs 1 to 0 and ends with the panel
        // and backdrop GONE.
        val animator = MapAnimatorListener(this, INITIAL_MODE).run {
            if (open) createAnimator(
                0,
                1,
                this
            ) else createAnimator(1, 0, this)
        }
        animator.start()
    }

    fun setSheetState(show: Boolean) {
        if (show) {
            if (peekState == 3) bottomSheet.state =
                BottomSheetBehavior.STATE_EXPANDED else bottomSheet.state =
                BottomSheetBehavior.STATE_COLLAPSED
        } else {
            bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    companion object {
        /**
         * Builds a 250 ms float animator from start to end with accelerate-decelerate timing; the
         * caller must call start().
         */
        fun createAnimator(start: Int, end: Int, listener: MapAnimatorListener): ValueAnimator {
            return ValueAnimator.ofFloat(start.toFloat(), end.toFloat()).apply {
                duration = 250
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener(listener)
            }
        }
    }

}
