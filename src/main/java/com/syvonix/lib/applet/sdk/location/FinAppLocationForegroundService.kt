/*
 * Starts and stops a foreground service whose only work is to show a low-importance notification
 * with the app's icon and label. On Android O and later, start uses startForegroundService, which
 * needs the service to call startForeground soon after; onStartCommand does so on every start.
 * stop ends the service through stopService.
 */
package com.syvonix.lib.applet.sdk.location

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

/**
 * Keeps the applet process in the foreground, with a notification, while an applet uses location
 * in the background.
 */
class FinAppLocationForegroundService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later need a channel before a notification can be shown. Creating a
            // channel that already exists under this id does not make a second one.
            manager.createNotificationChannel(NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW))
            Notification.Builder(this, CHANNEL)
        } else {
            @Suppress("DEPRECATION") Notification.Builder(this)
        }
        val notification = builder.setSmallIcon(applicationInfo.icon).setContentTitle(applicationInfo.loadLabel(packageManager)).build()
        startForeground(NOTIFICATION_ID, notification)
        // Not sticky: if the process is killed, the system does not restart the service on its
        // own.
        return START_NOT_STICKY
    }

    companion object {
        private const val CHANNEL = "fin_applet_location"
        private const val NOTIFICATION_ID = 0x10c

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, FinAppLocationForegroundService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent) else context.startService(intent)
        }

        @JvmStatic
        fun stop(context: Context) {
            context.stopService(Intent(context, FinAppLocationForegroundService::class.java))
        }
    }
}
