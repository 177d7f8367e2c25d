/*
 * Wraps the NavHostController and exposes ready-made navigation actions for the top-level
 * destinations, mostly as lambda properties that can be handed to screens as callbacks. Each
 * action builds its route through AppDestinations, which keeps route strings and argument encoding
 * in one place. navigateToAppWebViewOrBrowser adds a branch. URLs accepted by InternalUrl open the
 * in-app web view route, and any other non-blank URL goes to an external app through an intent.
 */
package jp.co.galnorex.cwapp.android.navigation.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavHostController
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import jp.co.galnorex.cwapp.model.ServerStatusModel
import jp.co.galnorex.cwapp.model.user.UserStatusModel
import jp.co.galnorex.cwapp.util.internalurl.InternalUrl

class AppNavigator(val navController: NavHostController) {
    /**
     * Pops everything up to and including the graph root before showing Main, so Back from Main
     * cannot return to Splash, tutorial or error screens.
     */
    val navigateToHome: () -> Unit = {
        navController.navigate(AppDestinations.Main.route) {
            popUpTo(navController.graph.id) { inclusive = true }
        }
    }
    val navigateToUserError: (UserStatusModel) -> Unit = { userStatus ->
        navController.navigate(AppDestinations.UserError.createDestination(userStatus))
    }
    val navigateToMaintenance: (ServerStatusModel.Maintenance) -> Unit = { serverStatus ->
        navController.navigate(AppDestinations.Maintenance.createDestination(serverStatus))
    }
    val navigateToInquiry: () -> Unit = {
        navController.navigate(AppDestinations.InquiryScreen.route)
    }

    // チュートリアルスタート画面への遷移
    val navigateToTutorialStart: () -> Unit = {
        navController.navigate(AppDestinations.TutorialStart.route)
    }

    // チュートリアルジャンル選択画面への遷移
    val navigateToTutorialGenreSelection: () -> Unit = {
        navController.navigate(AppDestinations.TutorialGenreSelection.route)
    }

    /**
     * A blank URL, including an empty one, does nothing at all.
     */
    fun navigateToAppWebViewOrBrowser(context: Context, url: String, title: String = "") {
        if (url.isNotBlank()) {
            if (InternalUrl.isValid(url)) {
                // UTF-8エンコードを適用して日本語文字を含むURLを適切に処理
                val encodedUrl = URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
                // URLEncoder applies form encoding, so a space becomes + and an ampersand becomes
                // %26. With the default empty title, the route ends in title= with nothing after
                // it.
                val encodedTitle = URLEncoder.encode(title, StandardCharsets.UTF_8.toString())
                navController.navigate(AppDestinations.WebViewScreen.createDestination(encodedUrl, encodedTitle))
            } else {
                // 外部ブラウザで開く
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // The activity is started from the caller's context, so the URL opens in whichever
                // installed app handles viewing it.
                context.startActivity(intent)
            }
        }
    }
}
