/*
 * Builds navigation options that pop back to the navigator's current graph while keeping that
 * entry, and launch the target single-top so it is not stacked twice.
 */
package app.navigation.graph

import androidx.navigation.NavOptionsBuilder
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator

/**
 * グラフの開始地点までポップアップするnavigateのポップアップ設定アクション
 */
class SingleTopPopUpAction(private val navigator: AppNavigator) : (NavOptionsBuilder) -> Unit {
    override fun invoke(optionsBuilder: NavOptionsBuilder) {
        optionsBuilder.apply {
            popUpTo(navigator.navController.graph.id) {
                inclusive = false
            }
            launchSingleTop = true
        }
    }
}
