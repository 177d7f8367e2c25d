/*
 * Shows the maintenance screen for a navigation destination. invoke reads the serverStatus
 * argument from the back-stack entry, URL-decodes it and parses it as JSON into
 * ServerStatusModel.Maintenance. It then passes that model and the navigator to MaintenanceScreen.
 */
package app.navigation.graph

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.android.ui.error.maintenance.MaintenanceScreen
import jp.co.galnorex.cwapp.model.ServerStatusModel
import kotlinx.serialization.json.Json

/**
 * メンテナンス画面のルート処理
 */
class MaintenanceScreenRoute(
    private val navigator: AppNavigator
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // If the decoded argument is not valid JSON for this model, decodeFromString throws during
        // composition.
        val serverStatusModel = Json.decodeFromString<ServerStatusModel.Maintenance>(
            Uri.decode(navBackStackEntry.arguments?.getString("serverStatus"))
        )
        MaintenanceScreen(
            navigator = navigator,
            serverStatus = serverStatusModel
        )
    }
}
