/*
 * Resumes a suspended transaction. invokeSuspend stores the incoming Result, then calls
 * transactionWithWrapper on the held transacter with false, null and this continuation, and
 * returns whatever that call returns.
 */
package app.db.query

import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.Transacter

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TransactionContinuation(
  private val transacter: SuspendingTransacterImpl,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

  private var transactionTarget: SuspendingTransacterImpl? = null
  private var callbackValue: Any? = null
  private var transaction: Transacter.Transaction? = null
  private var savedArg: Any? = null
  private var savedArg2: Any? = null
  private var savedFlag = false
  private var result: Any? = null
  private var stateIndex: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {

    // this.result names the field, because the bare name would mean the parameter of the same
    // name.
    this.result = result

    return transacter.transactionWithWrapper(false, null, this)
  }

}
