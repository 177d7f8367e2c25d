/*
 * Composable wrapper that shows the full maintenance screen. It hands over the modifier and the
 * app navigator, and passes the maintenance status under the serverStatus parameter name.
 */
package app.ui.maintenance

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.android.ui.error.maintenance.MaintenanceScreen
import jp.co.galnorex.cwapp.model.ServerStatusModel

internal class MaintenanceScreenContent(
    private val modifier: Modifier,
    private val navigator: AppNavigator,
    private val maintenance: ServerStatusModel.Maintenance
) {
    @Composable
    operator fun invoke() {
        MaintenanceScreen(
            modifier = modifier,
            navigator = navigator,
            serverStatus = maintenance
        )
    }
}
