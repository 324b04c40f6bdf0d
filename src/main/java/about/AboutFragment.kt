/*
 * Shows the about screen: it fills the version and year from the view model, sets the app bar on
 * every resume, and wires seven rows to open other activities. Six rows open WebViewActivity with
 * a title and URL read from string resources, and the subscribe row opens SubscriptionActivity
 * with no extras. Every click goes through launchActivity on the parent fragment manager with the
 * same container, the clear-top and clear-task flags, and back stack settings. Screen tracking is
 * registered once per instance, at construction.
 */
package about

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.binding.viewBinding
import app.ui.binding2.FragmentAboutBinding
import app.ui2.BaseFragment
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.about.AboutFragmentViewModel
import com.cysanix.tracker2.models.TrackingEvent
import dagger.hilt.android.AndroidEntryPoint
import tracking.trackScreen

@AndroidEntryPoint
class AboutFragment : BaseFragment(R.layout.fragment_about) {

    /**
     * Read only from onViewCreated and its click listeners, after the layout given to the
     * BaseFragment constructor has been inflated.
     */
    private val binding: FragmentAboutBinding by viewBinding(FragmentAboutBinding::bind)
    /**
     * viewModels() with no arguments scopes the view model to this fragment, so it survives
     * configuration changes but not removal of the fragment.
     */
    val viewModel: AboutFragmentViewModel by viewModels()

    companion object {}

    /**
     * Runs when the instance is constructed, before any lifecycle callback, so a fragment instance
     * recreated by the system registers the screen again.
     */
    init {
        trackScreen(TrackingEvent.Screen.Data("About"))
    }

    override fun onResume() {
        super.onResume()
        // Done in onResume rather than onViewCreated so the title and colour are applied again
        // each time the screen comes back into view, for example after a launched activity is
        // closed.
        requireActivity().setAppBar(
            getString(R.string.about_screen_title),
            R.color.colorPrimary,
            true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.version.text = viewModel.version
        // currentYear is converted with toString because the text field needs a CharSequence
        // rather than a number.
        binding.releaseYear.text = viewModel.currentYear.toString()

        // The title and URL are resolved from resources at click time and packed by
        // WebViewActivity.callingBundle into the extras for the launched activity.
        binding.privacy.setOnClickListener {
            parentFragmentManager.launchActivity(
                activityClass = WebViewActivity::class.java,
                extras = WebViewActivity.callingBundle(
                    title = getString(R.string.about_privacy_title),
                    url = getString(R.string.about_privacy_url)
                ),
                containerViewId = R.id.container,
                flags = listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_CLEAR_TASK),
                addToBackStack = true,
                shouldClearBackStack = false
            )
        }

        binding.terms.setOnClickListener {
            parentFragmentManager.launchActivity(
                activityClass = WebViewActivity::class.java,
                extras = WebViewActivity.callingBundle(
                    title = getString(R.string.about_terms_title),
                    url = getString(R.string.about_terms_url)
                ),
                containerViewId = R.id.container,
                flags = listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_CLEAR_TASK),
                addToBackStack = true,
                shouldClearBackStack = false
            )
        }

        binding.deleteData.setOnClickListener {
            parentFragmentManager.launchActivity(
                activityClass = WebViewActivity::class.java,
                extras = WebViewActivity.callingBundle(
                    title = getString(R.string.about_delete_data_title),
                    url = getString(R.string.about_delete_data_url)
                ),
                containerViewId = R.id.container,
                flags = listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_CLEAR_TASK),
                addToBackStack = true,
                shouldClearBackStack = false
            )
        }

        // The title resource here is feedback_title rather than an about_ string, while the URL
        // still comes from about_feedback_url.
        binding.getInTouch.setOnClickListener {
            parentFragmentManager.launchActivity(
                activityClass = WebViewActivity::class.java,
                extras = WebViewActivity.callingBundle(
                    title = getString(R.string.feedback_title),
                    url = getString(R.string.about_feedback_url)
                ),
                containerViewId = R.id.container,
                flags = listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_CLEAR_TASK),
                addToBackStack = true,
                shouldClearBackStack = false
            )
        }

        binding.faq.setOnClickListener {
            parentFragmentManager.launchActivity(
                activityClass = WebViewActivity::class.java,
                extras = WebViewActivity.callingBundle(
                    title = getString(R.string.faq_title),
                    url = getString(R.string.about_faq_url)
                ),
                containerViewId = R.id.container,
                flags = listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_CLEAR_TASK),
                addToBackStack = true,
                shouldClearBackStack = false
            )
        }

        // This is the only row that passes no extras, so SubscriptionActivity starts without a
        // title or URL.
        binding.subscribe.setOnClickListener {
            parentFragmentManager.launchActivity(
                activityClass = SubscriptionActivity::class.java,
                containerViewId = R.id.container,
                flags = listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_CLEAR_TASK),
                addToBackStack = true,
                shouldClearBackStack = false
            )
        }

        // Same launch settings as the other web rows, differing only in the cookies title and URL
        // resources.
        binding.cookies.setOnClickListener {
            parentFragmentManager.launchActivity(
                activityClass = WebViewActivity::class.java,
                extras = WebViewActivity.callingBundle(
                    title = getString(R.string.about_cookies_title),
                    url = getString(R.string.about_cookies_url)
                ),
                containerViewId = R.id.container,
                flags = listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_CLEAR_TASK),
                addToBackStack = true,
                shouldClearBackStack = false
            )
        }
    }
}
