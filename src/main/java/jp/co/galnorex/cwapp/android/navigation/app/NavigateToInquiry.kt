/*
 * Navigates the root controller to the inquiry route, passing NavOptionsHolder.LAUNCH_SINGLE_TOP_5
 * as the option builder on each call.
 */
package jp.co.galnorex.cwapp.android.navigation.app

import app.navigation.graph.NavOptionsHolder

/**
 * ルート画面のお問い合わせへ画面遷移するためのラムダを提供するクラス
 */
class NavigateToInquiry(private val navigator: AppNavigator) : () -> Unit {
    override fun invoke() {
        navigator.navController.navigate(
            route = AppDestinations.InquiryScreen.route,
            builder = NavOptionsHolder.LAUNCH_SINGLE_TOP_5
        )
    }
}
