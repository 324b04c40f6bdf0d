package config

/**
 * Keys of a push payload's deep link: the scheme of "<identifier>://path/id" links and the payload key
 * of legacy links. Set at start from the app's settings.
 */
object DeepLinkKeys {
    var deeplinkIdentifier: String = ""
    var legacyDeeplinkKey: String = ""
}
