/*
 * Builds the user-error destination from a user status model and navigates the root controller
 * there, letting a PopUpToGraphAction made from the navigator and true shape the back stack.
 */
package jp.co.galnorex.cwapp.android.navigation.app

import app.navigation.graph.PopUpToGraphAction
import jp.co.galnorex.cwapp.model.user.UserStatusModel

class NavigateToUserError(private val navigator: AppNavigator) : (UserStatusModel) -> Unit {
    override fun invoke(model: UserStatusModel) {
        val destination = AppDestinations.UserError.createDestination(model)
        navigator.navController.navigate(
            destination, PopUpToGraphAction(navigator, true)
        )
    }
}
