/*
 * Handles clicks for several sign-up buttons, with index choosing the action. The actions are:
 * sign up, send the typed email to ProfileView, open a birth-date picker, open a gender dialog,
 * and, for any index above 3, show the fragment's countries value. The gender dialog sends a pick
 * through GenderPickerClickListener to a SignUpChoiceHandler with index 1. That handler writes
 * viewModel.saveResult and re-validates the form, so the next dialog opens with that choice
 * checked.
 */
package auth.ui2

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import app.ui.profile.GenderPickerClickListener
import app.util.hideKeyboard
import auth.ui.ProfileView
import com.google.android.material.textfield.TextInputEditText
import com.cysanix.hampshire.R
import java.util.Calendar

class SignUpClickListener(
  private val fragment: RegisterAccountFragment,
  // Selects which of the fragment's buttons this instance handles.
  private val index: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (index) {
      0 -> {
        hideKeyboard(view)
        // Country comes from selectedCountry, which only the index-0 SignUpChoiceHandler sets.
        fragment.viewModel.signUp(
          fragment.requireView().findViewById<TextInputEditText>(R.id.elratec_sign_up_email).text.toString(),
          fragment.requireView().findViewById<TextInputEditText>(R.id.elratec_sign_up_password).text.toString(),
          fragment.selectedCountry
        )
      }
      1 -> {
        // Throws if the parent fragment is not a ProfileView; the activity call below uses a safe
        // cast, so it is skipped when absent and repeats the message when present.
        val authNavigation = fragment.parentFragment as ProfileView
        authNavigation.showMessage(fragment.requireView().findViewById<TextInputEditText>(R.id.elratec_sign_up_email).text.toString())
        (fragment.activity as? ProfileView)?.showMessage(fragment.requireView().findViewById<TextInputEditText>(R.id.elratec_sign_up_email).text.toString())
      }
      2 -> {
        // Opens at the saved birth date, or today if none. Calendar.MONTH is zero-based, as
        // DatePickerDialog expects, so it passes through unchanged; the fragment receives the
        // chosen date.
        val calendar = fragment.viewModel.dateOfBirth ?: Calendar.getInstance()

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(fragment.requireContext(), fragment, year, month, day)
        // Capping at now keeps future dates out of the picker.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
      }
      3 -> {
        val context: Context = fragment.requireContext()
        val result = fragment.viewModel.saveResult.value
        val genderSelected = SignUpChoiceHandler(fragment, 1)
        // Becomes -1 when the saved code is null or unmatched, leaving no item checked.
        val selectedIndex =
          dagger.hilt.android.internal.managers.GenderOptions.list()
            .indexOfFirst { result == it.genderCode }
        // Both list() calls must return the same order so selectedIndex lines up with the labels.
        val alertDialog =
          AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.elratec_auth_ui__select_gender))
            .setSingleChoiceItems(
              dagger.hilt.android.internal.managers.GenderOptions.list()
                .map {
                  context.getString(it.displayName)
                }
                .toTypedArray(),
              selectedIndex,
              GenderPickerClickListener(genderSelected, 0)
            )

        alertDialog.show()
      }
      else -> {
        fragment.countries.value.show()
      }
    }
  }
}
