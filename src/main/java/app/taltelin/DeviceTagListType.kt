/*
 * Gson type token that lets a JSON array parse as List<DeviceTag>.
 */
package app.taltelin

import com.google.gson.reflect.TypeToken
import com.cysanix.notification.tags.core.data.models.DeviceTag

internal class DeviceTagListType : TypeToken<List<DeviceTag>>()
