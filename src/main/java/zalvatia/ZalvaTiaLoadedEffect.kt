/*
 * When invoked inside a CoroutineScope, calls the onLoaded callback if the follow state's status
 * counts as loaded, and otherwise does nothing.
 */
package zalvatia

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.cyvoria.follow.FollowState
import jp.co.galnorex.cwapp.redux.ext.isLoaded
import kotlinx.coroutines.CoroutineScope

/**
 * ロードが完了している場合にコールバックを呼ぶEffectです
 */
class ZalvaTiaLoadedEffect(private val onLoaded: (() -> Unit), private val state: State<FollowState>) {
    suspend operator fun CoroutineScope.invoke() {
        if (state.value.status.isLoaded()) {
            onLoaded()
        }
    }
}
