/*
 * Reusable option blocks for navigation builders. The companion's two instances cover saving state
 * on pop-up and single-top launches, and passing the other builder type throws ClassCastException.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

// kind 0 configures a PopUpToBuilder, any other value a NavOptionsBuilder
class NavOptionsLambda(private val kind: Int) : (Any) -> Unit {
    override fun invoke(builder: Any) {
        when (kind) {
            0 -> (builder as PopUpToBuilder).saveState = true
            else -> (builder as NavOptionsBuilder).launchSingleTop = true
        }
    }

    companion object {
        val popUpToSaveState = NavOptionsLambda(0)
        val navigateSingleTop = NavOptionsLambda(1)
    }
}
