package app.selritia

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/** The live-blog sheet's background surface around its content. */
@Composable
fun ScreenSurface(content: @Composable () -> Unit) = Surface(content = content)
