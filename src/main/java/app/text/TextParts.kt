package app.text

/** Joins the parts of a sentence kept as separate strings (so one part can be styled) with a space. */
object TextParts {
    @JvmStatic
    fun combine(vararg parts: String): String = parts.joinToString(" ")
}
