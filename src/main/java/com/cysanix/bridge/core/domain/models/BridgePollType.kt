/*
 * Poll kinds; getPolls can filter by one, and PollBlock stores it.
 */
package com.cysanix.bridge.core.domain.models

enum class BridgePollType {
    MANUAL_SPONSORED
}
