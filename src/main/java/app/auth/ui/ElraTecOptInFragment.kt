/*
 * Shows a contact opt-in screen for the client id read from the arguments in onCreate, using an
 * AuthViewModel scoped to the parent fragment. In onViewCreated it takes the first pending item
 * for that client and fills the title, the body and a terms line whose second part is coloured and
 * underlined. The yes and no buttons pass the client id with true or false to checkAccount, and
 * tapping the terms opens the item's privacy policy in WebBrowserActivity. onCreate must run with
 * a parent fragment before onViewCreated, or the lateinit view model is still unset when the
 * client id is present.
 */
package app.auth.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.profile.ProfileModule
import app.text.TextParts
import app.web.WebBrowserActivity
import auth.ui.AuthViewModel
import auth.ui.ProfileViewModelFactory
import com.cysanix.hampshire.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Asks the user to opt in to the contact preferences of the client passed in the arguments.
 */
internal class ElraTecOptInFragment : Fragment() {
    private var clientId: String? = null
    private lateinit var authViewModel: AuthViewModel
    /**
     * These getters call findViewById on each access through requireView, so they only work while
     * the view exists, between onCreateView and onDestroyView.
     */
    private val contact_opt_in_title: TextView get() = requireView().findViewById(R.id.contact_opt_in_title)
    private val contact_opt_in_text: TextView get() = requireView().findViewById(R.id.contact_opt_in_text)
    private val contact_opt_in_terms: TextView get() = requireView().findViewById(R.id.contact_opt_in_terms)
    private val contact_opt_in_yes_button: Button get() = requireView().findViewById(R.id.contact_opt_in_yes_button)
    private val contact_opt_in_no_button: Button get() = requireView().findViewById(R.id.contact_opt_in_no_button)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            clientId = it.getString("client")
        }

        // Without a parent fragment authViewModel is never assigned, and reading it in
        // onViewCreated throws UninitializedPropertyAccessException.
        parentFragment?.let { parent ->
            authViewModel = ViewModelProviders.of(
                parent,
                ProfileViewModelFactory(
                    ProfileModule.profileRepository,
                    Schedulers.io(), AndroidSchedulers.mainThread()
                )
            )[AuthViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_elratec_opt_in, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        clientId?.let {
            // If several pending items share the client, only the first is shown; if none match,
            // the layout keeps its defaults and neither button gets a listener.
            authViewModel.pendingItems.filter { it.client == clientId }.firstOrNull()?.let {
                contact_opt_in_title.text = it.name
                contact_opt_in_text.text = it.text
                val underLineSpan = UnderlineSpan()
                val spans = arrayOf<CharacterStyle>(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireActivity(),
                            android.R.color.holo_blue_dark
                        )
                    ),
                    underLineSpan
                )
                val part1 = getString(R.string.elratec_auth_ui__elratec_contact_terms_part1)
                val part2 = getString(R.string.elratec_auth_ui__elratec_contact_terms_part2)
                val termsText: String = TextParts.combine(part1, part2)
                // Both spans cover only the second part of the terms text
                val start = termsText.indexOf(part2)
                // indexOf returns the first match, so if part1 also contains part2's text the
                // styling lands there. Example: for "See our terms" with part2 "terms", start is 8
                // and end is 13.
                val end = part2.length + start
                val termsSpannable = SpannableString(termsText)
                // Each span object is attached once to this spannable, giving both the colour and
                // the underline over the same range.
                for (span in spans) {
                    termsSpannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                contact_opt_in_terms.text = termsSpannable
                // The URL is captured here because the inner lambdas rebind it.
                val url = it.privacyPolicy

                contact_opt_in_yes_button
                    .setOnClickListener {
                        // Both buttons record the choice and differ only in whether emails are allowed, so
                        // either answer records a decision for this client.
                        authViewModel.checkAccount(clientId!!, true)
                    }

                contact_opt_in_no_button
                    .setOnClickListener {
                        // clientId is non-null here because the listener is only set inside
                        // clientId?.let, and clientId is only assigned in onCreate.
                        authViewModel.checkAccount(clientId!!, false)
                    }

                // With no privacy policy the terms keep their link styling but do nothing when
                // tapped.
                url?.let {
                    contact_opt_in_terms
                        .setOnClickListener {
                            startActivity(
                                WebBrowserActivity.createIntent(
                                    this.requireActivity(),
                                    url
                                )
                            )
                        }
                }
            }
        }
    }
}
