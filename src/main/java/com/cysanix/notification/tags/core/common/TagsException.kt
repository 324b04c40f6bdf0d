package com.cysanix.notification.tags.core.common

/**
 * Base of the errors raised by the tags layer; the cause may be null.
 */
abstract class TagsException(cause: Throwable?) : Exception(cause)
