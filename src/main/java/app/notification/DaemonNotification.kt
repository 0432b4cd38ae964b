/*
 * Builds the ongoing low-priority notification that opens SplashActivity when tapped. On Android O
 * and later it first creates the cm_daemon channel if the notification manager has no channel with
 * that id. The builder always targets that channel id. It only returns the Notification and does
 * not post it.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.alvaza.app.SplashActivity
import com.hx.beauty.wallpaper.show.R

import app.main.AppFactory

object DaemonNotification {
    fun createNotification(): Notification {
        val app = AppFactory.getApp()

        val intent = Intent(app, SplashActivity::class.java)
        // Request code 2 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent and
        // update its extras instead of creating new ones.
        val viewIntent = PendingIntent.getActivity(app, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        ContextCompat.getSystemService(app, NotificationManager::class.java)?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creation is skipped when the channel already exists, so later calls keep the
                // existing channel.
                if (it.getNotificationChannel("cm_daemon") == null) {
                    it.createNotificationChannel(
                        NotificationChannel(
                            "cm_daemon",
                            "来电秀保护",
                            NotificationManager.IMPORTANCE_LOW
                        )
                    )
                }
            }
        }
        val builder = NotificationCompat.Builder(app, "cm_daemon")
        // setOngoing(true) stops the user from swiping the notification away, and tapping it fires
        // viewIntent.
        builder.setContentTitle("温馨提示:")
            .setShowWhen(false)
            .setContentText("正在强力保护您的通话安全")
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setSmallIcon(R.drawable.ic_launcher)
            .setOngoing(true)
            .setContentIntent(viewIntent)
        return builder.build()
    }
}
