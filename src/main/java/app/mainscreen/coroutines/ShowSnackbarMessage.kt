package app.mainscreen.coroutines

import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenViewModel

/**
 * 通过 show snackbar 接口显示信息文本的入口函数
 *
 * @param message 信息文本
 */
suspend fun MainScreenViewModel.ShowSnackbarMessage(message: String) {
    // Suspends until the snackbar is dismissed or times out.
    snackbarHostState.showSnackbar(message)
}
