/*
 * Turns taps on the About screen's buttons into navigation events. Each listener is bound to one
 * AboutFragment and a $r8$classId fixed at construction, and onClick uses that id to choose which
 * event to publish on the static Navigator.events stream. The fragment's view model is fetched on
 * every click, not cached, so the listener uses whatever view model the fragment holds at that
 * moment. Ids 0 to 5 publish the settings, news, PlayStoreEvent, shop, tickets and modal events;
 * any other id opens a single article screen.
 */
package about;

import android.view.View;

import com.cysanix.hampshire.features.about.AboutFragmentViewModel;

import common.FragmentCompanion;

import app.events3.ModalEvent;
import events.Navigator;
import app.events3.OpenNewsEvent;
import app.events3.OpenSettingsEvent;
import app.events3.OpenShopEvent;
import app.events3.OpenTicketsEvent;
import app.events3.PlayStoreEvent;
import app.events3.SingleArticleScreenEvent;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick and never changes after construction; any value outside 0 to 5
     * falls into the default branch.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ AboutFragment aboutFragment;

    public /* synthetic */ AboutClickListener(AboutFragment aboutFragment, int classId) {
        this.$r8$classId = classId;
        this.aboutFragment = aboutFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        AboutFragment aboutFragment = this.aboutFragment;
        switch (this.$r8$classId) {
            case 0:
                AboutFragment.Companion companion = AboutFragment.Companion;
                fe.c_2.s(aboutFragment, "this$0");
                AboutFragmentViewModel viewModel = aboutFragment.getViewModel();
                OpenSettingsEvent openSettingsEvent = OpenSettingsEvent.INSTANCE;
                // This line only dereferences the navigator field, so a null navigator throws
                // NullPointerException before anything is published; the event itself goes to the
                // static Navigator.events, not through that instance.
                viewModel.navigator.getClass();
                Navigator.events.onNext(openSettingsEvent);
                return;
            case 1:
                AboutFragment.Companion companion2 = AboutFragment.Companion;
                fe.c_2.s(aboutFragment, "this$0");
                AboutFragmentViewModel viewModel2 = aboutFragment.getViewModel();
                OpenNewsEvent openNewsEvent = OpenNewsEvent.INSTANCE;
                viewModel2.navigator.getClass();
                Navigator.events.onNext(openNewsEvent);
                return;
            case 2:
                AboutFragment.Companion companion3 = AboutFragment.Companion;
                fe.c_2.s(aboutFragment, "this$0");
                AboutFragmentViewModel viewModel3 = aboutFragment.getViewModel();
                viewModel3.getClass();
                // The other branches publish shared INSTANCE objects, but this one creates a new
                // PlayStoreEvent on each click.
                PlayStoreEvent playStoreEvent = new PlayStoreEvent();
                viewModel3.navigator.getClass();
                Navigator.events.onNext(playStoreEvent);
                return;
            case 3:
                AboutFragment.Companion companion4 = AboutFragment.Companion;
                fe.c_2.s(aboutFragment, "this$0");
                AboutFragmentViewModel viewModel4 = aboutFragment.getViewModel();
                OpenShopEvent openShopEvent = OpenShopEvent.INSTANCE;
                viewModel4.navigator.getClass();
                Navigator.events.onNext(openShopEvent);
                return;
            case 4:
                AboutFragment.Companion companion5 = AboutFragment.Companion;
                fe.c_2.s(aboutFragment, "this$0");
                AboutFragmentViewModel viewModel5 = aboutFragment.getViewModel();
                OpenTicketsEvent openTicketsEvent = OpenTicketsEvent.INSTANCE;
                viewModel5.navigator.getClass();
                Navigator.events.onNext(openTicketsEvent);
                return;
            case 5:
                AboutFragment.Companion companion6 = AboutFragment.Companion;
                fe.c_2.s(aboutFragment, "this$0");
                AboutFragmentViewModel viewModel6 = aboutFragment.getViewModel();
                ModalEvent modalEvent = ModalEvent.INSTANCE;
                viewModel6.navigator.getClass();
                Navigator.events.onNext(modalEvent);
                return;
            default:
                AboutFragment.Companion companion7 = AboutFragment.Companion;
                fe.c_2.s(aboutFragment, "this$0");
                AboutFragmentViewModel viewModel7 = aboutFragment.getViewModel();
                // The article event carries the view model's source as read at click time, so if
                // source changes between two taps, the second tap publishes the new value.
                SingleArticleScreenEvent singleArticleScreenEvent = new SingleArticleScreenEvent(viewModel7.source);
                viewModel7.navigator.getClass();
                Navigator.events.onNext(singleArticleScreenEvent);
                return;
        }
    }
}
