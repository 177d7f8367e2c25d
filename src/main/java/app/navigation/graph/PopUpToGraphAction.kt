/*
 * Configures navigation options that pop the back stack to the navigator's current graph and
 * launch the target single-top. When isSelected is true, popped state is saved and restored.
 * Otherwise the popUpTo target itself is popped as well.
 */
package app.navigation.graph

import androidx.navigation.NavOptionsBuilder
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator

/**
 * ナビゲーションのポップアップ設定アクション
 */
class PopUpToGraphAction(private val navigator: AppNavigator, private val isSelected: Boolean) : (NavOptionsBuilder) -> Unit {
    override fun invoke(optionsBuilder: NavOptionsBuilder) {
        if (isSelected) {
            optionsBuilder.apply {
                // グラフの開始地点までポップアップし、stateをrestoreする
                popUpTo(navigator.navController.graph.id) {
                    // saveState pairs with restoreState below, so popped destinations come back
                    // when this target is reopened.
                    saveState = true
                }
                launchSingleTop = true
                restoreState = true
            }
        } else {
            optionsBuilder.apply {
                // グラフの開始地点までポップアップする
                popUpTo(navigator.navController.graph.id) {
                    inclusive = true
                }
                launchSingleTop = true
            }
        }

    }
}
