package com.cysanix.hampshire.features.menu

import androidx.lifecycle.ViewModel

import app.events3.EventConstants

/**
 * The menu's fixed destinations: the club's team id and the CMS article ids of the travel,
 * hospitality and partners pages (all from resources).
 */
class MenuFragmentViewModel(
    val navigator: EventConstants,
    val teamId: Int,
    val travelArticleId: String,
    val hospitalityArticleId: String,
    val partnersArticleId: String
) : ViewModel()
