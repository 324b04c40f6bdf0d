/*
 * Gives Gson a reusable type token for Any, which is Kotlin's view of Object.
 */
package app.calvivio

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
