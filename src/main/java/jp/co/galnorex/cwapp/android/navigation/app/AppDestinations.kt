/*
 * Top-level destinations for the app's NavHost, each object holding its route pattern.
 * Destinations that take arguments also expose the argument names and a createDestination that
 * fills the pattern, so callers build concrete routes without formatting strings themselves.
 * AppNavGraph registers the patterns, and AppNavigator calls the builders.
 */
package jp.co.galnorex.cwapp.android.navigation.app

import android.net.Uri
import jp.co.galnorex.cwapp.model.ServerStatusModel
import jp.co.galnorex.cwapp.model.user.UserStatusModel
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

sealed class AppDestinations(val route: String) {
    data object Splash: AppDestinations("splash")
    data object Main: AppDestinations("main")

    data object UserError: AppDestinations("error/user/{userStatus}") {
        const val userStatus = "userStatus"
        fun createDestination(userStatus: UserStatusModel): String {
            // The model is serialized to JSON and then Uri-encoded, so slashes, braces or quotes
            // in the JSON cannot split or break the path segment.
            return "error/user/${Uri.encode(Json.encodeToString(userStatus))}"
        }
    }

    data object Maintenance: AppDestinations("error/maintenance/{serverStatus}") {
        const val serverStatus = "serverStatus"
        fun createDestination(serverStatus: ServerStatusModel.Maintenance): String {
            return "error/maintenance/${Uri.encode(Json.encodeToString(serverStatus))}"
        }
    }

    data object InquiryScreen: AppDestinations("inquiry")

    data object WebViewScreen: AppDestinations("webView?url={url}&title={title}") {
        const val url = "url"
        const val title = "title"
        fun createDestination(url: String, title: String): String {
            // Values are inserted exactly as given, and AppNavigator URL-encodes both first; a raw
            // ampersand or question mark would otherwise end or split an argument early.
            return "webView?url=$url&title=$title"
        }
    }

    data object TutorialStart : AppDestinations("tutorialStart")
    data object TutorialGenreSelection : AppDestinations("tutorialGenreSelection")
}
