package com.cysanix.bridge.core.domain.models

/**
 * Block types, in the order of ArticleMapper.toContentBlocks' cases 1-16 (each named after the block it
 * builds); UNKNOWN is case 16, the logged "can't map" branch that any unknown name reads as.
 */
enum class BridgeContentType {
    TEXT,
    IMAGE,
    QUOTE,
    VIDEO,
    BUTTON,
    GALLERY,
    RELATED_CONTENT,
    FEED,
    POLL,
    FORM,
    LIVE_BLOG,
    COLLECTION,
    ADVERT,
    CAMPAIGN,
    CUSTOM_CONTENT,
    UNKNOWN
}
