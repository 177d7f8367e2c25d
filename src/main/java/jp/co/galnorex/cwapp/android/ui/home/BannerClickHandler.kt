/*
 * Handles taps on home-screen banners. Every tap navigates and logs a Firebase banner-click event.
 * A URL banner is opened first, and its link is then matched against the app's navigation graph to
 * choose the event label. A comic banner logs a banner click and a content click before it opens
 * the comic detail. The tracker is held as a Lazy, so it is only resolved on the first tap. The
 * class implements Function1, so an instance can be passed wherever a (BannerModel) -> Unit
 * callback is expected.
 */
package jp.co.galnorex.cwapp.android.ui.home

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import jp.co.galnorex.cwapp.android.ext.matchedDeepLink
import jp.co.galnorex.cwapp.android.navigation.main.MainDestinations
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.BannerModel

class BannerClickHandler(
    private val navigator: MainNavigator,
    private val context: Context,
    private val itemScope: LazyItemScope,
    private val trackerLazy: Lazy<FirebaseEventTracker>,
) : Function1<BannerModel, Unit> {
    /**
     * The order differs by case: a UrlLink navigates before it logs, while a ComicLink logs both
     * events before it navigates.
     */
    override fun invoke(model: BannerModel) {
        when (model) {
            is BannerModel.UrlLink -> {
                navigator.navigateToMainWebViewOrBrowser(context, model.link)
                // matchedDeepLink checks the parsed URI against the nav controller's graph. A
                // non-null result means the link points inside the app, and its route decides the
                // label.
                Uri.parse(model.link)?.let { uri ->
                    navigator.navController.matchedDeepLink(uri)?.let { deepLink ->
                        when (deepLink.route) {
                            // For an in-app label link, clickUrl records only the labelCode
                            // argument, not the full URL. If the argument is absent, an empty
                            // string is sent.
                            MainDestinations.ComicLabelScreenWithCode.route -> {
                                // リンク先が指定レーベリング
                                trackerLazy.value.bannerClick(
                                    visitorType = FirebaseEventEnums.VisitorType.USER,
                                    pageType = FirebaseEventEnums.PageType.HOME,
                                    clickUrl = deepLink.params.getString("labelCode").orEmpty(),
                                    eventLabel = FirebaseEventEnums.BannerClickLabel.HOME_BANNER_LABEL_TOP.value
                                )
                            }

                            // For a pickup link, clickUrl records the pickupId argument, or an
                            // empty string when it is missing.
                            MainDestinations.PickupComicsList.route -> {
                                // リンク先はピックアップ
                                trackerLazy.value.bannerClick(
                                    visitorType = FirebaseEventEnums.VisitorType.USER,
                                    pageType = FirebaseEventEnums.PageType.HOME,
                                    clickUrl = deepLink.params.getString("pickupId").orEmpty(),
                                    eventLabel = FirebaseEventEnums.BannerClickLabel.HOME_BANNER_HOME_FEATURE.value
                                )
                            }
                        }
                        // Returning Unit makes the let result non-null whichever route matched, so
                        // the web fallback below runs only when no deep link matched. A matched
                        // route other than the two above logs no event at all.
                        Unit
                    } ?: run {
                        // リンク先が外部Web
                        trackerLazy.value.bannerClick(
                            visitorType = FirebaseEventEnums.VisitorType.USER,
                            pageType = FirebaseEventEnums.PageType.HOME,
                            clickUrl = model.link,
                            eventLabel = FirebaseEventEnums.BannerClickLabel.HOME_BANNER_WEB.value
                        )
                    }
                }
            }

            is BannerModel.ComicLink -> {
                // The banner click records the comic title as clickUrl. The content click joins
                // the mapped label names with commas: two labels that map to "X" and "Y" give
                // "X,Y".
                with(trackerLazy.value) {
                    bannerClick(
                        visitorType = FirebaseEventEnums.VisitorType.USER,
                        pageType = FirebaseEventEnums.PageType.HOME,
                        clickUrl = model.title,
                        eventLabel = FirebaseEventEnums.BannerClickLabel.HOME_BANNER_CONTENT.value
                    )
                    contentClick(
                        contentId = model.code,
                        contentTitle = model.title,
                        labelName = model.comicLabels.joinToString(separator = ",", transform = HomeItemMapper.labelNameMapper4),
                        comicType = model.readingDirectionModel.toFirebaseComicType(),
                        visitorType = FirebaseEventEnums.VisitorType.USER,
                        pageType = FirebaseEventEnums.PageType.HOME,
                        eventLabel = FirebaseEventEnums.ContentClickLabel.HOME_BANNER.value
                    )
                }
                // Navigation happens only after both events are logged.
                navigator.navigateToComicDetail(model.comicId)
            }
        }
    }
}
