/*
 * Channel id strings that the notifiers also reuse as their group keys.
 */
package jp.co.galnorex.cwapp.android.services.notification

object NotificationChannels {
    const val CHANNEL_ID_FOLLOW_COMIC_UPDATE = "follow_comic_update"
    const val CHANNEL_ID_LABEL_NEW_ARRIVAL_COMIC = "label_new_arrival_comic"
}
