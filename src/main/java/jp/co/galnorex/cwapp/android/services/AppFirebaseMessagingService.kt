/*
 * Receives Firebase Cloud Messaging callbacks: each incoming message is logged and handed to
 * PushNotificationWorker, and each refreshed token is registered through RegisterFcmToken on a
 * coroutine. The service acts as its own CoroutineScope on the main dispatcher, bound to a Job
 * that onDestroy cancels.
 */
package jp.co.galnorex.cwapp.android.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.github.aakira.napier.Napier

import jp.co.galnorex.cwapp.android.services.notification.PushNotificationWorker
import jp.co.galnorex.cwapp.errorhandler.withAppErrorHandling
import jp.co.galnorex.cwapp.usecase.RegisterFcmToken

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent

import kotlin.coroutines.CoroutineContext

class AppFirebaseMessagingService : FirebaseMessagingService(), CoroutineScope, KoinComponent {

    /**
     * A getter rather than a stored value, so it is rebuilt on each access from the current job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private var job: Job = Job()
    private val registerFcmTokenUseCase: RegisterFcmToken by inject()

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Napier.d("message received. message: $message")
        PushNotificationWorker.request(applicationContext, message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // A registration still running when the service is destroyed is cancelled with the job;
        // runCatching discards any exception so it never reaches the scope.
        launch {
            runCatching {
                registerFcmTokenUseCase.withAppErrorHandling(RegisterFcmToken.request(token))
            }
        }
    }
}
