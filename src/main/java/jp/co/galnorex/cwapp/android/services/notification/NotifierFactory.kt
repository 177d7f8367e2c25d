/*
 * Turns a push payload's string map into a notifier and registers the notification channels those
 * notifiers post to. The payload's channel_id picks one of two branches. Each branch requires
 * title, body, click_action and analytics params, treats image as optional, and downloads that
 * image through Coil before building the notifier. setupChannels creates two channels whose ids
 * match the branch keys, so it should run before notifications are posted on them.
 */
package jp.co.galnorex.cwapp.android.services.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri

import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.services.notification.model.NotificationAnalyticsEventParams

object NotifierFactory {
  private const val KEY_CHANNEL_ID = "channel_id"
  private const val KEY_TITLE = "title"
  private const val KEY_BODY = "body"
  private const val KEY_IMAGE = "image"
  /**
   * Public, unlike the other keys, so code outside this object can read the click action from the
   * same payload map.
   */
  const val KEY_CLICK_ACTION = "click_action"

  @Suppress("BlockingMethodInNonBlockingContext")
  suspend fun getImage(context: Context, url: Uri): Bitmap? {
    val imageLoader = ImageLoader(context)
    // Hardware bitmaps are turned off so the decoded image comes back as a software bitmap rather
    // than a hardware one.
    val request = ImageRequest
      .Builder(context)
      .data(url)
      .allowHardware(false)
      .build()

    // A failed request, or a drawable that is not a BitmapDrawable, yields null, so the caller
    // builds a notifier without an image.
    return (imageLoader.execute(request) as? SuccessResult)
      ?.drawable
      ?.let { drawable -> drawable as? BitmapDrawable }
      ?.bitmap
  }

  /**
   * Returns null when channel_id is missing or unknown, or when any required field is absent. For
   * example, a follow_comic_update payload without click_action produces no notifier, even though
   * its image was already downloaded on the line before that check.
   */
  suspend fun parseMessage(
    context: Context,
    requestCode: Int,
    dataMap: Map<String, String>,
  ): AppNotifier? {
    val channelId = dataMap[KEY_CHANNEL_ID] ?: return null
    return when (channelId) {
      "follow_comic_update" -> {
        val title = dataMap[KEY_TITLE] ?: return null
        val body = dataMap[KEY_BODY] ?: return null
        val image = dataMap[KEY_IMAGE]?.let { Uri.parse(it) }
        val bitmap = image?.let { getImage(context, it) }
        val clickAction = dataMap[KEY_CLICK_ACTION] ?: return null
        // A null from fromData also aborts, so the analytics fields in the same map are
        // effectively required.
        val params = NotificationAnalyticsEventParams.fromData(dataMap) ?: return null

        FollowComicNotifier(requestCode, title, body, bitmap, clickAction, params)
      }
      "label_new_arrival_comic" -> {
        val title = dataMap[KEY_TITLE] ?: return null
        val body = dataMap[KEY_BODY] ?: return null
        val image = dataMap[KEY_IMAGE]?.let { Uri.parse(it) }
        val bitmap = image?.let { getImage(context, it) }
        val clickAction = dataMap[KEY_CLICK_ACTION] ?: return null
        val params = NotificationAnalyticsEventParams.fromData(dataMap) ?: return null

        LabelNewArrivalComicNotifier(requestCode, title, body, bitmap, clickAction, params)
      }
      else -> null
    }
  }

  /**
   * Delegates straight to parseMessage with the same arguments.
   */
  suspend fun build(
    context: Context,
    requestCode: Int,
    dataMap: Map<String, String>,
  ): AppNotifier? = parseMessage(context, requestCode, dataMap)

  /**
   * These channel ids must match the channel_id strings handled in parseMessage. Both channels
   * share default importance, vibration, badges and private lockscreen visibility, and differ only
   * in their ids and text resources.
   */
  fun setupChannels(context: Context) {
    val manager = context.getSystemService(android.content.Context.NOTIFICATION_SERVICE)
      as NotificationManager

    val buAndroidNotificationChannel = NotificationChannel(
      "follow_comic_update",
      context.getString(R.string.account_notification_setting_comic_follow),
      NotificationManager.IMPORTANCE_DEFAULT
    ).apply {
      description =
        context.getString(R.string.account_notification_setting_comic_follow_description)
      enableVibration(true)
      setShowBadge(true)
      // Private visibility hides the notification's content on a secure lock screen.
      lockscreenVisibility = Notification.VISIBILITY_PRIVATE
    }

    val labelNewArrivalAndroidNotificationChannel = NotificationChannel(
      "label_new_arrival_comic",
      context.getString(R.string.account_notification_setting_label_follow),
      NotificationManager.IMPORTANCE_DEFAULT
    ).apply {
      description =
        context.getString(R.string.account_notification_setting_label_follow_description)
      enableVibration(true)
      setShowBadge(true)
      lockscreenVisibility = Notification.VISIBILITY_PRIVATE
    }

    // Both channels are created in one call. Re-running with the same ids updates the existing
    // channels instead of adding duplicates.
    manager.createNotificationChannels(
      listOf(buAndroidNotificationChannel, labelNewArrivalAndroidNotificationChannel)
    )
  }
}
