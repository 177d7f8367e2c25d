/*
 * Pops the current back-stack entry and then opens the comic detail for comicId, so the detail
 * takes the place of the current screen.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator

class RentalDialogContentLambda(
    private val navigator: MainNavigator,
    private val comicId: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        navigator.navController.popBackStack()
        navigator.navigateToComicDetail(comicId)
    }
}
