package ticketing.wallet

import ralberel.WalletFragment

/**
 * The wallet host a ticket dialog may sit on; a finished dialog dismisses itself through it and
 * asks its wallet view model for a refresh.
 */
open class TicketingWalletFragment : WalletFragment()
