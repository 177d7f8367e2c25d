/*
 * Keeps the my-comic top-bar title as one shared composable lambda, so each composition of
 * CyvoRiaScreen binds the same instance.
 */
package jp.co.galnorex.cwapp.android.ui.cyvoria

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import jp.co.galnorex.cwapp.android.R

object ComposableSingletonsCyvoRiaScreen {
    /**
     * マイコミック画面のトップバーのタイトル。
     */
    val lambda1: @Composable () -> Unit = {
        Text(text = stringResource(R.string.my_comic))
    }
}
