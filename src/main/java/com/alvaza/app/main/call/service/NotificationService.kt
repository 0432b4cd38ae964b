/*
 * Listens for status bar notifications but only logs each posting or removal. The notification
 * contents are never read.
 */
package com.alvaza.app.main.call.service

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log

class NotificationService : NotificationListenerService() {
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        Log.e("ymc", "Notification posted")
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        Log.e("ymc", "Notification removed")
    }
}
