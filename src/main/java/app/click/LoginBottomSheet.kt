/*
 * Shows a login bottom sheet and watches its view model's token LiveData. onCreate must build the
 * view model before onViewCreated or onDismiss reads it, because the lateinit property throws if
 * it is read earlier. onViewCreated sets the caption's link mask from the arguments, attaches
 * listeners to the login button and the forgot-password text, and subscribes a ChangeHandler to
 * the token.
 */
package app.click

import android.content.DialogInterface
import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.auth4.AuthClickListener
import app.auth4.LoginViewModel
import app.auth4.LoginViewModelFactory
import app.ui.dialog.LoginListener
import app.ui3.ChangeHandler
import com.cysanix.hampshire.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginBottomSheet : BottomSheetDialogFragment() {

    private val viewCache = mutableMapOf<Int, View?>()
    lateinit var viewModel: LoginViewModel
    var loginCallback: LoginListener? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the view model to this fragment keeps it, and its token, across configuration
        // changes. The factory receives the IO and main-thread schedulers.
        viewModel = ViewModelProviders.of(this, LoginViewModelFactory(Schedulers.io(), AndroidSchedulers.mainThread(), 0)).get(LoginViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.auth_ui_layout_login_bottom_sheet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Logs only when the sheet closes with no token yet and a callback set. For example,
        // swiping the sheet away before login succeeds logs, but a dismissal after the token
        // arrives does not.
        if (viewModel.token.value == null && loginCallback != null) {
            Logger.log("Login cancelled")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle, or a false or absent "linkifyWeb" flag, gives 0, which turns
        // auto-linking off.
        view.findViewById<TextView>(R.id.ic_auth_login_caption).autoLinkMask = if (arguments?.getBoolean("linkifyWeb") == true) {
            Linkify.WEB_URLS
        } else {
            0
        }

        view.findViewById<Button>(R.id.ic_auth_login_button).setOnClickListener(AuthClickListener(1, this, view))
        view.findViewById<TextView>(R.id.ic_auth_forgot_password).setOnClickListener(ClickHandler(this, 0))

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // recreated view does not add a second one.
        viewModel.token.observe(viewLifecycleOwner, ChangeHandler(this, 1))
    }
}
