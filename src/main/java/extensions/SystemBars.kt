package extensions

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

/** Colours the status bar and sets light or dark icons on the status and navigation bars. */
fun Activity.styleSystemBars(@ColorRes colorRes: Int, lightStatusBar: Boolean, lightNavigationBar: Boolean) {
    window.statusBarColor = ContextCompat.getColor(this, colorRes)
    WindowCompat.getInsetsController(window, window.decorView).apply {
        isAppearanceLightStatusBars = lightStatusBar
        isAppearanceLightNavigationBars = lightNavigationBar
    }
}

/** Lifts the activity's bar off the content once the screen has scrolled; [atTop] forces it flat. */
fun Activity.updateForScroll(scrollY: Int, atTop: Boolean) {
    val bar = (this as? AppCompatActivity)?.supportActionBar ?: return
    bar.elevation = if (scrollY > 0 && !atTop) resources.displayMetrics.density * 4 else 0f
}
