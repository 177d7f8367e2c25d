/*
 * Defers push handling to WorkManager. request copies the message data into work input and
 * enqueues a one-shot job that waits for a network connection. doWork later passes the string
 * entries to NotifierFactory, which posts the notification.
 */
package jp.co.galnorex.cwapp.android.services.notification

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.firebase.messaging.RemoteMessage

import java.util.UUID

class PushNotificationWorker(
  private val context: Context,
  private val params: WorkerParameters,
) : CoroutineWorker(context, params) {
  companion object {
    fun request(context: Context, remoteMessage: RemoteMessage) {
      val data = Data.Builder()
        .putAll(remoteMessage.data as Map<String, Any>)
        .build()
      val constraints = Constraints.Builder()
        .setRequiresDeviceIdle(false)
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
      val oneTimeWorkRequest = OneTimeWorkRequestBuilder<PushNotificationWorker>()
        .setInputData(data)
        .setId(UUID.randomUUID())
        .setConstraints(constraints)
        .build()
      WorkManager.getInstance(context).enqueue(oneTimeWorkRequest)
    }
  }

  override suspend fun doWork(): Result {
    val map = params.inputData.keyValueMap.filterStringOnlyValues()
    // Hashing the work id gives each job its own request code, barring hash collisions.
    val requestCode = id.hashCode()
    NotifierFactory.build(context, requestCode, map)?.notify(context)
    // Success is returned even when no notifier is built, so unparseable payloads are not retried.
    return Result.success()
  }
}
