package com.cysanix.bridge.ui.compose.sheets.polls

/** An event the poll view model sends to its sheet once. */
interface PollUiEvent
