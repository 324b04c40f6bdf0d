package ticketing.ui

/** Opens the first tickets screen: the wallet when signed in, else sign-in or onboarding. */
interface TicketingNavigator {
    fun navigateStart(continueSigningIn: Boolean = false)
}
