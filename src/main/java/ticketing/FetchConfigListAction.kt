package ticketing

class FetchConfigListAction(
    private val repository: ConfigListRepository,
    private val clientId: String,
    ) {
        /**
         * A response without data yields an empty list rather than null.
         */
        suspend operator fun invoke() =
            repository.service.getConfigList(clientId).data.orEmpty()
    }
