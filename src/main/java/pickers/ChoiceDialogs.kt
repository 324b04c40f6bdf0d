package pickers

import android.app.AlertDialog
import android.content.Context
import java.util.Locale

/** Pickers of the sign-up form. */
object ChoiceDialogs {
    /** A list dialog of country codes shown by country name; the picked code goes to onChoice. */
    @JvmStatic
    fun create(context: Context, choices: Array<String>, onChoice: (Any) -> Unit): AlertDialog =
        AlertDialog.Builder(context)
            .setItems(choices.map { Locale("", it).displayCountry }.toTypedArray()) { _, which -> onChoice(choices[which]) }
            .create()
}
