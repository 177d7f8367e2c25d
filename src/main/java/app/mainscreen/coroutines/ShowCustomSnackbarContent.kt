package app.mainscreen.coroutines

import androidx.compose.runtime.Composable
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenViewModel

/**
 * 通过 show snackbar 接口显示自定义 Composable 的入口函数
 *
 * @param customSnackbar 自定义 Composable
 */
suspend fun MainScreenViewModel.ShowCustomSnackbarContent(customSnackbar: @Composable () -> Unit) {
    // Set the content before showing so it is ready; the snackbar's message text stays empty.
    _customSnackBarContent.value = customSnackbar
    snackbarHostState.showSnackbar("")
}
