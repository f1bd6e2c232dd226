/*
 * Turns the two broadcast actions into starting or stopping FtpService. FtpService's own
 * notification sends the stop action here through a PendingIntent.
 */
package com.melvalio.ftpservice.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.melvalio.ftpservice.service.FtpService

/** Starts and stops [FtpService] on the two actions the app (and the notification) send. */
class FTPReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val service = Intent(context, FtpService::class.java)
        when (intent.action) {
            // A start while the server is already running is ignored. Otherwise the service is
            // started in the foreground, and FtpService calls startForeground as soon as it gets
            // the command.
            ACTION_START_FTPSERVER -> if (!FtpService.isRunning()) ContextCompat.startForegroundService(context, service)
            ACTION_STOP_FTPSERVER -> context.stopService(service)
        }
    }

    companion object {
        const val ACTION_START_FTPSERVER = "com.melvalio.ftpservice.receiver.FTPReceiver.ACTION_START_FTPSERVER"
        const val ACTION_STOP_FTPSERVER = "com.melvalio.ftpservice.receiver.FTPReceiver.ACTION_STOP_FTPSERVER"
    }
}
