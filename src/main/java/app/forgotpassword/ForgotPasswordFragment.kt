/*
 * Runs a forgot-password form. The fragment builds its view model in onCreate. onViewCreated then
 * subscribes five ForgotPasswordObserver instances to the view model's LiveData and hooks focus
 * listeners and text watchers onto the two email fields. Each of these gets a distinct second
 * argument: 0 to 4 for the observers and 0 or 1 for the two fields. The submit button gets a
 * ClickHandler, and onStart and onStop bracket each visible period on the view model's tracker.
 */
package app.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.click.ClickHandler
import appconfig.AppConfig
import com.google.android.material.textfield.TextInputEditText
import com.cysanix.hampshire.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.util.TypedHolder

class ForgotPasswordFragment : Fragment() {

    private val viewCache = mutableMapOf<Int, View?>()
    lateinit var viewModel: ForgotPasswordViewModel
    var onResetComplete: (() -> Unit)? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, ViewModelFactory(AppConfig.getService(), Schedulers.io(), AndroidSchedulers.mainThread(), TypedHolder(14), 0)).get(ForgotPasswordViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_elratec_forgot_password, container, false)
    }

    /**
     * getOrPut stores a result only when it is non-null. A lookup made before the view exists
     * returns null and is retried on the next call instead of being cached.
     */
    fun getCachedView(id: Int): View? = viewCache.getOrPut(id) { view?.findViewById(id) }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops views from a destroyed layout being handed back after the view is
        // recreated.
        viewCache.clear()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, and onStop calls stopTiming on the same tracker, so the two calls
        // come in pairs for each time the screen is shown.
        TypedHolder.touch(viewModel.tracker, "ElraTec Forgotten Password")
    }

    override fun onStop() {
        super.onStop()
        viewModel.tracker.stopTiming()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner drops these subscriptions when the view is destroyed,
        // so each recreated view registers exactly one set.
        viewModel.emailValid.observe(viewLifecycleOwner, ForgotPasswordObserver(this, 2))
        viewModel.confirmEmailValid.observe(viewLifecycleOwner, ForgotPasswordObserver(this, 3))
        viewModel.formEnabled.observe(viewLifecycleOwner, ForgotPasswordObserver(this, 0))
        viewModel.resetResult.observe(viewLifecycleOwner, ForgotPasswordObserver(this, 4))
        viewModel.emailsMatch.observe(viewLifecycleOwner, ForgotPasswordObserver(this, 1))

        view.findViewById<TextInputEditText>(R.id.forgot_password_email).setOnFocusChangeListener(EmailFocusListener(this, 0))
        view.findViewById<TextInputEditText>(R.id.forgot_password_confirm_email).setOnFocusChangeListener(EmailFocusListener(this, 1))
        view.findViewById<TextInputEditText>(R.id.forgot_password_email).addTextChangedListener(EmailTextWatcher(this, 0))
        view.findViewById<TextInputEditText>(R.id.forgot_password_confirm_email).addTextChangedListener(EmailTextWatcher(this, 1))

        view.findViewById<Button>(R.id.elratec_forgot_password_button).setOnClickListener(ClickHandler(this, 3))
    }

}
