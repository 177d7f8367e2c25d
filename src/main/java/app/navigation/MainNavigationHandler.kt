/*
 * Bundles several navigation actions into one callable, picking the action by the kind fixed at
 * construction. The target is cast to the type that kind expects, so a mismatched target throws
 * ClassCastException. Kind 0 fills in navigation options, kinds 1 and 2 act on a bottom-nav
 * destination, and kind 3 opens a comic label from a title model. Every other kind opens a label
 * from a headline model. Kind 1 passes a fresh kind-0 handler as the options block of its navigate
 * call.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.navigation.main.bottomnavs.BottomNavDestinations
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

class MainNavigationHandler(
    private val navigator: MainNavigator,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(target: Any) {
        when (kind) {
            0 -> {
                val builder = target as NavOptionsBuilder
                // Pops back to the graph root and saves the popped entries' state; restoreState
                // then brings back any state saved for the target, and launchSingleTop avoids
                // stacking a duplicate copy.
                builder.popUpTo(navigator.navController.graph.id, NavOptionsLambda.popUpToSaveState)
                builder.restoreState = true
                builder.launchSingleTop = true
            }
            1 -> handleDestination(target as BottomNavDestinations)
            2 -> handleDestination(target as BottomNavDestinations)
            3 -> {
                val titleModel = target as ComicLabelTitleModel
                navigator.navigateToComicLabel(titleModel.labelId, titleModel.name)
            }
            4 -> openComicLabel(target as ComicLabelHeadLineModel)
            5 -> openComicLabel(target as ComicLabelHeadLineModel)
            else -> openComicLabel(target as ComicLabelHeadLineModel)
        }
    }

    // kind 1 navigates to the destination, otherwise pops back to its start route
    private fun handleDestination(dest: BottomNavDestinations) {
        // Only kinds 1 and 2 reach here, so the else branch is kind 2: it pops to the
        // destination's start route, keeping that route (inclusive false) and saving no state.
        when (kind) {
            1 -> navigator.navController.navigate(
                dest.navRoute,
                MainNavigationHandler(navigator, 0),
            )
            else -> navigator.navController.popBackStack(
                dest.defaultStartRoute,
                false,
                false,
            )
        }
    }

    /**
     * Headline models carry the label name in labelName, unlike title models, which use name.
     */
    private fun openComicLabel(model: ComicLabelHeadLineModel) =
        navigator.navigateToComicLabel(model.labelId, model.labelName)
}
