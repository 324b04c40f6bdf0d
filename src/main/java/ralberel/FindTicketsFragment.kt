/*
 * Shows a find-my-tickets screen whose title and description depend on the user's profile. Once
 * the view exists, it requests the profile from TicketingSdk.profileHandler on the io scheduler
 * and handles it on the main thread, where it settles selectedTag and fills the text views. Two
 * account containers get click listeners built with this fragment and a mode of 0 or 1. The
 * profile subscription lasts only as long as the view: it is kept in profileDisposable and
 * disposed in onDestroyView.
 */
package ralberel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.clientconfig.TicketingSdk
import com.cysanix.hampshire.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FindTicketsFragment : TicketsDialogBase() {
    /**
     * Can be set from outside before the view is created; once the profile arrives, it survives
     * only if it equals the profile's first tag.
     */
    @JvmField var selectedTag: String? = null
    private var profileDisposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_find_tickets_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        profileDisposable = TicketingSdk.profileHandler.invoke()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Keeps selectedTag only when it matches the first tag. With tags ["a","b"]
                    // and selectedTag "a", it stays "a"; with selectedTag "b" or an empty tag
                    // list, it becomes null.
                    selectedTag = if (it.tags.size > 0 && it.tags[DEFAULT_INDEX] == selectedTag) {
                        it.tags[DEFAULT_INDEX]
                    } else {
                        null
                    }
                    val title = view.findViewById<TextView>(R.id.tickets_find_my_tickets_title)
                    val text = view.findViewById<TextView>(R.id.tickets_find_my_tickets_description)
                    // A null or empty first name falls through to the generic title and body in
                    // the else branch.
                    if (it.firstName?.isNotEmpty() == true) {
                        if (selectedTag != null) {
                            title.text = String.format(
                                resources.getString(R.string.tickets_find_my_tickets_supporter_title),
                                resources.getString(R.string.source_system_name_fan_pin)
                            )
                            // The account name view is filled only when a first name exists and a
                            // tag was matched.
                            view.findViewById<TextView>(R.id.tickets_find_my_tickets_elratec_account_name).text =
                                it.firstName ?: ""
                            text.text =
                                resources.getString(R.string.tickets_find_my_tickets_supporter_body)
                        } else {
                            // The source system name comes from the SDK handler; if the fragment
                            // has no context, the format argument is null.
                            title.text = String.format(
                                resources.getString(R.string.tickets_find_my_tickets_supporter_title),
                                context?.let { context ->
                                    TicketingSdk.sourceSystemNameHandler.invoke().invoke(context, null)
                                }
                            )
                            text.text = String.format(
                                resources.getString(R.string.tickets_find_my_tickets_body),
                                resources.getString(R.string.source_system_name_fan_pin)
                            )
                        }
                    } else {
                        title.text = String.format(
                            resources.getString(R.string.tickets_find_tickets_title),
                            resources.getString(R.string.source_system_name_fan_pin)
                        )
                        text.text =
                            String.format(
                                resources.getString(R.string.tickets_find_my_tickets_body),
                                resources.getString(R.string.source_system_name_fan_pin)
                            )
                    }
                },
                { })

        // The safe calls skip the listener when the layout lacks a container; the modes 0 and 1
        // tell the two listeners apart.
        view.findViewById<LinearLayout>(R.id.tickets_find_my_tickets_another_account_container)?.setOnClickListener(ClickListener(this, 0))

        view.findViewById<LinearLayout>(R.id.tickets_find_my_tickets_elratec_account_container)?.setOnClickListener(ClickListener(this, 1))
    }

    override fun onDestroyView() {
        // Disposing here stops a late profile result from writing into views that no longer exist.
        profileDisposable?.dispose()
        profileDisposable = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
