/*
 * Holds one shared defaultState built from DefaultFactory.instance when the object is initialized.
 */
package app.util2

import defaults.DefaultFactory
import kotlin.jvm.internal.c0_2

object Defaults {

    val defaultState = c0_2.S(DefaultFactory.instance)
}
