package app.ticketing.waiver

import app.ui3.CoroutineDispatchers

class WaiverMapper(val dispatcherProvider: CoroutineDispatchers)
