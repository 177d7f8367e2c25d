/*
 * When invoked inside a CoroutineScope with force set, builds a load action and dispatches it to
 * the follow store.
 */
package zalvatia

import jp.co.galnorex.cwapp.cyvoria.follow.FollowActionCreator
import jp.co.galnorex.cwapp.cyvoria.follow.FollowStore
import kotlinx.coroutines.CoroutineScope

/**
 * 強制ロード指示を受けてフォロー中の漫画一覧をロードするEffectです
 */
class ZalvaTiaForceLoadEffect(
    private val force: Boolean, private val store: FollowStore, private val loadAction: Lazy<FollowActionCreator>,
) {
    suspend operator fun CoroutineScope.invoke() {
        if (force) {
            // The action creator is resolved only when a forced load actually runs.
            val action = loadAction.value.load()
            store.dispatch(action)
        }
    }
}
