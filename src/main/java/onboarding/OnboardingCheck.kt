package onboarding

import ticketing.ui.TicketingFragment

/**
 * After the account is verified, goes on to the tickets entry screen when signed in, else back
 * through start navigation.
 */
fun TicketingFragment.checkOnboardingCompleted() = navigateStart(TicketingFragment.isSigningIn())
