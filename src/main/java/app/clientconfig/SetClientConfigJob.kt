package app.clientconfig

import ticket.TicketFeatures

/** Makes the fetched switches (NFC pass, waiver, transfer) the ones the ticket screens read. */
internal fun SetClientConfigJob(config: TicketFeatures) {
    TicketingSdk.clientConfig = config
}
