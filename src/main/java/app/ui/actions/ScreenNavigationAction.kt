/*
 * Calls one screen method on the Firebase event tracker, picked by an index fixed at construction.
 */
package app.ui.actions

import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker

// 按屏幕索引调用对应的屏幕方法，未知索引走最后一个分支
class ScreenNavigationAction(
    private val lazyNavigator: Lazy<FirebaseEventTracker>,
    private val screenIndex: Int
) : () -> Unit {
    /**
     * The Lazy is first read here, so the tracker is obtained on the first invoke rather than when
     * the action is built.
     */
    override fun invoke() {
        // For example, index 5 calls homeScreen, while 9, 42 or -1 all call globalRankingScreen.
        when (screenIndex) {
            0 -> lazyNavigator.value.contentLicenseScreen()
            1 -> lazyNavigator.value.accountDeleteScreen()
            2 -> lazyNavigator.value.accountMigrationScreen()
            3 -> lazyNavigator.value.coinHistoryScreen()
            4 -> lazyNavigator.value.coinChargeScreen()
            5 -> lazyNavigator.value.homeScreen()
            6 -> lazyNavigator.value.searchShowmoreGenresScreen()
            7 -> lazyNavigator.value.recommendedScreen()
            8 -> lazyNavigator.value.cyvoriaScreen()
            else -> lazyNavigator.value.globalRankingScreen()
        }
    }
}
