/*
 * Suspend effect that ignores the passed coroutine scope and only calls hiddenToast on the given
 * follow toast state.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import jp.co.galnorex.cwapp.android.components.toast.FollowToastState
import kotlinx.coroutines.CoroutineScope

internal class ComicLabelHideToastEffect(
    private val toastState: FollowToastState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        toastState.hiddenToast()
    }
}
