/*
 * Hosts an AuthFragment that runs the authentication flow passed in the intent, and acts as that
 * fragment's ProfileView. onCreate inflates the layout, shows or hides the toolbar from a boolean
 * resource, and then either reuses a fragment already in the container or builds a new one from
 * the flow, with a UserAuthErrorAction as the reauth callback. Most view callbacks do nothing,
 * while hideLoading and showMessage only change the toolbar title. Back presses reach the default
 * handling only while the fragment reports no profile.
 */
package com.cysanix.ticketing.ui.auth

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import auth.ui.AuthFragment
import auth.ui.ProfileFlowEvent
import auth.ui.ProfileView
import com.cysanix.hampshire.R
import app.ticketing.UserAuthErrorAction

class TicketingAuthActivity : AppCompatActivity(), ProfileView {

    /**
     * Requires "AuthFlow" to hold a ProfileFlowEvent, otherwise the cast throws; first read
     * happens in onCreate.
     */
    private val authFlow: ProfileFlowEvent by lazy { intent.getSerializableExtra("AuthFlow") as ProfileFlowEvent }
    /**
     * Assigned on both onCreate paths before any back press can read it.
     */
    private lateinit var authFragment: AuthFragment

    /**
     * These views are looked up by id on each access, so they work only after setContentView.
     */
    private val ic_ticketing_toolbar_title: TextView get() = findViewById(R.id.ic_ticketing_toolbar_title)
    private val ic_ticketing_toolbar: Toolbar get() = findViewById(R.id.ic_ticketing_toolbar)
    private val toolbar_layout: View get() = findViewById(R.id.toolbar_layout)

    override fun showLoading() {
        // no-op
    }

    override fun hideLoading() {
        // Switches the title to sign-up when loading ends; showMessage sets it back to sign-in.
        ic_ticketing_toolbar_title.text = getString(R.string.sign_up)
    }

    override fun showError(it: String) {
        // no-op
    }

    override fun hasProfile(): Boolean = throw NullPointerException()

    override fun showMessage(it: String) {
        ic_ticketing_toolbar_title.text = getString(R.string.sign_in)
    }

    override fun onSignedIn() {
        // no-op
    }

    override fun onProfileIncomplete() {
        // no-op
    }

    override fun onBackPressed() {
        // While the fragment holds a profile, the back press is ignored and the user stays on this
        // screen.
        if (!authFragment.hasProfile()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticketing_auth)
        setSupportActionBar(ic_ticketing_toolbar)

        toolbar_layout.visibility = if (resources.getBoolean(R.bool.ic_ticketing_show_auth_activity_toolbar)) View.VISIBLE else View.GONE
        ic_ticketing_toolbar_title.text = getString(R.string.sign_in)

        // A recreated activity keeps the restored flow and its screen; only the callback is set again.
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as? AuthFragment)?.let {
            it.onReauthRequired = UserAuthErrorAction(this)
            authFragment = it
            return
        }
        // First launch builds the fragment, which is the first read of the lazy authFlow, so a
        // missing or wrong extra throws here.
        authFragment = AuthFragment.newInstance(
                authFlow,
                onComplete = null,
                onReauthRequired = UserAuthErrorAction(this))

        // replace leaves exactly one fragment in the container, the one onBackPressed queries.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, authFragment)
                .commit()
    }
}
