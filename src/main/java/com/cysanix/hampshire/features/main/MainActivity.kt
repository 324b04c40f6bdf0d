/*
 * Hosts the bottom navigation and a single fragment container, and turns events into screens.
 * MainActivityViewModel splits the shared event stream: navigation events are observed through
 * ChangeHandler, and ParamEvents go to showScreen. Pushes waiting in App's channel are pushed back
 * into that same stream once this activity's lifecycle scope runs. Every screen swap goes through
 * showFragment, which replaces whatever sits in overlay_content and, when asked, records the swap
 * on the back stack. A fresh start shows Home without a back-stack entry, while a recreated
 * activity keeps its restored fragment.
 */
package com.cysanix.hampshire.features.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding.ActivityMainBinding
import about.AboutFragment
import androidx.core.os.bundleOf
import app.article.ArticleFragment
import app.flow.error.BridgeArticlesFragment
import app.events3.GarreMexEvent
import app.events3.ModalEvent
import app.events3.NavigationEvent
import app.events3.ParamEvent
import app.events3.SingleArticleScreenEvent
import app.events3.SquadScreenEvent
import app.events3.StandingsScreenEvent
import app.garremex.GarreMexFragment
import app.mapdialog.MapLocationDialog
import map.ui.MapFragment
import polls.PollsFragment
import squad.SquadFragment
import standings.StandingsChooserFragment
import standings.StandingsFragment
import app.events3.ShowTabEvent
import app.events3.WebLinkEvent
import app.events3.WebLinkResEvent
import app.events3.YoutubeVideoEvent
import app.home.HomeFragment
import app.main.handlers.InjectedActivity
import app.main.handlers.MainActivityDelegate
import app.main.handlers.MainEventHandler
import app.navigation.ScreenEvent
import app.ui3.ChangeHandler
import androidx.lifecycle.lifecycleScope
import app.events3.EventConstants
import com.cysanix.hampshire.App
import kotlinx.coroutines.launch
import app.web.WebBrowserActivity
import com.cysanix.hampshire.R
import com.cysanix.video2.youtube.YouTubeVideoActivity
import poll.BridgeEvents

/**
 * The shell: bottom tabs (Home, Fixtures, Watch, Tickets, Menu) over one container, overlay_content,
 * whose fragment is tagged "CurrentFragment"; routes the events screens post.
 */
class MainActivity : InjectedActivity(0) {

    /**
     * Activity-scoped, so it survives rotation and keeps its subscription to the event stream
     * until the activity finishes for good.
     */
    private val viewModel: MainActivityViewModel by viewModels()
    private lateinit var binding: ActivityMainBinding

    // Set while a tab is selected from code, so the selection listener shows nothing twice.
    @JvmField
    var ignoreNavigation = false

    /**
     * binding is lateinit, so reading it before onCreate has inflated the layout throws.
     */
    fun binding(): ActivityMainBinding = binding

