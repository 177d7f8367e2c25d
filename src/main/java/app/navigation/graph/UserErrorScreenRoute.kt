/*
 * Shows the user-status error screen. invoke reads the userStatus argument from the back-stack
 * entry, URL-decodes it and parses the JSON into UserStatusModel. It then hands that model and the
 * navigator to UserErrorScreen.
 */
package app.navigation.graph

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.android.ui.error.user.UserErrorScreen
import jp.co.galnorex.cwapp.model.user.UserStatusModel
import kotlinx.serialization.json.Json

/**
 * ユーザーステータスエラー画面のルート処理
 */
class UserErrorScreenRoute(
    private val navigator: AppNavigator
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // If the argument is not valid JSON for UserStatusModel, decodeFromString throws during
        // composition.
        val userStatusModel = Json.decodeFromString<UserStatusModel>(
            Uri.decode(navBackStackEntry.arguments?.getString("userStatus"))
        )
        UserErrorScreen(
            navigator = navigator,
            userStatus = userStatusModel
        )
    }
}
