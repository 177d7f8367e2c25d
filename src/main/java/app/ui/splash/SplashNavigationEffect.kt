/*
 * A suspend block that reacts to the screen state's initialScreen. It sets loadingState and, in
 * two cases, navigates. Like the load effect, invoke makes a fresh copy through create for each
 * run, and the block completes in one pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.splash

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.android.ui.splash.`SplashScreen$lambda$1`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class SplashNavigationEffect(
    val loadingState: MutableState<Boolean>,
    val navigator: AppNavigator,
    val screenState: State<Any?>,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SplashNavigationEffect(loadingState, navigator, screenState, completion as Continuation<Any?>)

    /**
     * A new instance per call means no state carries over from an earlier run.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope, continuation as Continuation<*>) as SplashNavigationEffect).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // Ordinal 1 goes home, 2 opens the tutorial start and 3 only turns loading on. Ordinal 0
        // and any other value leave loading and navigation untouched.
        when (`SplashScreen$lambda$1`(screenState).initialScreen.ordinal) {
            1 -> {
                // Loading is cleared before navigating, so the flag is already false when the next
                // screen is requested.
                loadingState.value = false
                navigator.navigateToHome()
            }

            2 -> {
                loadingState.value = false
                navigator.navigateToTutorialStart()
            }

            3 -> {
                loadingState.value = true
            }
        }
        return Unit
    }
}
