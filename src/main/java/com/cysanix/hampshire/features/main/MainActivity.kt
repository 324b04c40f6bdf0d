package com.cysanix.hampshire.features.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding.ActivityMainBinding
import app.events3.NavigationEvent
import app.events3.ShowTabEvent
import app.events3.WebLinkEvent
import app.home.HomeFragment
import app.main.handlers.InjectedActivity
import app.main.handlers.MainActivityDelegate
import app.main.handlers.MainEventHandler
import app.navigation.ScreenEvent
import app.ui3.ChangeHandler
import app.web.WebBrowserActivity
import com.cysanix.hampshire.R
import poll.BridgeEvents

/**
 * The shell: bottom tabs (Home, Fixtures, Watch, Tickets, Menu) over one container, overlay_content,
 * whose fragment is tagged "CurrentFragment"; routes the events screens post.
 */
class MainActivity : InjectedActivity(0) {

    private val viewModel: MainActivityViewModel by viewModels()
    private lateinit var binding: ActivityMainBinding

    // Set while a tab is selected from code, so the selection listener shows nothing twice.
    @JvmField
    var ignoreNavigation = false

    fun binding(): ActivityMainBinding = binding

    fun mainViewModel(): MainActivityViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val delegate = MainActivityDelegate(this)
        binding.bottomNavigation.setOnItemSelectedListener(delegate)
        binding.bottomNavigation.setOnItemReselectedListener(delegate)
        BridgeEvents.eventHandler = MainEventHandler(this)
        viewModel.navigation.observe(this, ChangeHandler(this, 2))
        viewModel.screens.observe(this) { uiEvent -> (uiEvent?.consumeContent() as? ShowTabEvent)?.let { showTab(it) } }
        if (savedInstanceState == null) {
            supportFragmentManager.showFragment(HomeFragment(), false)
        }
    }

    /** A tab event selects its bottom tab (the tab listener shows its screen); other tabs are left alone. */
    private fun showTab(event: ShowTabEvent) {
        when (event) {
            ShowTabEvent.TAB_1, ShowTabEvent.TAB_3, ShowTabEvent.TAB_7, ShowTabEvent.TAB_8, ShowTabEvent.FIXTURES ->
                binding.bottomNavigation.selectedItemId = R.id.nav_fixtures
            ShowTabEvent.TAB_5, ShowTabEvent.NEWS, ShowTabEvent.VIDEO -> binding.bottomNavigation.selectedItemId = R.id.nav_watch
            ShowTabEvent.TICKETS -> binding.bottomNavigation.selectedItemId = R.id.nav_tickets
        }
    }

    fun navigate(event: NavigationEvent) {
        when (event) {
            is WebLinkEvent -> startActivity(WebBrowserActivity.createIntent(this, event.url))
        }
    }

    fun handleScreenEvent(event: ScreenEvent) {
        when (event) {
            is ScreenEvent.OpenWebLink -> startActivity(WebBrowserActivity.createIntent(this, event.webLink))
            else -> Unit
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun showFragment(fragmentManager: FragmentManager, fragment: Fragment, addToBackStack: Boolean) {
            val transaction = fragmentManager.beginTransaction()
                .replace(R.id.overlay_content, fragment, "CurrentFragment")
            if (addToBackStack) transaction.addToBackStack(null)
            transaction.commit()
        }
    }
}

fun FragmentManager.showFragment(fragment: Fragment, addToBackStack: Boolean) =
    MainActivity.showFragment(this, fragment, addToBackStack)
