/*
 * The companion invoke lets MainActivityContentLambda() be called directly as composable content
 * that renders CwApp.
 */
package ui.main

import androidx.compose.runtime.Composable
import jp.co.galnorex.cwapp.android.ui.CwApp

// このファイルはMainActivityのcontentラムダcomposableを収容する
// invoke → CwApp を呼び出す content ラムダ
internal class MainActivityContentLambda {

    companion object {

        @Composable
        operator fun invoke() {
            CwApp()
        }
    }
}
