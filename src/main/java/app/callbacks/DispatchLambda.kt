/*
 * Packs one of many deferred actions into a single no-argument function, selected by a fixed
 * branch number with an untyped target and payload. Branches 0 to 27 run a side effect through
 * runAction and return Unit, branch 28 builds an HttpClientConfigLambda from a Json and a builder
 * block, and any other value yields an enum serializer's descriptor. Every branch casts target and
 * payload unchecked, so each branch number must be paired with exactly the types that branch
 * reads, or invoke throws ClassCastException. Nothing is cached, and each call recomputes from the
 * stored fields.
 */
package app.callbacks

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import app.network.HttpClientConfigLambda
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.RentalEpisodeDialogState
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.comiclist.comicsListScreenTracker
import jp.co.galnorex.cwapp.android.ui.comiclist.logScreenEvent
import jp.co.galnorex.cwapp.android.ui.debug.debugScreenState
import jp.co.galnorex.cwapp.android.ui.debug.share
import jp.co.galnorex.cwapp.android.ui.home.homeScreenStore
import jp.co.galnorex.cwapp.android.ui.list.ComicLabelListType
import jp.co.galnorex.cwapp.android.ui.list.genreListScreenStore
import jp.co.galnorex.cwapp.android.ui.list.labelListScreenNavigator
import jp.co.galnorex.cwapp.android.ui.list.labelListScreenStore
import jp.co.galnorex.cwapp.android.ui.list.recommendedListScreenStore
import jp.co.galnorex.cwapp.android.ui.main.mainScreenStore
import jp.co.galnorex.cwapp.android.ui.cyvoria.follow.zalvaTiaScreenStore
import jp.co.galnorex.cwapp.android.ui.cyvoria.rental.rentalContentStore
import jp.co.galnorex.cwapp.android.ui.ranking.genreRankingScreenStore
import jp.co.galnorex.cwapp.android.ui.search.searchScreenStore
import jp.co.galnorex.cwapp.android.ui.splash.splashScreenStore
import jp.co.galnorex.cwapp.android.ui.tutorial.categoryselection.tutorialCategorySelectionScreenStore
import jp.co.galnorex.cwapp.android.ui.viewer.viewerScreenState
import jp.co.galnorex.cwapp.android.ui.webview.WebViewContent
import jp.co.galnorex.cwapp.comiclabellist.ComicLabelListStore
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.genrelist.GenreListStore
import jp.co.galnorex.cwapp.home.HomeStore
import jp.co.galnorex.cwapp.inappreview.InAppReviewStatus
import jp.co.galnorex.cwapp.model.AttentionModel
import jp.co.galnorex.cwapp.model.GenreOrTagModel
import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.model.SearchHistoryModel
import jp.co.galnorex.cwapp.model.comic.ComicSimpleLineModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.model.episode.RentalEpisodeHeadLineModel
import jp.co.galnorex.cwapp.cyvoria.follow.FollowStore
import jp.co.galnorex.cwapp.cyvoria.rental.RentalStore
import jp.co.galnorex.cwapp.ranking.RankingStore
import jp.co.galnorex.cwapp.recommendation.RecommendedComicListStore
import jp.co.galnorex.cwapp.redux.ext.isLoading
import jp.co.galnorex.cwapp.search.SearchStore
import jp.co.galnorex.cwapp.splash.SplashStore
import jp.co.galnorex.cwapp.tutorial.TutorialStore
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Casts to generic types such as MutableState<Boolean> or function types check only the raw class
 * at run time, so a wrong type argument surfaces where the value is used, not at the cast.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    private val branch: Int,
    private val target: Any?,
    private val payload: Any?,
) : () -> Any? {
    /**
     * Cases are tested in order, so the else case takes every value above 28 and also every
     * negative value.
     */
    override fun invoke(): Any? = when (branch) {
        in 0..27 -> {
            // runAction tests the branch again, and branch 27 is the only value reaching its else
            // case, the viewer step.
            runAction()
            Unit
        }
        28 -> {
            // The builder block is passed along, not invoked here, and the new
            // HttpClientConfigLambda is the result.
            val builder = target as (JsonBuilder) -> Unit
            HttpClientConfigLambda(payload as Json, builder)
        }
        else -> {
            val serializer = target as EnumSerializer<*>
            // An overridden descriptor wins; only when it is null is a new descriptor created from
            // the payload string, on every call.
            val descriptor: SerialDescriptor? = serializer.overriddenDescriptor
            descriptor ?: serializer.createUnmarkedDescriptor(payload as String)
        }
    }

    // Lazy and State are covariant, so a Lazy<Nothing> / State<Nothing> fits whatever the screen helpers expect.
    private fun runAction() {
        when (branch) {
            // The tracker arrives wrapped in a Lazy and goes through comicsListScreenTracker
            // before the event is logged for this list type.
            0 -> logScreenEvent((target as ComicListType), comicsListScreenTracker(payload as Lazy<FirebaseEventTracker>))
            1 -> share((target as ComponentActivity), (payload as MutableState<String>).value)
            // Shares the debug access token, or an empty string when either userData or
            // accessToken is null.
            2 -> share((target as ComponentActivity), debugScreenState(payload as Lazy<Nothing>).userData?.accessToken ?: "")
            3 -> (target as (AttentionModel) -> Unit).invoke(payload as AttentionModel)
            // Cases 4, 6, 8, 9, 12, 13, 15, 21 and 24 share one shape: the payload Lazy yields a
            // screen helper whose load() result is dispatched to the target store.
            4 -> (target as HomeStore).dispatch(homeScreenStore(payload as Lazy<Nothing>).load())
            5 -> (target as MainNavigator).navigateToShowMoreRanking(payload as RankingCategoryModel)
            6 -> (target as GenreListStore).dispatch(genreListScreenStore(payload as Lazy<Nothing>).load())
            // Only these two label list types navigate; any other value does nothing.
            7 -> when (target as ComicLabelListType) {
                ComicLabelListType.COMIC_LABEL_LIST -> labelListScreenNavigator(payload as Lazy<Nothing>).homeShowmoreLabelScreen()
                ComicLabelListType.SEARCH_BY_COMIC_LABEL -> labelListScreenNavigator(payload as Lazy<Nothing>).searchShowmoreLabelsScreen()
                else -> Unit
            }
            8 -> (target as ComicLabelListStore).dispatch(labelListScreenStore(payload as Lazy<Nothing>).load())
            9 -> (target as RecommendedComicListStore).dispatch(recommendedListScreenStore(payload as Lazy<Nothing>).load())
            // Clears the boolean flag before navigating to coin purchase.
            10 -> {
                (target as MutableState<Boolean>).value = false
                (payload as MainNavigator).navigateToCoinPurchase()
            }
            // Marks the in-app review SHOWN, then clears the flag.
            11 -> {
                mainScreenStore(payload as Lazy<Nothing>).updateInAppReviewStatus(InAppReviewStatus.SHOWN)
                (target as MutableState<Boolean>).value = false
            }
            12 -> (target as FollowStore).dispatch(zalvaTiaScreenStore(payload as Lazy<Nothing>).load())
            13 -> (target as RentalStore).dispatch(rentalContentStore(payload as Lazy<Nothing>).load())
            14 -> (target as (RentalEpisodeHeadLineModel) -> Unit).invoke(payload as RentalEpisodeHeadLineModel)
            15 -> (target as RankingStore).dispatch(genreRankingScreenStore(payload as Lazy<Nothing>).load())
            // Clears focus first, then runs the payload callback.
            16 -> {
                (target as FocusManager).clearFocus()
                (payload as () -> Unit).invoke()
            }
            17 -> (target as (GenreOrTagModel) -> Unit).invoke(payload as GenreOrTagModel)
            18 -> (target as (SearchHistoryModel) -> Unit).invoke(payload as SearchHistoryModel)
            // Unlike the other store cases, this dispatches the helper's clearHistory() result
            // instead of load().
            19 -> (target as SearchStore).dispatch(searchScreenStore(payload as Lazy<Nothing>).clearHistory())
            20 -> (target as (ComicSimpleLineModel) -> Unit).invoke(payload as ComicSimpleLineModel)
            21 -> (target as SplashStore).dispatch(splashScreenStore(payload as Lazy<Nothing>).load())
            // The payload Context serves both as the navigation context and to resolve the title
            // string resource for the terms page.
            22 -> (target as AppNavigator).navigateToAppWebViewOrBrowser(
                payload as Context,
                WebViewContent.TERMS_AND_CONDITIONS.url,
                (payload as Context).getString(WebViewContent.TERMS_AND_CONDITIONS.title),
            )
            // The state is read at invoke time, so if it holds 3 when built and 5 when invoked,
            // the callback gets 5.
            23 -> (target as (Int) -> Unit).invoke((payload as MutableState<Int>).value)
            24 -> (target as TutorialStore).dispatch(tutorialCategorySelectionScreenStore(payload as Lazy<Nothing>).load())
            // Passes the current int along with fixed true and false arguments.
            25 -> (target as (Int, Boolean, Boolean) -> Unit).invoke((payload as MutableState<Int>).value, true, false)
            // Cancels the dialog, then sets the int state to -1.
            26 -> {
                (target as RentalEpisodeDialogState).cancelDialog()
                (payload as MutableIntState).intValue = -1
            }
            else -> {
                // Calls the payload with the previous episode only when the viewer status is not
                // loading and prevEpisode is non-null; otherwise nothing happens, and the state is
                // read once per check.
                val state = target as State<Nothing>
                if (!isLoading(viewerScreenState(state).status)) {
                    val prevEpisode = viewerScreenState(state).prevEpisode
                    if (prevEpisode != null) {
                        (payload as (EpisodeHeadLineModel) -> Unit).invoke(prevEpisode)
                    }
                }
            }
        }
    }
}
