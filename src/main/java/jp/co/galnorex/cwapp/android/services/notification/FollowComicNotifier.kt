/*
 * Posts a notification about a followed comic's update, whose tap opens MainActivity carrying the
 * analytics parameters and the action URL as extras. Its fields are passed straight into
 * AppNotifier.send, with the group key serving as both channel id and group, and requestCode
 * serving as both notification id and PendingIntent request code.
 */
package jp.co.galnorex.cwapp.android.services.notification

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import androidx.core.app.TaskStackBuilder

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.services.notification.model.NotificationAnalyticsEventParams
import jp.co.galnorex.cwapp.android.ui.MainActivity

class FollowComicNotifier(
    private val requestCode: Int,
    private val title: String,
    private val body: String,
    private val image: Bitmap?,
    private val actionUrl: String,
    private val analyticsEvent: NotificationAnalyticsEventParams
) : AppNotifier {

    override val groupKey: String = NotificationChannels.CHANNEL_ID_FOLLOW_COMIC_UPDATE

    override fun notify(context: Context) {
        send(
            context,
            requestCode,
            R.drawable.notification_icon,
            title,
            body,
            TaskStackBuilder.create(context)
                .run {
                    // The explicit component means only MainActivity receives this ACTION_VIEW
                    // intent; the URL rides under the "click_action" key in the same bundle as the
                    // analytics parameters.
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        component = ComponentName(context, MainActivity::class.java)
                        val bundle = analyticsEvent.toBundle()
                        bundle.putString("click_action", actionUrl)
                        putExtras(bundle)
                    }
                    addNextIntentWithParentStack(intent)
                    // FLAG_UPDATE_CURRENT overwrites the extras of an existing PendingIntent with
                    // this requestCode; if no PendingIntent comes back, notify returns and nothing
                    // is posted.
                    getPendingIntent(
                        requestCode,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    ) ?: return
                },
            groupKey,
            image,
            groupKey
        )
    }
}
