package com.cysanix.hampshire.features.about

import androidx.lifecycle.ViewModel

import app.events3.EventConstants
import com.cysanix.hampshire.BuildConfig
import java.time.LocalDate

/**
 * Holds the navigator and source, and the app version and current year the About screen shows.
 */
class AboutFragmentViewModel(
        @JvmField val navigator: EventConstants,
        @JvmField val source: String
) : ViewModel() {

    val version: String = BuildConfig.VERSION_NAME

    val currentYear: Int = LocalDate.now().year
}
