/*
 * Wraps the main NavHostController and exposes each main-screen navigation action as a
 * function-typed property, so screens can call plain lambdas instead of touching the controller.
 * Every property is built once, at construction, from a small class that keeps this navigator and
 * calls navigate on navController when invoked. navigateToMainWebViewOrBrowser is the only action
 * written inline. It chooses between an external browser, an in-app deep link and the web view
 * screen.
 */
package jp.co.galnorex.cwapp.android.navigation.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavHostController
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import jp.co.galnorex.cwapp.android.navigation.main.bottomnavs.BottomNavDestinations
import jp.co.galnorex.cwapp.android.ui.list.ComicLabelListType
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.util.internalurl.InternalUrl
import app.navigation.MainNavigationHandler

/**
 * navController is public because the action classes read it through navigator.navController each
 * time they are invoked.
 */
class MainNavigator(
    val navController: NavHostController
) {
    /**
     * Built from the same handler class as refreshBottomNavigate. The two differ only by the
     * second argument, 1 here and 2 there.
     */
    val bottomNavigationNavigate: (BottomNavDestinations) -> Unit =
        MainNavigationHandler(this, 1)

    val refreshBottomNavigate: (BottomNavDestinations) -> Unit =
        MainNavigationHandler(this, 2)

    val navigateToComicDetail: (String) -> Unit =
        NavigateToComicDetail(this)

    val navigateToViewer: (String, String, Boolean) -> Unit =
        ViewerNavigation(this)

    val navigateToComicsList: (String, ComicListType) -> Unit =
        NavigateToComicsList(this)

    val navigateToRankingComicsList: (ComicListType) -> Unit =
        RankingComicsListNavigation(this)

    val navigateToSearchResult: (String, ComicListType) -> Unit =
        SearchResultNavigation(this)

    val navigateToShowMoreRanking: (RankingCategoryModel) -> Unit =
        ShowMoreRankingNavigation(this)

    val navigateToComicLabel: (String, String) -> Unit =
        NavigateToComicLabel(this)

    val navigateToLabelList: (Int, ComicLabelListType) -> Unit =
        NavigateToLabelList(this)

    val navigateToGenreList: () -> Unit =
        NavigateToGenreList(this)

    val navigateToCoinHistory: () -> Unit =
        NavigateToCoinHistory(this)

    val navigateToCoinPurchase: () -> Unit =
        NavigateToCoinPurchase(this)

    val navigateToInsufficientCoinsPurchase: (EpisodeHeadLineModel, String, String) -> Unit =
        NavigateToInsufficientCoinsPurchase(this)

    val navigateToLabelAnnouncement: (String, String) -> Unit =
        NavigateToLabelAnnouncement(this)

    val navigateToEpisodeList: (ComicDetailModel, String, String, Int) -> Unit =
        NavigateToEpisodeList(this)

    val navigateToAccountDelete: () -> Unit =
        NavigateToAccountDelete(this)

    val navigateToMigrationData: () -> Unit =
        MigrationDataNavigation(this)

    val navigateToContentLicensing: () -> Unit =
        NavigateToContentLicensing(this)

    val navigateToComicRecommendation: () -> Unit =
        NavigateToComicRecommendation(this)

    val navigateToDebug: () -> Unit =
        NavigateToDebug(this)

    // Internal URLs open in the app (by deep link or the web view screen); all others go to an external browser.
    fun navigateToMainWebViewOrBrowser(context: Context, url: String, title: String = "") {
        // Blank URLs are ignored. startActivity throws
        // ActivityNotFoundException if no app handles the view intent.
        if (url.isBlank()) return
        // A URL that InternalUrl rejects goes to whatever app handles ACTION_VIEW. The result of
        // startActivity is returned, so the function ends here.
        if (!InternalUrl.isValid(url)) {
            return context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        val deepLink = Uri.parse(url) ?: return
        // If a destination in the current graph declares a matching deep link, navigating by the
        // Uri opens that screen directly.
        if (navController.graph.hasDeepLink(deepLink)) {
            navController.navigate(deepLink)
        } else {
            val encodedUrl =
                URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
            val encodedTitle =
                URLEncoder.encode(title, StandardCharsets.UTF_8.toString())
            navController.navigate(
                MainDestinations.WebViewScreen.createDestination(
                    encodedUrl,
                    encodedTitle
                )
            )
        }
    }
}
