/*
 * Composable wrapper that draws the maintenance term body from the given modifier and maintenance
 * status.
 */
package app.ui.maintenance

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.ui.error.maintenance.MaintenanceTermBody
import jp.co.galnorex.cwapp.model.ServerStatusModel

internal class MaintenanceTermBodyContent(
    private val modifier: Modifier,
    private val maintenance: ServerStatusModel.Maintenance
) {
    @Composable
    operator fun invoke() {
        MaintenanceTermBody(
            modifier = modifier,
            maintenance = maintenance
        )
    }
}
