/*
 * Renders one of the fragment's observed values, with index choosing which. Each value arrives as
 * Any? and is cast inside its branch, so an instance watching a value of another type throws.
 * Branches cover field errors, registration failures, step navigation, the page indicator, showing
 * the extra profile fields, filling date of birth and gender, and enabling the sign-up button.
 * Every branch except the failure snackbar uses requireView, which throws when the fragment has no
 * view.
 */
package auth.ui2

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.events.UiEvent
import app.ui3.UiUtils
import common.MissingFieldThrower
import app.util.showSnackbar
import auth.ui.ProfileView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.cysanix.fs.auth.data.ElraTecAuthException
import com.cysanix.hampshire.R

class SignUpStateObserver(
  private val fragment: RegisterAccountFragment,
  // Selects which of the fragment's observed values this instance renders.
  private val index: Int
) : Observer<Any?> {
  override fun onChanged(t: Any?) {
    when (index) {
      // Only a Boolean true sets the error; false or null clears it.
      0 -> if (t == true) {
        fragment.requireView().findViewById<TextInputLayout>(R.id.sign_up_email_layout).error =
          fragment.getString(R.string.elratec_auth_ui__register_account_email_error)
      } else {
        fragment.requireView().findViewById<TextInputLayout>(R.id.sign_up_email_layout).error = null
      }
      1 -> {
        val throwable = t as Throwable
        // An ElraTecAuthException uses the mapped string resource when MissingFieldThrower
        // supplies one, otherwise its own errorMessage. Any other throwable gets the generic
        // registration error.
        val message =
          when (throwable) {
            is ElraTecAuthException -> MissingFieldThrower.getMessageResId(throwable)
                ?.let { fragment.getString(it) } ?: throwable.errorMessage
            else -> fragment.getString(R.string.elratec_auth_ui__register_account_registration_error)
          }
        // A failure arriving after the view is gone is dropped instead of throwing.
        val fragmentView = fragment.view
        if (fragmentView != null) {
          showSnackbar(Snackbar.make(fragmentView, message, Snackbar.LENGTH_LONG))
        }
      }
      // A null event, or any step other than these two, does nothing.
      2 -> when ((t as UiEvent?)?.consumeContent()) {
        // The parent fragment must implement ProfileView, or this cast throws.
        ProfileStep.CREATE_PROFILE -> (fragment.parentFragment as ProfileView).showLoading()
        ProfileStep.CREATE_PROFILE_ADDRESS -> (fragment.parentFragment as ProfileView).onSignedIn()
        else -> {}
      }
      3 -> if (t == true) {
        fragment.requireView().findViewById<TextInputLayout>(R.id.sign_up_password_layout).error =
          fragment.getString(R.string.elratec_auth_ui__register_account_password_error)
      } else {
        fragment.requireView().findViewById<TextInputLayout>(R.id.sign_up_password_layout).error = null
      }
      // A null string shows empty text.
      4 -> fragment.requireView().findViewById<TextView>(R.id.page_indicator).setText(t as String?)
      5 -> {
        val show = t as Boolean

        val dobTitle = fragment.requireView().findViewById<TextView>(R.id.dob_title)
        // GONE also frees the layout space these rows take up.
        dobTitle.visibility = if (show) View.VISIBLE else View.GONE

        val dobButton = fragment.requireView().findViewById<ConstraintLayout>(R.id.dob_selector)
        dobButton.visibility = if (show) View.VISIBLE else View.GONE

        val genderTitle = fragment.requireView().findViewById<TextView>(R.id.gender_title)
        genderTitle.visibility = if (show) View.VISIBLE else View.GONE

        val genderButton = fragment.requireView().findViewById<TextView>(R.id.gender_text)
        genderButton.visibility = if (show) View.VISIBLE else View.GONE

        val countryLayout = fragment.requireView().findViewById<TextInputLayout>(R.id.country_layout)
        UiUtils.setViewVisible(countryLayout, show)
      }
      6 -> {
        // A null value keeps whatever date is already shown.
        val dobParts = t as DateParts?
        dobParts?.let {
          fragment.requireView().findViewById<TextView>(R.id.dob_year_text).text = it.year
          fragment.requireView().findViewById<TextView>(R.id.dob_month_text).text = it.month
          fragment.requireView().findViewById<TextView>(R.id.dob_day_text).text = it.day
        }
      }
      7 -> {
        val genderId = t as String?

        genderId?.let {
          val genderText = fragment.requireView().findViewById<TextView>(R.id.gender_text)
          // An unknown or null code leaves the gender text unchanged.
          dagger.hilt.android.internal.managers.GenderOptions.list()
            .firstOrNull { at -> at.genderCode == genderId }
            ?.displayName?.let { resId -> genderText.setText(resId) }
        }
      }
      else -> if (t == true) {
        fragment.requireView().findViewById<Button>(R.id.elratec_sign_up_button).isEnabled = true
        fragment.requireView().findViewById<TextInputLayout>(R.id.sign_up_password_layout).error = null
        fragment.requireView().findViewById<TextInputLayout>(R.id.sign_up_email_layout).error = null
      } else {
        fragment.requireView().findViewById<Button>(R.id.elratec_sign_up_button).isEnabled = false
      }
    }
  }
}
