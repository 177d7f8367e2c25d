/*
 * When invoked inside a CoroutineScope, loads the followed comic list by dispatching a freshly
 * built load action to the follow store.
 */
package zalvatia

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.cyvoria.follow.FollowActionCreator
import jp.co.galnorex.cwapp.cyvoria.follow.FollowState
import jp.co.galnorex.cwapp.cyvoria.follow.FollowStore
import jp.co.galnorex.cwapp.redux.ext.isBeforeInitialize
import kotlinx.coroutines.CoroutineScope

/**
 * 更新がある場合または初期化前の場合にフォロー中の漫画一覧をロードするEffectです
 */
class ZalvaTiaLoadEffect(
    private val store: FollowStore, private val state: State<FollowState>, private val loadAction: Lazy<FollowActionCreator>,
) {
    suspend operator fun CoroutineScope.invoke() {
        // Either condition alone is enough. An already initialized state without hasUpdate
        // dispatches nothing, and the lazy action creator is then left unresolved.
        if (state.value.hasUpdate || state.value.status.isBeforeInitialize()) {
            val action = loadAction.value.load()
            store.dispatch(action)
        }
    }
}
