/*
 * Shows a paged, pull-to-refresh list of articles for one category, with its title and back-button
 * flag taken from the fragment arguments. onCreate starts the first-page load and sets the
 * tracking screen name. onViewCreated wires the list, its spacing, scroll-to-load-more and
 * refresh, then observes the view model's state and one-off events for as long as the view lives.
 * Instances should come from newInstance, because the lazy argument readers expect its keys and
 * the title read throws without them.
 */
package app.flow.error

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.article2.FeedAdapter
import app.events.FragmentViewBindingDelegate
import app.events.UiEventObserver
import app.callbacks.CallbackDispatcher
import app.ui.binding2.SwipeRefreshBinding
import app.ui3.UiUtils
import about.BaseFragment
import com.incrowd.icutils.utils.lifecycleDisposable
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.articles.BridgeArticlesViewModel
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper
import io.reactivex.disposables.CompositeDisposable
import actionbar.setupActionBar
import androidx.lifecycle.Observer
import app.lambdas.TaggedLambda
import app.util3.Utils2
import recyclerlayout.ItemInsets
import recyclerlayout.SpacingDecoration

internal class BridgeArticlesFragment : BaseFragment(R.layout.fragment_bridge_articles, 1) {
    val binding: SwipeRefreshBinding by FragmentViewBindingDelegate(
        this,
        ArticlesBindingFunction
    )

    val viewModel: BridgeArticlesViewModel by viewModels()

    /**
     * Starts with an empty screen name, which onCreate replaces with the title once the arguments
     * can be read.
     */
    private val trackingHelper: ScreenTrackingHelper = ScreenTrackingHelper(
        this.lifecycle,
        TrackingEvent.Screen.Data("")
    )

    private val disposables: CompositeDisposable by lifecycleDisposable(this)

    /**
     * Arguments are read on first use; a missing screen name makes requireNotNull throw
     * IllegalArgumentException.
     */
    val title: Any? by lazy(ArgumentReader(this, 1))

    /**
     * Holds the category id, which may be null, and is passed as the load's category. The client
     * id itself comes from a string resource.
     */
    @JvmField val clientId = lazy(ArgumentReader(this, 0))

    /**
     * Defaults to false, so a fragment without this argument shows no back button.
     */
    private val showBackButton: Any? by lazy(ArgumentReader(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = this.viewModel
        val bridgeClientId: String = this.getString(R.string.bridge_client_id)
        // onCreate runs once per fragment instance, so rebuilding the view after back navigation
        // does not start another page-0 load.
        viewModel.loadArticles(bridgeClientId, this.clientId.value as String?, 0, true)
        // Locks the helper while reading, copying and replacing screenData, so this update does
        // not interleave with other code that locks the same helper.
        synchronized(this.trackingHelper) {
            this.trackingHelper.screenData =
                TrackingDataUpdater(this)
                    .invoke(this.trackingHelper.screenData) as TrackingEvent.Screen.Data

        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar and back-button setting are applied again whenever
        // the fragment returns to the foreground.
        setupActionBar(
            this.requireActivity(),
            showToolbar = true,
            showBackButton = this.showBackButton as Boolean
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter: FeedAdapter = FeedAdapter()
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this.getContext())
        // One listener instance serves both scrolling and pull-to-refresh, so any paging state it
        // keeps is shared by the two.
        val loadMoreListener = EndlessScrollListener(layoutManager, this)
        this.binding.subtitleView.setText(this.title as String)
        val recyclerView = this.binding.recyclerView

        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(layoutManager)
        // Change animations are turned off so items are not cross-faded each time the list is
        // resubmitted for a new state.
        val itemAnimator = recyclerView.getItemAnimator()
        (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)

        val spacingH = UiUtils.dpToPx(16)
        val spacingV = UiUtils.dpToPx(16)
        val firstTopPx = UiUtils.dpToPx(16)
        val insets = ItemInsets(spacingH, spacingV, firstTopPx, 8)
        val lastBottomPx = 0
        val bottomGapPx = UiUtils.dpToPx(64)
        val decoration = SpacingDecoration(
            null, insets,
            lastBottomPx,
            bottomGapPx, 17
        )

        // An index of -1 appends this decoration after any decorations already added.
        recyclerView.addItemDecoration(
            decoration,
            -1
        )
        recyclerView.addOnScrollListener(
            loadMoreListener
        )
        this.binding.swipeRefreshLayout.setOnRefreshListener(
            CallbackDispatcher(
                6,
                this,
                loadMoreListener
            )
        )

        val state = this.viewModel.state
        val stateOwner = this.getViewLifecycleOwner()

        // For each state, the refresh spinner follows the loading status, titleView is shown only
        // when the articles are in error, and the whole item list is rebuilt.
        state.observe(stateOwner, Observer { viewState ->
            this.binding.swipeRefreshLayout.isRefreshing = Utils2.isLoading(viewState.articles)
            UiUtils.setViewVisible(this.binding.titleView, Utils2.isError(viewState.articles))
            adapter.submitList(TaggedLambda(17, viewState, this).buildItems())
        })

        val events = this.viewModel.event
        val eventOwner = this.getViewLifecycleOwner()

        // Bound to the view lifecycle owner, so the snackbar handler stops when the view and its
        // binding are destroyed.
        events.observe(
            eventOwner,
            UiEventObserver(ArticleEventHandler(this, 0))
        )
    }

    companion object {
        /** Read back by ArgumentReader: 0 category id, 1 screen name, 2 back button. */
        fun newInstance(categoryId: String, title: String, showBackButton: Boolean) = BridgeArticlesFragment().apply {
            arguments = Bundle().apply {
                putString("CATEGORY_ID_KEY", categoryId)
                putString("SCREEN_NAME_KEY", title)
                putBoolean("SHOW_BACK_BUTTON", showBackButton)
            }
        }
    }
}
