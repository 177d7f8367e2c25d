/*
 * Continuation for parseMessage on the factory, carrying stage, parameters, key and text next to
 * result and label. On resume it records the result, sets label's sign bit and re-enters
 * parseMessage with null, 0, null and itself.
 */
package app.notification.continuation

import jp.co.galnorex.cwapp.android.services.notification.NotifierFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class MessageParseContinuation(private val factory: NotifierFactory, completion:
Continuation<Any?>) : ContinuationImpl(completion) {
  var stage = 0
  var parameters: Map<*, *>? = null
  var key: String? = null
  var text: String? = null
  var result: Any? = null
  var label = 0

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    this.label = this.label or Integer.MIN_VALUE
    return factory.parseMessage(null, 0, null, this)
  }
}
