/*
 * Runs the address step of profile creation. It builds a ProfileViewModel from ProfileModule's
 * repository with IO and main-thread schedulers, then inflates a layout holding an
 * AddressFormView, the terms text and a sign-up button. Pressing the button passes every form
 * field to updateProfileAddress. The view model's state and message LiveData are observed through
 * ProfileEventObserver, which either puts the parent into its loading state or shows an error
 * snackbar.
 */
package app.profile

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import appconfig.AppConfig
import com.cysanix.fs.auth.ui.common.AddressFormView
import com.cysanix.hampshire.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A simple [Fragment] subclass.
 */
class CreateProfileAddressFragment : Fragment() {

    lateinit var viewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repository = ProfileModule.profileRepository

        // The owner is this fragment, so the instance survives configuration changes but is not
        // shared with the parent fragment.
        viewModel = ViewModelProviders
                .of(this, ViewModelFactory(repository, Schedulers.io(), AndroidSchedulers.mainThread()))
                .get(ProfileViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_create_profile_address, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.elratec_sign_up_button).setOnClickListener { signUp() }
        view.findViewById<TextView>(R.id.elratec_sign_up_terms).movementMethod = LinkMovementMethod.getInstance()
        // Html.fromHtml turns the terms markup into spans, and the LinkMovementMethod set above
        // makes the links in it tappable.
        view.findViewById<TextView>(R.id.elratec_sign_up_terms).text = Html.fromHtml(getString(R.string.elratec_auth_ui__register_account_terms))
        // The country field shows only while AppConfig.initialized is false.
        view.findViewById<AddressFormView>(R.id.address_form).setCountryVisible(!AppConfig.initialized)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not get duplicates.
        viewModel.stateLiveData.observe(this.viewLifecycleOwner, ProfileEventObserver.stateObserver(this))
        viewModel.messageLiveData.observe(this.viewLifecycleOwner, ProfileEventObserver.messageObserver(this))

        view.findViewById<Button>(R.id.elratec_sign_up_button).isEnabled = true
    }

    fun signUp() {

        val form = view?.findViewById<AddressFormView>(R.id.address_form)

        // form!! throws if there is no view. signUp is only reached from the button's click
        // listener, which exists only while the view does.
        viewModel.updateProfileAddress(form!!.getLine1(), form.getLine2(), form.getTown(), form.getCounty(), form.getPostcode(), form.getCountry())
    }
}
