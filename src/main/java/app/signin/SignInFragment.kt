/*
 * Creates its own SignInViewModel and reads the parent's AuthViewModel in onCreate. Once the view
 * exists, it connects the view model's five LiveData, both text fields and three buttons to helper
 * classes that each receive this fragment and an index. Finally it validates the form once with
 * the fields' starting text.
 */
package app.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.forgotpassword.ViewModelFactory
import app.util.TypedHolder
import appconfig.AppConfig
import auth.ui.AuthViewModel
import com.google.android.material.textfield.TextInputEditText
import com.cysanix.hampshire.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Email and password sign-in, shown inside AuthFragment. The listeners and observers of this
 * package do the work; success is handed to the flow's AuthViewModel.
 */
class SignInFragment : Fragment() {

    /**
     * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SignInViewModel

    lateinit var authViewModel: AuthViewModel

    companion object {
        /**
         * A string argument under this key prefills the email field.
         */
        const val EMAIL_EXTRA = "EMAIL_EXTRA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so it outlives a configuration change but not the fragment
        // itself.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(AppConfig.getService(), Schedulers.io(), AndroidSchedulers.mainThread(), TypedHolder(14), 1)).get(SignInViewModel::class.java)
        // The flow's view model belongs to the parent AuthFragment, which made it in its onCreate.
        authViewModel = ViewModelProviders.of(requireParentFragment()).get(AuthViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_elratec_sign_in, container, false)
    }

    /**
     * Returns null before onCreateView or after the view is destroyed.
     */
    fun findView(id: Int): View? = view?.findViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so a recreated view does not stack a second
        // set on the same LiveData.
        val vm = viewModel
        // The indices match the branches of SignInObserver.
        vm.emailError.observe(viewLifecycleOwner, SignInObserver(this, 0))
        vm.signInError.observe(viewLifecycleOwner, SignInObserver(this, 1))
        vm.formValid.observe(viewLifecycleOwner, SignInObserver(this, 2))
        vm.signedIn.observe(viewLifecycleOwner, SignInObserver(this, 3))
        vm.passwordError.observe(viewLifecycleOwner, SignInObserver(this, 4))

        val email = view.findViewById<TextInputEditText>(R.id.elratec_sign_in_email)
        val password = view.findViewById<TextInputEditText>(R.id.elratec_sign_in_password)
        // Without arguments or the key, the field keeps whatever text it already holds.
        arguments?.getString(EMAIL_EXTRA)?.let { email.setText(it) }
        email.onFocusChangeListener = FocusValidationListener(this, 0)
        password.onFocusChangeListener = FocusValidationListener(this, 1)
        // The watchers are added after the prefill above, so that setText does not reach them.
        email.addTextChangedListener(FormTextWatcher(this, 0))
        password.addTextChangedListener(FormTextWatcher(this, 1))
        // Gives formValid its first value from the current text, since the prefill bypassed the
        // watchers.
        vm.validateForm(email.text.toString(), password.text.toString())

        view.findViewById<View>(R.id.elratec_sign_in_button).setOnClickListener(SignInClickListener(this, 0))
        view.findViewById<View>(R.id.elratec_sign_in_register).setOnClickListener(SignInClickListener(this, 1))
        view.findViewById<View>(R.id.elratec_sign_in_forgot_password).setOnClickListener(SignInClickListener(this, 2))
    }
}
