/*
 * Runs a foreground service that hosts a picture-in-picture window and keeps an ongoing
 * notification for it. onCreate builds the window manager, creates the notification channel on
 * Android O and later, and posts the notification through startForeground. Each start command
 * passes its intent to the window manager and registers the service as its listener. Window
 * callbacks rebuild the notification and repost it under the same ID, and destroying the service
 * closes the window.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.PicInPicWindowManager

class PictureInPictureServices : Service(), NotificationListener {

    private lateinit var picInPicWindowManager: PicInPicWindowManager
    private val channelID = "VideoPlayerChannel"
    private lateinit var notificationManager: NotificationManager
    private lateinit var notification: NotificationCompat.Builder
    private var video: String? = null

    override fun onCreate() {
        super.onCreate()
        picInPicWindowManager = PicInPicWindowManager(this)
        // The channel must exist before showNotification builds against channelID, or the
        // notification cannot be posted on Android O and later.
        creatingNotificationChannel()
        showNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        mainCode(intent!!)
        // START_NOT_STICKY tells the system not to recreate the service after killing it unless
        // new start intents are pending.
        return START_NOT_STICKY
    }

    private fun mainCode(intent: Intent) {
        picInPicWindowManager.showPicInPic(intent)
        picInPicWindowManager.setNotificationListener(this)
    }

    private fun creatingNotificationChannel() {
        // Assigned on every API level, since later calls to showNotification(true) post through
        // this manager.
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelID,
                channelID, NotificationManager.IMPORTANCE_LOW
            )
            channel.vibrationPattern = longArrayOf()
            channel.enableVibration(true)
            channel.setSound(null, null)
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun showNotification(isNotify: Boolean = false) {
        notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            NotificationCompat.Builder(this, channelID)
        else NotificationCompat.Builder(this)
        notification.setContentTitle("Pop-up-Play")
            .setContentText("Picture in picture mode")
        try {
            notification.setSmallIcon(R.mipmap.ic_launcher)
        } catch (e: Exception) {
            e.printStackTrace()
            notification.setSmallIcon(R.mipmap.ic_launcher)
        }
        notification.setPriority(NotificationCompat.PRIORITY_MAX)
        notification.setColor(Color.BLACK)
        // Both branches use ID 800, so a true isNotify replaces the foreground notification in
        // place, while false promotes the service to the foreground.
        if (isNotify) notificationManager.notify(800, notification.build())
        else startForeground(800, notification.build())
    }

    override fun onBind(intent: Intent?): Nothing? = null

    override fun onDestroy() {
        super.onDestroy()
        picInPicWindowManager.closePicInPic()
        // Passing true also removes the foreground notification.
        stopForeground(true)
    }
    override fun onUpdate(video: String) {
        this.video = video
        showNotification(true)
    }
    override fun updatePlayPause() {
        showNotification(true)
    }

}
