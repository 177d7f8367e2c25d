/*
 * Extension on MainScreenViewModel that replaces the value held by its top bar state holder.
 */
package app.mainscreen.coroutines

import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenViewModel
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState

/**
 * 更新顶部栏状态
 *
 * @param state TopBarState
 */
suspend fun MainScreenViewModel.SetTopBarState(state: TopBarState) {
    _mutableTopBarState.value = state
}
