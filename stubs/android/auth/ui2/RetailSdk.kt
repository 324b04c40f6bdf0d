// Stand-in for the RetailSdk entry object of the outside retail SDK (no registry serves it). The SDK
// keeps a stack of its views; without the SDK the stack is empty, so topView() is null.
package auth.ui2

object RetailSdk {

    val topAdapter = TopAdapter()

    class TopAdapter {
        fun topView(): Any? = null
    }
}
