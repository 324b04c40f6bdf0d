/*
 * Gson type token that lets a JSON array parse as List<AssociatedId>.
 */
package app.taltelin

import com.google.gson.reflect.TypeToken
import com.cysanix.notification.tags.core.data.models.AssociatedId

class AssociatedIdListType : TypeToken<List<AssociatedId>>()
