/*
 * A stateless singleton, so it can be passed straight to navigate as the options builder.
 */
package jp.co.galnorex.cwapp.android.navigation.app

import androidx.navigation.NavOptionsBuilder
import app.navigation.graph.NavOptionsHolder

/**
 * スプラッシュ画面と関連したナビゲーションアクション。
 * スプラッシュ画面までバックスタック上から削除する
 */
object SplashPopUpOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // If no splash entry is on the back stack, nothing is popped and the navigation still goes
        // ahead.
        builder.popUpTo(AppDestinations.Splash.route, NavOptionsHolder.POP_UP_TO_INCLUSIVE_6)
    }
}
