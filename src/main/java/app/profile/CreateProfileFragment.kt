/*
 * Runs the first profile-creation step: names, screen name and avatar. In onCreate it builds a
 * CreateProfileViewModel from the repository, schedulers, a TypedHolder made from 14 and the
 * ARG_IS_FULL_PROFILE flag. When nested, it also gets an AuthViewModel owned by the parent
 * fragment. View events go through helper classes (ProfileClickListener, FocusChangeListener,
 * ProfileTextWatcher, ProfileLiveDataObserver), each given this fragment and an integer kind that
 * selects its behaviour. Permission and picker results come back through ActivityResultHandler.
 * onStart and onStop bracket the view model tracker's timing.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.text.InputFilter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.ui.profile.AlphanumericInputFilter
import auth.ui.AuthViewModel
import auth.ui.ProfileViewModelFactory
import com.google.android.material.textfield.TextInputEditText
import com.cysanix.hampshire.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.util.TypedHolder

/**
 * A simple [Fragment] subclass.
 */
class CreateProfileFragment : Fragment() {
    lateinit var viewModel: CreateProfileViewModel
    var parentViewModel: AuthViewModel? = null

    /**
     * Property initializers run at construction, which satisfies the rule that
     * registerForActivityResult is called before the fragment is created.
     */
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ActivityResultHandler.permissionSelectedLauncher(this)
        )

    /**
     * Its handler writes to viewModel. That only works because results are delivered after
     * onCreate has set the lateinit field.
     */
    val imagePickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.GetContent(),
            ActivityResultHandler.fileListFragment(this)
        )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repository = ProfileModule.profileRepository

        val originalAuthToken = TypedHolder(14)

        // A missing arguments bundle or missing key both give false.
        val isFullProfile = arguments?.getBoolean("ARG_IS_FULL_PROFILE") ?: false

        viewModel = ViewModelProviders
                .of(this, CreateProfileViewModelFactory(repository, Schedulers.io(), AndroidSchedulers.mainThread(), originalAuthToken, isFullProfile))
                .get(CreateProfileViewModel::class.java)

        // The owner is the parent fragment, so this AuthViewModel is the same instance the parent
        // gets from that owner. It stays null for a fragment without a parent.
        parentViewModel = if(parentFragment != null) ViewModelProviders
                .of(parentFragment as Fragment, ProfileViewModelFactory(ProfileModule.profileRepository, Schedulers.io(), AndroidSchedulers.mainThread()))
                .get(AuthViewModel::class.java) else null
    }

    // The listeners and observers of this package look the views up by this name.
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_create_profile, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // This is paired with stopTiming in onStop, so each start/stop pair covers one visible
        // span.
        TypedHolder.touch(viewModel.tracker, "Complete ElraTec Account")
    }

    override fun onStop() {
        super.onStop()
        // Ends the span started by touch in onStart.
        viewModel.tracker.stopTiming()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The kind numbers tie each LiveData to its branch in ProfileLiveDataObserver, for example
        // 2 for first-name errors and 4 for completion. A number changed here has to match that
        // class.
        viewModel.firstNameError.observe(this.viewLifecycleOwner, ProfileLiveDataObserver(this, 2))
        viewModel.lastNameError.observe(this.viewLifecycleOwner, ProfileLiveDataObserver(this, 3))
        viewModel.formValid.observe(this.viewLifecycleOwner, ProfileLiveDataObserver(this, 1))
        viewModel.completedEvent.observe(this.viewLifecycleOwner, ProfileLiveDataObserver(this, 4))
        viewModel.loadingState.observe(this.viewLifecycleOwner, ProfileLiveDataObserver(this, 0))
        viewModel.pageIndicator.observe(this.viewLifecycleOwner, ProfileLiveDataObserver(this, 5))

        // Assigning the array replaces any filters set in the layout, such as a maximum length.
        view.findViewById<TextInputEditText>(R.id.profile_screen_name).filters = arrayOf<InputFilter>(AlphanumericInputFilter())

        // Kind 0 handles the avatar tap and kind 1 handles sign-up.
        view.findViewById<FrameLayout>(R.id.profile_avatar).setOnClickListener(ProfileClickListener(this, 0))
        view.findViewById<Button>(R.id.elratec_sign_up_button).setOnClickListener(ProfileClickListener(this, 1))

        // Kind 0 belongs to the first-name field and kind 1 to the last-name field, the same split
        // as the text watchers below.
        view.findViewById<TextInputEditText>(R.id.profile_first_name).onFocusChangeListener = FocusChangeListener(this, 0);
        view.findViewById<TextInputEditText>(R.id.profile_last_name).onFocusChangeListener = FocusChangeListener(this, 1);

        view.findViewById<TextInputEditText>(R.id.profile_first_name).addTextChangedListener(ProfileTextWatcher(this, 0))
        view.findViewById<TextInputEditText>(R.id.profile_last_name).addTextChangedListener(ProfileTextWatcher(this, 1))
    }
}
