package app.shop.links

/** The store link's title and the screen it was opened from. */
data class ShopLinkInfo(val title: String, val screenName: String)

/** Asks for the store link to be opened: the link's info and its URL. */
data class ShopLinkEvent(val link: Pair<ShopLinkInfo, String>)
