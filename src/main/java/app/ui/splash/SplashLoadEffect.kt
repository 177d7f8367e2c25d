/*
 * A suspend block that takes the current screen state from initialScreenState, asks it for a load
 * action and dispatches that action to the SplashStore. invokeSuspend finishes in one pass and
 * returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.splash

import jp.co.galnorex.cwapp.android.ui.splash.`SplashScreen$lambda$0`
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.splash.SplashStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class SplashLoadEffect(
    val store: SplashStore,
    val initialScreenState: Lazy<Any?>,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SplashLoadEffect(store, initialScreenState, completion as Continuation<Any?>)

    /**
     * Builds a new instance bound to the given continuation and runs it at once with a success
     * result, so each launch has its own state.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope, continuation as Continuation<*>) as SplashLoadEffect).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown before anything is dispatched.
        result.throwOnFailure()
        val action: AsyncAction = `SplashScreen$lambda$0`(initialScreenState).load()
        store.dispatch(action)
        return Unit
    }
}
