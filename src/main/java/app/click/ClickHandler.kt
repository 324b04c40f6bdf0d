/*
 * Routes clicks from many unrelated screens through one View.OnClickListener: the integer kind
 * picks a branch, and that branch casts target to the one type it expects before acting on it.
 * Branches open resource URLs through MissingFieldThrower.openUrl with two resource colors, send
 * form input to view models, navigate, ask for location permission, animate collapsible panels,
 * show a dialog or call callbacks that the target holds. Each listener is built with a fixed
 * target and kind, so the pairing must match, or the cast throws ClassCastException on click. Any
 * kind outside 0 to 18 falls into the last branch and casts target to RedeemTicketFragment.
 */
package app.click

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import animation.ExpandCollapseListener
import app.adapter2.CricketLineupsFragment
import app.cricket.CricketMatchDetailsFragment
import app.cricket2.BallByBallFragment
import app.cricket2.BallByBallFragment2
import app.forgotpassword.ForgotPasswordFragment
import app.forgotpassword.ForgotPasswordSuccessFragment
import app.home.ui.HomeHeaderViewHolder
import app.mapdialog.MapLocationDialog
import app.maps.MapAnimatorListener
import app.profile.CreateProfileAddressFragment
import app.ticketing.waiver.WaiverFragment
import app.ui3.UiUtils
import com.google.android.material.textfield.TextInputEditText
import com.cysanix.fs.auth.ui.AuthNavigation
import com.cysanix.fs.auth.ui.common.AddressFormView
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.home.HomeHeaderUi
import com.cysanix.hampshire.features.main.MainActivity
import com.cysanix.hampshire.features.menu.MenuItemView
import com.cysanix.hampshire.features.onboarding.OnboardingActivity
import elratec.TicketsAccountOnboardingFragment
import kotlin.jvm.internal.Ref
import membership.MembershipsFragment
import ralberel.WalletFragment
import ralberel.FindTicketsAccountFragment
import ralberel.FindTicketsFragment
import ralberel.RedeemTicketFragment
import app.util.MissingFieldThrower
import app.util.hideKeyboard

/**
 * Keeps no state beyond the two constructor values, so one instance can serve repeated clicks. A
 * mismatch between kind and target shows up only at click time.
 */
class ClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * The clicked view is used only by kinds 2 and 3, to hide the keyboard; the other branches
     * ignore it.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The URL comes from a string resource, and both colors are read with a fresh
                // requireContext call, so the fragment must still be attached.
                val f = target as LoginBottomSheet
                val url = f.getString(R.string.auth_ui_forgot_your_password_link)
                val context = f.requireContext()
                MissingFieldThrower.openUrl(
                    context,
                    url,
                    ContextCompat.getColor(f.requireContext(), R.color.ic_auth_chrome_tab_toolbar_color),
                    ContextCompat.getColor(f.requireContext(), R.color.ic_auth_chrome_tab_toolbar_secondary_color)
                )
            }
            1 -> {
                // The form's country field opens its picker (the form sets that click itself).
                (target as AddressFormView).findCachedView(R.id.sign_up_address_country)?.callOnClick()
            }
            2 -> {
                // Hiding the keyboard first lets the form submit without the input method still
                // covering the screen.
                val f = target as CreateProfileAddressFragment
                hideKeyboard(view)
                val addressForm = f.requireView().findViewById<AddressFormView>(R.id.address_form)
                // The six address fields are passed by position, so their order here must match
                // the parameter order of updateProfileAddress.
                f.viewModel.updateProfileAddress(
                    addressForm.getLine1(),
                    addressForm.getLine2(),
                    addressForm.getTown(),
                    addressForm.getCounty(),
                    addressForm.getPostcode(),
                    addressForm.getCountry()
                )
            }
            3 -> {
                val f = target as ForgotPasswordFragment
                hideKeyboard(view)
                // The email text is passed exactly as typed, with no trimming or check here.
                f.viewModel.requestPasswordReset(
                    f.requireView().findViewById<TextInputEditText>(R.id.forgot_password_email)
                        .text.toString()
                )
            }
            4 -> {
                // Throws if the parent fragment is missing or is not an AuthNavigation; null is
                // passed straight to showLogin.
                val f = target as ForgotPasswordSuccessFragment
                (f.parentFragment as AuthNavigation).showLogin(null)
            }
            5 -> {
                (target as HomeHeaderUi).onActionClicked?.invoke()
                Unit
            }
            6 -> {
                (target as HomeHeaderViewHolder).onHeaderClicked()
                Unit
            }
            7 -> {
                // A result of 0 from checkSelfPermission means granted. The request goes out only
                // when the permission is missing and no rationale should be shown; in every other
                // case, including granted, the dialog is dismissed.
                val f = target as MapLocationDialog
                // Both sides are always evaluated
                if ((ContextCompat.checkSelfPermission(f.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != 0) and
                    !f.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                ) {
                    // The result arrives with request code 12133, so whatever handles the result
                    // must match that value.
                    f.requestPermissions(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        12133
                    )
                } else {
                    f.dismiss()
                }
            }
            8 -> {
                (target as MenuItemView).onClick?.invoke()
                Unit
            }
            9 -> {
                // Go to the main screen and close this one.
                val activity = target as OnboardingActivity
                // The explicit Intent targets MainActivity inside this app.
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish() // Close Onboarding
            }
            10 -> {
                (target as BallByBallFragment).pendingCallback?.invoke()
            }
            11 -> {
                val f = target as BallByBallFragment2
                // Despite its name, fixtureId holds the fixture object; nothing happens unless
                // both it and the navigation callback are set.
                val fixtureId = f.fixture
                val clickHandler = f.onFixtureClick
                if (fixtureId != null && clickHandler != null) {
                    val id = fixtureId.id!!
                    // Status is read again through f.fixture rather than the local, and the !! on
                    // it and on the id throws if either is null.
                    val status = f.fixture?.status!!
                    val onDismiss = f.onDismiss as (() -> Unit)?
                    val fragment = BallByBallFragment.newInstance2(id, status, onDismiss)
                    clickHandler.invoke(fragment) // Execute the navigation
                }

            }
            12 -> {
                val f = target as CricketLineupsFragment
                // The collapsed height in pixels depends on screen density; if 35dp becomes 105
                // px, the panel counts as collapsed at up to 110 px.
                val offset = UiUtils.dpToPx(35).toFloat() // Offset (height) when clicked
                // The direction sits in a shared holder so ExpandCollapseListener can read the
                // value chosen below once the animation runs.
                val expanding = Ref.ObjectRef<Boolean?>()

                val valueAnimator =
                    when (f.binding.container.height.toFloat() <= offset + 5) {
                        true -> {
                            expanding.element = true
                            ValueAnimator.ofFloat(
                                offset,
                                f.lineupOffset
                            )
                        }

                        else -> {
                            // Heights within 5 px of either end pick that end. For example, with
                            // offset 105 and lineupOffset 600, a height of 110 expands, 596
                            // collapses and 300 yields null, so taps during a running animation
                            // are ignored.
                            when (f.binding.container.height.toFloat() >= f.lineupOffset - 5) {
                                true -> {
                                    expanding.element = false
                                    ValueAnimator.ofFloat(
                                        f.lineupOffset,
                                        offset
                                    )
                                }

                                else -> {
                                    null
                                }
                            }
                        }
                    }

                valueAnimator?.let { animator ->
                    animator.duration = 300 // Duration in milliseconds
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    // Argument 1 tells both listeners to treat the target as the lineups screen.
                    animator.addListener(ExpandCollapseListener(f, expanding, 1))
                    animator.addUpdateListener(MapAnimatorListener(f, 1))
                    animator.start()
                }

                Unit
            }
            13 -> {
                val f = target as CricketMatchDetailsFragment
                // Same logic as kind 12, but the expanded height comes from f.offset instead of
                // lineupOffset.
                val offset = UiUtils.dpToPx(35).toFloat() // Offset (height) when clicked
                val expanding = Ref.ObjectRef<Boolean?>()

                val valueAnimator =
                    when (f.binding.container.height.toFloat() <= offset + 5) {
                        true -> {
                            expanding.element = true
                            ValueAnimator.ofFloat(
                                offset,
                                f.offset
                            )
                        }

                        else -> {
                            // Heights between the two 5 px bands again give null, so no second
                            // animation starts over a running one.
                            when (f.binding.container.height.toFloat() >= f.offset - 5) {
                                true -> {
                                    expanding.element = false
                                    ValueAnimator.ofFloat(
                                        f.offset,
                                        offset
                                    )
                                }

                                else -> {
                                    null
                                }
                            }
                        }
                    }

                valueAnimator?.let { animator ->
                    animator.duration = 300 // Duration in milliseconds
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    // Argument 2 selects the match details case in both listeners.
                    animator.addListener(ExpandCollapseListener(f, expanding, 2))
                    animator.addUpdateListener(MapAnimatorListener(f, 2))
                    animator.start()
                }
                Unit
            }
            14 -> {
                val f = target as WalletFragment
                // A new dialog is created on every click, not reused.
                val supportFragment = FindTicketsFragment()
                // This runs while currentDialogFragment still holds the previous dialog, before the new
                // one replaces it.
                f.dismissDialog()
                // The new dialog is stored before it is shown, so a later dismissDialog call can
                // reach it.
                f.currentDialogFragment = supportFragment
                // It is shown on the child fragment manager with a null tag, so it cannot be
                // looked up by tag afterwards.
                supportFragment.show(f.childFragmentManager, null)
            }
            15 -> {
                (target as MembershipsFragment).onEmptyAction?.invoke()
                Unit
            }
            16 -> {
                val f = target as TicketsAccountOnboardingFragment
                val context = f.requireContext()
                val url = f.getString(R.string.elratec_link_terms_url)
                // Unlike kind 0, both color arguments use the same primary color.
                MissingFieldThrower.openUrl(
                    context,
                    url,
                    ContextCompat.getColor(f.requireContext(), R.color.elratec_primary_color),
                    ContextCompat.getColor(f.requireContext(), R.color.elratec_primary_color)
                )
            }
            17 -> {
                (target as WaiverFragment).viewModel.startEmitAuthorized()
            }
            18 -> {
                (target as FindTicketsAccountFragment).linkAccount()
            }
            else -> {
                (target as RedeemTicketFragment).redeemTicket()
            }
        }
    }
}
