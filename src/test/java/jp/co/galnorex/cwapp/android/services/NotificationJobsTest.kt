/*
 * Sends push data maps straight into AppFirebaseMessagingService.onMessageReceived, lets
 * WorkManager's test driver run the work the service enqueues, and reads the result from the
 * shadow NotificationManager. Each test signs up through the TutorialStore first, then calls
 * receive and waits in posted for a notification that has a title. The assertions cover the
 * notification's channel, its large icon and the intents saved in its content PendingIntent. Only
 * AppRule is needed, because no UI is drawn.
 */
package jp.co.galnorex.cwapp.android.services

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.messaging.RemoteMessage
import jp.co.galnorex.cwapp.android.AppRule
import jp.co.galnorex.cwapp.android.CwApplication
import jp.co.galnorex.cwapp.android.idleUntil
import jp.co.galnorex.cwapp.android.ui.MainActivity
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.tutorial.TutorialActionCreator
import jp.co.galnorex.cwapp.tutorial.TutorialStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Push messages through AppFirebaseMessagingService and its worker to a posted notification on its channel, whose
 * tap starts MainActivity with the link and the analytics extras; data of the stand-in backend's catalogue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CwApplication::class)
class NotificationJobsTest {
    /**
     * The only rule, so the backend and the Koin cleanup run without a compose rule.
     */
    @get:Rule
    val app = AppRule()

    /**
     * These are getters, so every access reads the application and notification manager of the
     * test currently running.
     */
    private val context get() = ApplicationProvider.getApplicationContext<CwApplication>()
    private val notifications get() = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private fun signUp() {
        val koin = GlobalContext.get()
        val tutorial = koin.get<TutorialStore>()
        tutorial.dispatch(koin.get<TutorialActionCreator>().startApp(emptyList()))
        // The Boolean result is ignored, so a sign-up that never succeeds shows up later as the
        // missing-notification assertion.
        idleUntil { tutorial.observeState().value.signupUserStatus == Status.Success }
    }

    private fun receive(data: Map<String, String>) {
        // The runtime notification permission is granted before any code tries to post.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // WorkManager as androidx-startup sets it up at the app's start on a device (Robolectric runs no providers)
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().build())
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        // The message carries a data payload only. RemoteMessage.Builder needs a "to" address,
        // which is all this string is used for.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build())
        // the device is online: the worker's network constraint is met
        WorkManager.getInstance(context).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
            .forEach { WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(it.id) }
    }

    /** The posted notification (not its group summary), once the worker has shown it. */
    private fun posted(): Notification {
        // The filter keeps only notifications with a title extra. Polling runs up to 15 s, because
        // the worker runs off the main thread.
        assertTrue("no notification", idleUntil(15_000) { notifications.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) != null } })
        // single fails if two titled notifications were posted, so this also checks that exactly
        // one was shown.
        return notifications.allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) != null }
    }

    @Test
    fun aFollowUpdatePushPostsANotificationWithItsImageWhoseTapOpensMainActivityOnTheComicLink() {
        signUp()
        receive(mapOf(
            "channel_id" to "follow_comic_update",
            "title" to "Clockwork Dragoon",
            "body" to "新しいエピソードが公開されました",
            "image" to "${app.backend.baseUrl}/images/banners/b1.png",
            "click_action" to "kadocomi://comics/103",
            "notification_type" to "follow_comic_update",
            "comic_code" to "clockwork-dragoon",
            "comic_title" to "Clockwork Dragoon",
            "comic_department_id" to "2",
            "comic_labels" to """[{"id":"2","name":"Night Press"}]""",
        ))
        val notification = posted()
        assertEquals("follow_comic_update", notification.channelId)
        // The large icon is expected to come from the downloaded image.
        assertNotNull("the image as large icon", notification.getLargeIcon())

        // the tap: the notification's intent (the last of its task stack) starts MainActivity
        val tap = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("kadocomi://comics/103", tap.getStringExtra("click_action"))
        assertEquals("clockwork-dragoon", tap.getStringExtra("comic_code"))
    }

    @Test
    fun aLabelPushWithoutLabelsOrImageStillPostsOnTheLabelChannel() {
        signUp()
        // This map has neither "image" nor "comic_labels".
        receive(mapOf(
            "channel_id" to "label_new_arrival_comic",
            "title" to "Night Press",
            "body" to "新着作品があります",
            "click_action" to "https://reader.example/label/night-press",
            "notification_type" to "label_new_arrival_comic",
            "comic_code" to "clockwork-dragoon",
        ))
        val notification = posted()
        assertEquals("label_new_arrival_comic", notification.channelId)
        // the tap's extras carry an empty label list, as MainScreen reads them back
        val tap = shadowOf(notification.contentIntent).savedIntents.last()
        // A push with no comic_labels still yields the JSON text of an empty list in the tap's
        // extras, not a missing extra.
        assertEquals("[]", tap.getStringExtra("comic_labels"))
    }
}
