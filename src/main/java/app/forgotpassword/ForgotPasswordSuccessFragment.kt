/*
 * Shows a confirmation screen with the email address passed in its arguments under "EXTRA_EMAIL",
 * and gives its button a ClickHandler.
 */
package app.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.click.ClickHandler
import com.cysanix.hampshire.R

class ForgotPasswordSuccessFragment : Fragment() {

    private val viewCache = mutableMapOf<Int, View?>()
    private lateinit var email: String

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // email is assigned only when arguments exist, so the fragment must be created with a
        // bundle or onViewCreated throws on the lateinit read. A bundle without the key shows an
        // empty string.
        arguments?.let {
            email = it.getString("EXTRA_EMAIL", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_elratec_forgot_password_success, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.elratec_forgot_password_success_email).text = email

        view.findViewById<Button>(R.id.elratec_forgot_password_success_button).setOnClickListener(ClickHandler(this, 4))
    }

}
