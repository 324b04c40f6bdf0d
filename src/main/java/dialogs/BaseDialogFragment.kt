package dialogs

import androidx.fragment.app.DialogFragment

/**
 * Base of the ticket dialogs (find account, redeem); they add their own layout and state.
 */
open class BaseDialogFragment : DialogFragment()
