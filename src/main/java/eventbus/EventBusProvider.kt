package eventbus

/**
 * Hands out the one [RxEventBus].
 */
object EventBusProvider {

    @JvmStatic
    fun getEventBus(): RxEventBus = RxEventBus.getInstance()

    @JvmStatic
    fun get(): RxEventBus = RxEventBus.getInstance()
}
