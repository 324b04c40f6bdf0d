package app.di

import notification.NotificationHelper

/**
 * App-wide services set up at start.
 */
object Injection {

    lateinit var notificationHelper: NotificationHelper
}
