package navigation

/** The navigation bus the view models are given: [app.events3.EventConstants]. */
typealias Navigator = app.events3.EventConstants