    fun mainViewModel(): MainActivityViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // One delegate takes both selection and reselection of the bottom tabs.
        val delegate = MainActivityDelegate(this)
        binding.bottomNavigation.setOnItemSelectedListener(delegate)
        binding.bottomNavigation.setOnItemReselectedListener(delegate)
        // Assigned on each create, so the newest instance of this activity replaces any earlier
        // handler.
        BridgeEvents.eventHandler = MainEventHandler(this)
        viewModel.navigation.observe(this, ChangeHandler(this, 2))
        // The safe call and as? drop null values and anything that is not a ParamEvent.
        viewModel.screens.observe(this) { uiEvent -> (uiEvent?.consumeContent() as? ParamEvent)?.let { showScreen(it) } }
        // Opened pushes wait in App until this screen is up (one that started the app was opened on the splash).
        lifecycleScope.launch { for (event in (application as App).pushScreens) EventConstants.events.onNext(event) }
        // Only on a fresh start: after recreation the fragment manager restores the current
        // screen, and adding Home again would replace it.
        if (savedInstanceState == null) {
            supportFragmentManager.showFragment(HomeFragment(), false)
        }
    }

    /** A tab event selects its bottom tab (the tab listener shows its screen) or opens its screen; screen events open theirs. */
    private fun showScreen(event: ParamEvent) {
        val nav = binding.bottomNavigation
        // Tickets, Watch and Fixtures return early after setting selectedItemId, so this method
        // adds nothing to the back stack for them. Twitter also returns, leaving the container for
        // a browser activity.
        val screen: Fragment = when (event) {
            ShowTabEvent.TAB_1, ShowTabEvent.ABOUT -> AboutFragment()
            ShowTabEvent.TAB_5, ShowTabEvent.MAP -> MapFragment()
            ShowTabEvent.TAB_8, ShowTabEvent.TABLES -> StandingsChooserFragment()
            ShowTabEvent.TAB_3, ShowTabEvent.TICKETS -> return run { nav.selectedItemId = R.id.nav_tickets }
            ShowTabEvent.TAB_7, ShowTabEvent.VIDEO -> return run { nav.selectedItemId = R.id.nav_watch }
            ShowTabEvent.NEWS -> BridgeArticlesFragment.newInstance(getString(R.string.news_category_id), getString(R.string.menu_item_news), true)
            ShowTabEvent.TWITTER -> return run { startActivity(WebBrowserActivity.createIntent(this, getString(R.string.twitter_url))) }
            ShowTabEvent.FIXTURES -> return run { nav.selectedItemId = R.id.nav_fixtures }
            is StandingsScreenEvent -> StandingsFragment().apply {
                // Copied into an ArrayList so bundleOf can store the list as a Serializable.
                arguments = bundleOf("SELECTED_COMP_ID" to event.compId, "COMP_IDS" to ArrayList(event.competitions as List<Int>))
            }
            is GarreMexEvent -> GarreMexFragment().apply { arguments = bundleOf("FIXTURE_ID_KEY" to event.matchId) }
            is SquadScreenEvent -> SquadFragment().apply { arguments = bundleOf("teamId" to event.teamId) }
            is SingleArticleScreenEvent -> ArticleFragment().apply { arguments = bundleOf("ARTICLE_ID_KEY" to event.articleId) }
            else -> return
        }
        // Overlay screens go on the back stack, so Back returns to the screen they replaced.
        supportFragmentManager.showFragment(screen, true)
    }

    /**
     * Links and YouTube videos start new activities, and modal events open the location dialog,
     * the polls screen or the shop page. Any other NavigationEvent matches no branch and does
     * nothing.
     */
    fun navigate(event: NavigationEvent) {
        when (event) {
            is WebLinkEvent -> startActivity(WebBrowserActivity.createIntent(this, event.url))
            is WebLinkResEvent -> startActivity(WebBrowserActivity.createIntent(this, getString(R.string.filmily_url)))
            is YoutubeVideoEvent -> startActivity(Intent(this, YouTubeVideoActivity::class.java).putExtra("VIDEO_ID_KEY", event.sourceSystemId))
            // The dialog is shown under its class name as its fragment tag.
            ModalEvent.LOCATION_PERMISSION -> MapLocationDialog().show(supportFragmentManager, MapLocationDialog::class.java.name)
            ModalEvent.POLLS -> supportFragmentManager.showFragment(PollsFragment(), true)
            ModalEvent.SHOP -> startActivity(WebBrowserActivity.createIntent(this, getString(R.string.shop_url)))
        }
    }

    /**
     * Only OpenWebLink is acted on; every other ScreenEvent falls to the else branch and is
     * ignored.
     */
    fun handleScreenEvent(event: ScreenEvent) {
        when (event) {
            is ScreenEvent.OpenWebLink -> startActivity(WebBrowserActivity.createIntent(this, event.webLink))
            else -> Unit
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * JvmStatic lets Java callers reach it without the companion. replace removes the fragment
         * currently in overlay_content, so the container only ever holds one screen under the
         * "CurrentFragment" tag.
         */
        @JvmStatic
        fun showFragment(fragmentManager: FragmentManager, fragment: Fragment, addToBackStack: Boolean) {
            val transaction = fragmentManager.beginTransaction()
                .replace(R.id.overlay_content, fragment, "CurrentFragment")
            // Without a back-stack entry, Back cannot return to the replaced screen. Home is shown
            // this way, so Back from Home leaves the activity.
            if (addToBackStack) transaction.addToBackStack(null)
            // commit is asynchronous: the fragment attaches on a later main-thread pass, and
            // committing after the activity has saved its state throws.
            transaction.commit()
        }
    }
}

/**
 * Extension form, so call sites read supportFragmentManager.showFragment(fragment,
 * addToBackStack).
 */
fun FragmentManager.showFragment(fragment: Fragment, addToBackStack: Boolean) =
    MainActivity.showFragment(this, fragment, addToBackStack)
