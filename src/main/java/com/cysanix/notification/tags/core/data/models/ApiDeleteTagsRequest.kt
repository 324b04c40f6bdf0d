/*
 * Carries the list of tag names for a delete request.
 */
package com.cysanix.notification.tags.core.data.models

data class ApiDeleteTagsRequest constructor(val tagNames: List<String>)
