/*
 * Routes the inquiry destination to InquiryScreen through a shared instance. invoke accepts the
 * animation scope and back-stack entry but passes neither to the screen.
 */
package app.navigation.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import jp.co.galnorex.cwapp.android.ui.error.inquiry.InquiryScreen

/**
 * お問い合わせ画面のルート処理
 */
class InquiryScreenRoute {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        InquiryScreen()
    }

    companion object {
        val instance = InquiryScreenRoute()
    }
}
