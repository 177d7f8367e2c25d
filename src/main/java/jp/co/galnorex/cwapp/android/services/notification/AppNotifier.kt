/*
 * Posts app notifications: implementers supply a group key and a notify(context) entry point, and
 * the implementers here call send from it. send builds the item notification and a group summary
 * on the same channel, then posts both through the permission-checked notify overload.
 */
package jp.co.galnorex.cwapp.android.services.notification

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

interface AppNotifier {
    val groupKey: String

    fun notify(context: Context)

    /**
     * When POST_NOTIFICATIONS is not granted, the notification is dropped without any error
     * reaching the caller.
     */
    fun notify(context: Context, id: Int, notification: Notification) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        NotificationManagerCompat.from(context).notify(id, notification)
    }

    fun send(
        context: Context,
        id: Int,
        icon: Int,
        title: String?,
        text: String?,
        intent: PendingIntent,
        channelId: String,
        largeIcon: Bitmap?,
        group: String?
    ) {
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(icon)
            .setAutoCancel(true)
            .apply {
                // A null or empty title or text is left unset instead of being set to a blank
                // string.
                if (!title.isNullOrEmpty()) {
                    setContentTitle(title)
                }
                if (!text.isNullOrEmpty()) {
                    setContentText(text)
                }
                setGroup(group)
                // A non-null bitmap is used both as the collapsed large icon and as the expanded
                // big picture.
                largeIcon?.let {
                    setLargeIcon(it)
                    setStyle(
                        NotificationCompat.BigPictureStyle().bigPicture(it)
                    )
                }
                setContentIntent(intent)
            }
            .build()
            .also {
                notify(context, id, it)
            }

        // Show group notification
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(icon)
            .setAutoCancel(true)
            .setGroup(group)
            .setGroupSummary(true)
            .build()
            .also {
                // The summary id is the group string's hashCode, or 0 when group is null, so every
                // send for one group reposts a single summary rather than adding another.
                val groupId = group?.hashCode() ?: 0
                notify(context, groupId, it)
            }
    }
}
