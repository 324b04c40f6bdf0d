package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.snackbar.Snackbar
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

/** Parses an ISO-8601 date-time with offset, e.g. "2024-04-01T00:00:00Z". */
fun parseDateTime(text: String): ZonedDateTime = ZonedDateTime.parse(text)

/** Hides the soft keyboard that [view]'s window holds. */
fun hideKeyboard(view: View) {
    val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun showSnackbar(snackbar: Snackbar) {
    snackbar.show()
}

/** The date in [dateFormat] (a DateTimeFormatter pattern), in the language of [context]. */
fun formatArticleDate(date: LocalDateTime, context: Context, dateFormat: String): String =
    DateTimeFormatter.ofPattern(dateFormat, context.resources.configuration.locales[0]).format(date)

/** A video length as "m:ss", or "h:mm:ss" from an hour up; null without a length. */
fun formatVideoDuration(durationMs: Long?): String? {
    if (durationMs == null) return null
    val hours = TimeUnit.MILLISECONDS.toHours(durationMs)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs) % 60
    return if (hours > 0) {
        String.format("%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%d:%02d", minutes, seconds)
    }
}
