/*
 * Continuation that resumes getImage on the factory: on resume it stores the incoming result, sets
 * label's sign bit and calls getImage again with null arguments and itself.
 */
package app.notification.continuation

import jp.co.galnorex.cwapp.android.services.notification.NotifierFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class ImageFetchContinuation(private val factory: NotifierFactory, completion:
Continuation<Any?>) : ContinuationImpl(completion) {

  var result: Any? = null

  var label = 0

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // OR keeps the low bits, so label 1 becomes Integer.MIN_VALUE plus 1.
    this.label = this.label or Integer.MIN_VALUE
    return factory.getImage(null, null, this)
  }
}
