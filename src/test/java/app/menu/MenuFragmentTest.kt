package app.menu

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.events3.EventConstants
import app.events3.ModalEvent
import app.events3.ShowTabEvent
import app.events3.SingleArticleScreenEvent
import app.events3.SquadScreenEvent
import com.cysanix.hampshire.features.menu.MenuFragmentViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The menu (J25): each item posts its tab, modal or screen, with the ids of its view model. */
@RunWith(RobolectricTestRunner::class)
class MenuFragmentTest {

    @Test
    fun itemsPostTheirDestinations() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MenuFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The view model the DI would give (app/di2/ViewModelSupplier), put in the fragment's store.
        ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MenuFragmentViewModel(EventConstants.INSTANCE, 7, "travel", "hospitality", "partners") as T
        })[MenuFragmentViewModel::class.java]

        val posted = EventConstants.events.test()
        val b = fragment.binding
        listOf(b.menuFixtures, b.menuShop, b.menuSquad, b.menuTravel, b.menuPartners).forEach { it.performClick() }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(ShowTabEvent.FIXTURES, ModalEvent.SHOP, SquadScreenEvent(7),
                SingleArticleScreenEvent("travel"), SingleArticleScreenEvent("partners")),
            posted.values()
        )
        posted.dispose()
    }
}
