/*
 * A TagsException with no cause, told apart only by its type.
 */
package com.cysanix.notification.tags.core.common

class DeviceExistsException: TagsException(cause = null){
}
