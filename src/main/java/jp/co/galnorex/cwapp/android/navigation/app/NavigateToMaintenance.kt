/*
 * Turns a maintenance status into its destination and navigates the root controller there, with a
 * SingleTopPopUpAction built from the same navigator supplying the navigation options.
 */
package jp.co.galnorex.cwapp.android.navigation.app

import app.navigation.graph.SingleTopPopUpAction
import jp.co.galnorex.cwapp.model.ServerStatusModel

class NavigateToMaintenance(private val navigator: AppNavigator) : (ServerStatusModel.Maintenance) -> Unit {
    override fun invoke(maintenances: ServerStatusModel.Maintenance) {
        val destination = AppDestinations.Maintenance.createDestination(maintenances)
        navigator.navController.navigate(
            destination, SingleTopPopUpAction(navigator)
        )
    }
}
