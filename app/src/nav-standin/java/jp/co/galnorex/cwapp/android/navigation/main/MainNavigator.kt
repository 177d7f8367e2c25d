// STAND-IN, compile-only, for branch s14: the lead's navigation (src/main/java/.../navigation/main/MainNavigator.kt)
// is not in this branch's build. Only the members the s14 screens use, with the real file's types.
// Delete this folder (app/src/nav-standin) and its build-helper source line when the lead's navigation joins.
package jp.co.galnorex.cwapp.android.navigation.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavHostController

class MainNavigator(
    val navController: NavHostController
) {
    val navigateToCoinHistory: () -> Unit = { navController.navigate("coinHistory") }
    val navigateToCoinPurchase: () -> Unit = { navController.navigate("coinPurchase") }
    val navigateToAccountDelete: () -> Unit = { navController.navigate("accountDelete") }
    val navigateToMigrationData: () -> Unit = { navController.navigate("migrationData") }
    val navigateToContentLicensing: () -> Unit = { navController.navigate("contentLicensing") }
    val navigateToDebug: () -> Unit = { navController.navigate("debug") }

    fun navigateToMainWebViewOrBrowser(context: Context, url: String, title: String = "") {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
