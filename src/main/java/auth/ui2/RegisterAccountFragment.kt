/*
 * Runs the sign-up form: it collects email, password, country, date of birth and gender and passes
 * them to ProfileViewModel. Each text edit, focus change and date choice calls validateForm with
 * the current text of the email, password and country fields. The view model answers through
 * LiveData, which onViewCreated observes to mark the fields, enable and tint the sign-up button
 * and fill the labels. The view model is created in onCreate, before any listener or observer can
 * use it. A successful createAccount replaces the host container with AuthVerifyFragment and
 * finishes the activity once a result arrives.
 */
package auth.ui2

import android.app.DatePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.cysanix.hampshire.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Locale
import android.app.AlertDialog
import app.profile.ProfileModule
import app.ui.sponsor.SwitchLambda
import app.util.TypedHolder
import appconfig.AppConfig

/**
 * The fragment is its own DatePickerDialog listener, so the dialog opened from the date row
 * reports the picked date through onDateSet.
 */
class RegisterAccountFragment : Fragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Set in onCreate; reading it before then throws, because it is lateinit.
     */
    lateinit var viewModel: ProfileViewModel

    /**
     * Holds the display name of the last country picked in either picker, not its ISO code, and
     * stays null until a choice is made.
     */
    var selectedCountry: String? = null

    // ISO country codes, sorted for the country picker
    val countryCodes: Array<String> = Locale.getISOCountries()
        .sortedWith { first, second ->
            Locale("", first).displayCountry.compareTo(Locale("", second).displayCountry)
        }
        .toTypedArray()

    /**
     * Built on first use in the same order as countryCodes, so index i names countryCodes[i]. That
     * order comes from plain String comparison of display names in the default locale, so with an
     * English locale a name starting with a letter above ASCII sorts last: Åland Islands lands
     * after Zimbabwe.
     */
    private val countryNames by lazy { countryCodes.map { Locale("", it).displayCountry } }

    /** The country dialog of the sign-up listeners, built on first use (SwitchLambda kind 3). */
    @JvmField
    val countries: Lazy<AlertDialog> = lazy { SwitchLambda(this, 3).invoke() as AlertDialog }

    /** A view of this screen's layout, or null before the view exists. */
    fun getCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Reads the full-profile flag from the arguments, giving false when there are no arguments or
     * the key is absent. It then builds the factory from the shared service, the profile
     * repository, and the IO and main-thread schedulers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val isFlowFullProfile: Boolean = arguments?.getBoolean("ARG_IS_FULL_PROFILE") ?: false

        val viewModelFactory = ProfileViewModelFactory(
            AppConfig.getService(),
            ProfileModule.profileRepository,
            Schedulers.io(),
            AndroidSchedulers.mainThread(),
            TypedHolder(14),
            isFlowFullProfile,
        )

        // The provider is scoped to this fragment, and the factory is used only when no
        // ProfileViewModel is stored yet. After a configuration change, the existing instance
        // therefore keeps the flag it was first built with.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false so the inflater does not attach the layout itself; the fragment manager
        // adds the returned view to the container.
        return inflater.inflate(R.layout.fragment_register_account, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Wires every listener and observer. The observers use viewLifecycleOwner, so they stop with
     * the view and are registered again when the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Validates on both focus gain and focus loss, since the focused flag is not read. All
        // three fields are looked up again on each call rather than captured.
        view.findViewById<TextInputEditText>(R.id.elratec_sign_up_email).onFocusChangeListener =
                View.OnFocusChangeListener { _, focused ->
                    viewModel.validateForm(
                        view.findViewById<TextInputEditText>(R.id.elratec_sign_up_email).text.toString(),
                        view.findViewById<TextInputEditText>(R.id.elratec_sign_up_password).text.toString(),
                        view.findViewById<TextInputEditText>(R.id.country_edit_text).text.toString(),
                    )
                }

        // Same as the email field: any focus change on the password field re-validates with the
        // current text of all three fields.
        view.findViewById<TextInputEditText>(R.id.elratec_sign_up_password).onFocusChangeListener =
                View.OnFocusChangeListener { _, focused ->
                    viewModel.validateForm(
                        view.findViewById<TextInputEditText>(R.id.elratec_sign_up_email).text.toString(),
                        view.findViewById<TextInputEditText>(R.id.elratec_sign_up_password).text.toString(),
                        view.findViewById<TextInputEditText>(R.id.country_edit_text).text.toString(),
                    )
                }

        // Runs validation on every keystroke in the email field; the watcher ignores its arguments
        // and re-reads all three fields. The country field has no watcher, so its text is only
        // picked up by these calls, the focus listeners and onDateSet.
        view.findViewById<TextInputEditText>(R.id.elratec_sign_up_email)
                .addTextChangedListener(object: TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        viewModel.validateForm(
                            view.findViewById<TextInputEditText>(R.id.elratec_sign_up_email).text.toString(),
                            view.findViewById<TextInputEditText>(R.id.elratec_sign_up_password).text.toString(),
                            view.findViewById<TextInputEditText>(R.id.country_edit_text).text.toString(),
                        )
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }
                })

        // The same per-keystroke validation, for the password field.
        view.findViewById<TextInputEditText>(R.id.elratec_sign_up_password)
                .addTextChangedListener(object: TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        viewModel.validateForm(
                            view.findViewById<TextInputEditText>(R.id.elratec_sign_up_email).text.toString(),
                            view.findViewById<TextInputEditText>(R.id.elratec_sign_up_password).text.toString(),
                            view.findViewById<TextInputEditText>(R.id.country_edit_text).text.toString(),
                        )
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }
                })

        // Opens the date picker at the stored date of birth, or at today when none is set.
        // Calendar months are zero-based, as DatePickerDialog expects, so March is passed as 2.
        view.findViewById<ConstraintLayout>(R.id.dob_selector).setOnClickListener {
            val calendar = Calendar.getInstance()
            val year = viewModel.dateOfBirth?.get(YEAR) ?: calendar.get(YEAR)
            var monthOfYear = viewModel.dateOfBirth?.get(MONTH) ?: calendar.get(MONTH)
            val dayOfMonth = viewModel.dateOfBirth?.get(DAY_OF_MONTH) ?: calendar.get(DAY_OF_MONTH)

            val datePickerDialog = DatePickerDialog(
                requireContext(),
                this,
                year, monthOfYear, dayOfMonth
            )

            datePickerDialog.show()
        }

        // With an empty gender list, the tap only asks the view model to load genders. The picker
        // opens on a later tap, once the list has entries.
        view.findViewById<TextView>(R.id.gender_text).setOnClickListener {
            if (viewModel.gendersList.isEmpty()) {
                viewModel.getGenders()
            } else {
                val genderSelector = ChoicesFragment.newInstance(
                    viewModel.gendersList,
                    0,
                    "Gender"
                )
                // The chosen value goes to genderSelection. The gender field's text is written
                // only by the saveResult observer below.
                genderSelector.selectionListener = { value ->
                    viewModel.genderSelection(value)
                }
                genderSelector.show(requireActivity().supportFragmentManager, null)
            }
        }

        // Turns the country field into a picker: focus and click both open the same bottom sheet
        // of countryNames, and the field takes no typed text.
        view.findViewById<TextInputEditText>(R.id.country_edit_text).apply {
            // applyTheme(AppConfig.theme): the outside SDK's field theming; the app has no theme object.
            this.onFocusChangeListener = View.OnFocusChangeListener { _, focused ->
                if (focused) {
                    // show bottom sheet allowing user to select country
                    val bottomSheet = ChoicesFragment.newInstance(
                        countryNames,
                        0,
                        "Country"
                    )
                    // Keeps the chosen display name locally and also passes it to the view model.
                    bottomSheet.selectionListener = { value ->
                        selectedCountry = value
                        viewModel.countrySelection(value)
                    }
                    bottomSheet.show(requireActivity().supportFragmentManager, null)
                    // hide soft keyboard
                    val inputMethodManager = requireContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    // Hides any keyboard that gaining focus may have raised, using the fragment
                    // view's window token.
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, HIDE_NOT_ALWAYS)
                }
            }
            // The click listener covers taps while the field already has focus, when the focus
            // listener does not fire again.
            this.setOnClickListener(View.OnClickListener {
                // show bottom sheet allowing user to select country
                val bottomSheet = ChoicesFragment.newInstance(
                    countryNames,
                    0,
                    "Country"
                )
                bottomSheet.selectionListener = { value ->
                    selectedCountry = value
                    viewModel.countrySelection(value)
                }
                bottomSheet.show(requireActivity().supportFragmentManager, null)
                // hide soft keyboard
                val inputMethodManager = requireContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, HIDE_NOT_ALWAYS)
            })
            // TYPE_NULL stops the soft keyboard and typing, so text can only reach this field from
            // code.
            this.inputType = InputType.TYPE_NULL
        }

        // createAccount takes country before password, unlike validateForm. Its callback receives
        // the verification data and runs the rest of this block.
        view.findViewById<Button>(R.id.elratec_sign_up_button).setOnClickListener {
            viewModel.createAccount(
                view.findViewById<TextInputEditText>(R.id.elratec_sign_up_email).text.toString(),
                view.findViewById<TextInputEditText>(R.id.country_edit_text).text.toString(),
                view.findViewById<TextInputEditText>(R.id.elratec_sign_up_password).text.toString(),
                { verify ->
                    val hostActivity = requireActivity()
                    var transaction =
                        hostActivity.supportFragmentManager.beginTransaction()
                    // Replaces the container with AuthVerifyFragment, passing the data under
                    // ARG_VERIFY and using the class name as the tag. Nothing is added to the back
                    // stack, so pressing back does not return to this form.
                    transaction = transaction.replace(
                        com.cysanix.elratec.auth.R.id.auth_feature_fragment_container,
                        AuthVerifyFragment::class.java,
                        Bundle().apply {
                            putParcelable("ARG_VERIFY", verify)
                        },
                        AuthVerifyFragment::class.java.name
                    )
                    // commitNow performs the swap synchronously, before the result listener below
                    // is registered.
                    transaction.commitNow()

                    hostActivity.supportFragmentManager.executePendingTransactions()

                    // Registered on the activity's fragment manager with the activity as lifecycle
                    // owner, so it stays active after this fragment's view is gone. A result under
                    // MFAComplete hides the loading indicator when the host is
                    // InitializeAuthActivity, then finishes the activity in either case.
                    hostActivity.supportFragmentManager.setFragmentResultListener(
                        "MFAComplete", hostActivity,
                        { _, _ ->
                            (hostActivity as? InitializeAuthActivity)?.hideLoading()
                            hostActivity.finish()
                        }
                    )
                }
            )
        }

        // Switches to AuthWelcomeFragment with no arguments and no back stack entry.
        view.findViewById<Button>(R.id.elratec_sign_in_button).setOnClickListener {
            var transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction = transaction.replace(
                    com.cysanix.elratec.auth.R.id.auth_feature_fragment_container,
                    AuthWelcomeFragment::class.java,
                    null
            )
            transaction.commitNow()

            requireActivity().supportFragmentManager.executePendingTransactions()
        }

        // Setting the input type can change the field's font and masking, so the typeface and
        // password transformation are applied after it. The characters then show as dots even
        // though the input type marks the field as a visible password.
        view.findViewById<TextInputEditText>(R.id.elratec_sign_up_password).inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        view.findViewById<TextInputEditText>(R.id.elratec_sign_up_password).typeface = Typeface.DEFAULT
        view.findViewById<TextInputEditText>(R.id.elratec_sign_up_password).transformationMethod = PasswordTransformationMethod()

        view.findViewById<TextView>(R.id.elratec_sign_up_terms).apply {
            this.movementMethod = LinkMovementMethod.getInstance()
            // LinkMovementMethod makes the links in the HTML string respond to taps; without it
            // they would render but do nothing.
            this.text = Html.fromHtml(getString(R.string.elratec_auth_ui__register_account_terms))
        }

        // The result drives three states. True gives a black stroke, a grey fill and no error;
        // false gives an orange stroke and the message from failedResId; null gives an orange
        // stroke with no message. Only the true branch sets the fill, so the other two keep
        // whatever fill was last set.
        viewModel.emailValid.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                if (result) {
                    view.findViewById<TextInputLayout>(R.id.elratec_sign_up_email_wrapper).apply {
                        this.boxStrokeColor = requireContext().getColor(R.color.sdk_black)
                        this.setBackgroundColor(requireContext().getColor(R.color.sdk_black_4))
                        this.error = null
                    }
                } else {
                    view.findViewById<TextInputLayout>(R.id.elratec_sign_up_email_wrapper).apply {
                        this.boxStrokeColor = requireContext().getColor(R.color.sdk_accessibility_orange)
                        this.error = getString(result.failedResId())
                    }
                }
            } else {
                view.findViewById<TextInputLayout>(R.id.elratec_sign_up_email_wrapper).apply {
                    this.boxStrokeColor = requireContext().getColor(R.color.sdk_accessibility_orange)
                    this.error = null
                }
            }
        }

        // Any non-null result shows the string that argInt names under the field, and null clears
        // it. The stroke and fill are the same in both cases.
        viewModel.passwordValid.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                view.findViewById<TextInputLayout>(R.id.elratec_sign_up_password_wrapper).apply {
                    this.boxStrokeColor = requireContext().getColor(R.color.sdk_black)
                    this.setBackgroundColor(requireContext().getColor(R.color.sdk_black_4))
                    this.error = view.context.getString(result.argInt())
                }
            } else {
                view.findViewById<TextInputLayout>(R.id.elratec_sign_up_password_wrapper).apply {
                    this.boxStrokeColor = requireContext().getColor(R.color.sdk_black)
                    this.setBackgroundColor(requireContext().getColor(R.color.sdk_black_4))
                    this.error = null
                }
            }
        }

        // The sign-up button is usable only while the view model reports the form as valid.
        viewModel.formValid.observe(viewLifecycleOwner) { formValid ->
            view.findViewById<Button>(R.id.elratec_sign_up_button).isEnabled = formValid
        }
        viewModel.navigationEvent.observe(viewLifecycleOwner, SignUpStateObserver(this, 2)) // the next step, in the host's flow
        // Forwards each non-null state name to the top view when that view is a
        // TopLevelViewHolder. It then resets the event to null, so a later registration, such as
        // after the view is recreated, does not replay it. The null is itself dispatched to the
        // observers and skipped by the check here.
        viewModel.navigationEvent.observe(viewLifecycleOwner) { stateVMName ->
            val sdkView = RetailSdk.topAdapter.topView()
            if (stateVMName != null) {
                if (sdkView is TopLevelViewHolder) {
                    sdkView.viewModel.handleStateTransitionFromFSSDK(RetailSdkStateContract(stateVMName))
                }
                viewModel.navigationEvent.value = null
            }
        }
        // The error is not reset here, so one that is still held shows again when the view is
        // recreated. Its message comes from the app's error mapping.
        viewModel.error.observe(viewLifecycleOwner, SignUpStateObserver(this, 1))
        // Writes the three parts built in onDateSet: the month arrives as a name such as March,
        // and the day unpadded, such as 5.
        viewModel.dateString.observe(viewLifecycleOwner) { date ->
            view.findViewById<TextView>(R.id.dob_day).text = date.day
            view.findViewById<TextView>(R.id.dob_month).text = date.month
            view.findViewById<TextView>(R.id.dob_year).text = date.year
        }
        // saveResult holds the gender text; ViewModelAction also sends this same value as the
        // second argument of updateProfile.
        viewModel.saveResult.observe(viewLifecycleOwner) { gender ->
            view.findViewById<TextView>(R.id.gender_text).apply {
                this.text = gender
            }
        }
        // The screen title follows the view model's step label.
        viewModel.stepLabel.observe(viewLifecycleOwner) { label ->
            view.findViewById<TextView>(R.id.elratec_sign_up_title).apply {
                this.text = label
            }
        }
        // The button tint follows addressStepEnabled, separately from the enabled state that
        // formValid sets. It is orange when true and the sdk_black_3 colour when false.
        viewModel.addressStepEnabled.observe(viewLifecycleOwner) { enabled ->
            if (enabled) {
                view.findViewById<View>(R.id.elratec_sign_up_button).backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.sdk_accessibility_orange))
            } else {
                view.findViewById<View>(R.id.elratec_sign_up_button).backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.sdk_black_3))
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Passes the screen tracker and the screen name to TypedHolder.touch each time the screen
        // starts; onStop calls stopTiming on the same tracker.
        TypedHolder.touch(viewModel.screenTracker, "Create ElraTec Account")
    }

    override fun onStop() {
        super.onStop()

        viewModel.screenTracker.stopTiming()
    }

    /**
     * Builds the date from the picker and keeps the current time of day that Calendar.getInstance
     * supplied. It stores the result as the date of birth and publishes its display parts. For 5
     * March 1990 the picker gives month 2, and the parts are year 1990, the month formatted with
     * MMMM (such as March) and day 5. Validation then re-runs with the current field text.
     */
    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        viewModel.dateOfBirth = calendar
        viewModel.dateString.value = DateParts(year.toString(), calendar.time.toFormattedString("MMMM"), day.toString())

        viewModel.validateForm(
                view!!.findViewById<TextInputEditText>(R.id.elratec_sign_up_email).text.toString(),
                view!!.findViewById<TextInputEditText>(R.id.elratec_sign_up_password).text.toString(),
                view!!.findViewById<TextInputEditText>(R.id.country_edit_text).text.toString(),
        )
    }
}
