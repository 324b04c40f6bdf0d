package dataprovider

/**
 * The data provider every cricket call names in its "provider" query parameter.
 */
enum class DataProvider(private val field: String) {
    OPTA("opta");

    /** The value sent as the "provider" query parameter. */
    fun toField(): String = field
}
