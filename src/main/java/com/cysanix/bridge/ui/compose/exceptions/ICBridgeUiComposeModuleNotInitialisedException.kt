/*
 * Singleton exception with no message; every throw reuses one shared instance.
 */
package com.cysanix.bridge.ui.compose.exceptions

object ICBridgeUiComposeModuleNotInitialisedException :
    Exception()
