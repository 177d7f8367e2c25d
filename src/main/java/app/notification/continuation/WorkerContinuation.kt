/*
 * Continuation for doWork on the given PushNotificationWorker. invokeSuspend records the resumed
 * result, sets label's sign bit and returns whatever doWork returns when called with this object.
 */
package app.notification.continuation

import jp.co.galnorex.cwapp.android.services.notification.PushNotificationWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class WorkerContinuation(val worker: PushNotificationWorker, completion: Continuation<Any?>) : ContinuationImpl(completion) {
  var lastWorker: PushNotificationWorker? = null
  var result: Any? = null
  var label = 0

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    this.label = this.label or Integer.MIN_VALUE
    return worker.doWork(this@WorkerContinuation)
  }
}
