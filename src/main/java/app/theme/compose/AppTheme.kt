package app.theme.compose

import app.ui.state.SaverFunction
import kotlin.jvm.internal.l_2

/**
 * Shared composable lambda instance.
 */
val theme = l_2.v(38142554, false, SaverFunction.contentBlock)
