package app.taltelin

// Forwards each message to the debug log
object LogFunctionAdapter : qj.b_2 {
    /**
     * Messages are passed on unchanged, with no filtering or formatting.
     */
    override fun a(message: String) {
        ik.b_2.c.a(message)
    }
}
