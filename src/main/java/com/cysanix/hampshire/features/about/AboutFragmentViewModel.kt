package com.cysanix.hampshire.features.about

import androidx.lifecycle.ViewModel

import app.events3.EventConstants

/**
 * Holds only the navigator and source; defines no state or behaviour.
 */
class AboutFragmentViewModel(
        val navigator: EventConstants,
        val source: String
) : ViewModel()
