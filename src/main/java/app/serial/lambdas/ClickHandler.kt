package app.serial.lambdas

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.clientconfig.TicketingSdk
import app.ui.profile.GenderPickerClickListener
import com.cysanix.hampshire.R
import ralberel.FindTicketsFragment
import ralberel.RedeemTicketFragment
import ticketing.wallet.DismissClickListener
import ticketing.wallet.MyAccountFragment

/**
 * The tickets menu rows (TicketingMenuFragment): kind 0 add an account (the find-tickets dialog),
 * 1 the linked accounts screen, 2 redeem a transferred ticket, 3 log out after a confirm dialog.
 */
class ClickHandler(private val fragment: TicketingMenuFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> showDialog(FindTicketsFragment())
            1 -> TicketingSdk.ticketingFragment?.showFragment(MyAccountFragment())
            2 -> showDialog(RedeemTicketFragment())
            else -> AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.ticketing_menu_logout)
                .setPositiveButton(R.string.ticketing_dialog_ok, GenderPickerClickListener(fragment, 1))
                .setNegativeButton(R.string.ticketing_dialog_cancel, DismissClickListener(3))
                .show()
        }
    }

    // One tracked dialog at a time, shown on the child fragment manager (as WalletFragment does).
    private fun showDialog(dialog: ralberel.TicketsDialogBase) {
        fragment.dismissDialog()
        fragment.currentDialogFragment = dialog
        dialog.show(fragment.childFragmentManager, null)
    }
}
