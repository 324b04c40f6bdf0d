/*
 * Receives a value picked in a chooser, stores it on the fragment and then re-validates the
 * sign-up form. With index 0 the value is taken as a country code: it is saved as selectedCountry
 * and shown as a localized country name. Any other index takes the value as a GenderModel and
 * stores its code in viewModel.saveResult. Both branches end with a validateForm call built from
 * the current email and password text.
 */
package auth.ui2

import app.ui.profile.GenderModel
import com.google.android.material.textfield.TextInputEditText
import com.cysanix.hampshire.R
import java.util.Locale

class SignUpChoiceHandler(
  private val fragment: RegisterAccountFragment,
  // 0 handles a picked country code, any other value a picked gender.
  private val index: Int
) : (Any) -> Unit {
  override fun invoke(result: Any) {
    when (index) {
      0 -> {
        // Throws ClassCastException if index 0 is paired with a non-String result.
        val country = result as String
        fragment.selectedCountry = country
        // Null when the code is not in countryCodes, which clears the field; "FR" becomes "France"
        // under an English default locale.
        val countryText =
          fragment.countryCodes.find { element -> element == country }
            ?.let { selectedCountryIsoCode ->
              Locale(Locale.getDefault().language, selectedCountryIsoCode).displayCountry
            }
        fragment.requireView().findViewById<TextInputEditText>(R.id.country_edit_text).setText(countryText)

        val viewModel = fragment.viewModel
        viewModel.validateForm(
          fragment.requireView().findViewById<TextInputEditText>(R.id.elratec_sign_up_email).text.toString(),
          fragment.requireView().findViewById<TextInputEditText>(R.id.elratec_sign_up_password).text.toString(),
          country
        )
      }
      else -> {
        val genderCode = (result as GenderModel).genderCode
        // SignUpClickListener reads this value back to pre-check the gender dialog.
        fragment.viewModel.saveResult.value = genderCode

        val viewModel = fragment.viewModel
        // Here the country argument is read back from the country field's shown text, not from
        // selectedCountry.
        viewModel.validateForm(
          fragment.requireView().findViewById<TextInputEditText>(R.id.elratec_sign_up_email).text.toString(),
          fragment.requireView().findViewById<TextInputEditText>(R.id.elratec_sign_up_password).text.toString(),
          fragment.requireView().findViewById<TextInputEditText>(R.id.country_edit_text).text.toString()
        )
      }
    }
  }
}
