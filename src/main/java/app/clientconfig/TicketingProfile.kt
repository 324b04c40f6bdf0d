package app.clientconfig

/**
 * The signed-in fan as the host app's profile handler gives it to the tickets screens: name, e-mail
 * and tags, with the profile data itself.
 */
data class TicketingProfile(
    @JvmField val data: Any?,
    @JvmField val email: String?,
    @JvmField val tags: List<String>,
    @JvmField val firstName: String?
)
