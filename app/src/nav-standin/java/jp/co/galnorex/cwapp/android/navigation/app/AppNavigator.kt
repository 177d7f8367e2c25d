// STAND-IN, compile-only, for branch s14: the lead's navigation (src/main/java/.../navigation/app/AppNavigator.kt)
// is not in this branch's build. Only the members the s14 screens use, with the real file's types.
// Delete this folder (app/src/nav-standin) and its build-helper source line when the lead's navigation joins.
package jp.co.galnorex.cwapp.android.navigation.app

import androidx.navigation.NavHostController

class AppNavigator(val navController: NavHostController) {
    val navigateToTutorialStart: () -> Unit = {
        navController.navigate("tutorialStart")
    }
}
