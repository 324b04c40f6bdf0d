package ticketing

import api.MembershipApi
import app.ticketing.status.TicketBarcodeState
import com.cysanix.ticketing.data.model.RalbeRelEventData
import com.cysanix.ticketing.data.model.RalbeRelSingleTicketData
import datasource.MembershipDataSource

class MembershipRepository internal constructor(
    internal val service: MembershipApi,
    ) : MembershipDataSource {
        /**
         * Season memberships become one-ticket wallet events, the others are left out.
         */
        override suspend fun fetchConfigList(token: String): List<RalbeRelEventData>? =
            FetchConfigListAction(this, token)().filter { it.season }.map {
                RalbeRelEventData(
                    it.name ?: "",
                    it.memberId ?: "",
                    null,
                    null,
                    null,
                    arrayOf(
                        RalbeRelSingleTicketData(
                            id = it.id,
                            eventName = it.name,
                            seatNumber = it.seatNumber,
                            seatRow = it.seatRow,
                            blockReference = it.blockReference,
                            areaName = it.areaName,
                            barcode = it.barcode,
                            status = if (it.barcode.isNullOrEmpty())
                                TicketBarcodeState.BARCODE_HIDDEN.name
                            else
                                TicketBarcodeState.BARCODE_ACTIVATED.name,
                            entranceGate = it.entranceGate,
                            year = it.year,
                            memberId = it.memberId,
                            isSeasonTicket = true
                        )
                    ),
                    "1",
                    false
                )
            }
    }
