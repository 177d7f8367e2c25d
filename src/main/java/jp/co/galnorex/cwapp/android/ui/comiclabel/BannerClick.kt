/*
 * Handles a tap on one banner in the label page's pager, branching on the banner captured at
 * construction; the model passed to invoke is not read. URL banners open through the web view or
 * browser path, and then the link is matched against the navigation graph's deep links to choose
 * which banner-click event to log. Comic banners log a banner click and then a content click, and
 * finally open comic detail. Banner-click events are logged with page type HOME, while the comic
 * content click uses LABEL_TOP.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.ext.matchedDeepLink
import jp.co.galnorex.cwapp.android.navigation.main.MainDestinations
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.BannerClickLabel
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.ContentClickLabel
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.PageType
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.VisitorType
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.firebase.concatenate
import jp.co.galnorex.cwapp.model.BannerModel

/**
 * パーツバナータップを処理します
 * - UrlLink:
 *     - ブラウザ/WVで開く
 *     - ディープリンクを参照し必要なら対応ログを送信
 * - ComicLink:
 *     - FirebaseAnalyticsを送信
 *     - マンガ詳細へ遷移
 */
class BannerClick(
    private val banner: BannerModel,
    private val navigator: MainNavigator,
    private val context: Context,
    private val pagerState: PagerScope,
    private val trackerProvider: Lazy<FirebaseEventTracker>,
    private val labelState: State<String>,
) : (BannerModel) -> Unit {
    override fun invoke(model: BannerModel) {
        // Any banner subtype other than the two handled falls through to the else branch and does
        // nothing.
        when (banner) {
            is BannerModel.UrlLink -> {
                // Navigation starts before any logging, so the analytics event is sent after the
                // open call returns.
                navigator.navigateToMainWebViewOrBrowser(context, banner.link)
                val uri = Uri.parse(banner.link)
                if (uri != null) {
                    // When the link matches a deep link, run inspects its route and params. When
                    // matchedDeepLink returns null, the elvis branch below logs the link as a
                    // plain web banner.
                    navigator.navController.matchedDeepLink(uri)?.run {
                        // A matched route that is neither of the two listed logs nothing at all,
                        // and it does not fall back to the web event either.
                        when (this.route) {
                            MainDestinations.ComicLabelScreenWithCode.route -> {
                                // For the label-code destination, clickUrl is the matched
                                // labelCode argument, or an empty string when the match has none.
                                trackerProvider.value.bannerClick(
                                    visitorType = VisitorType.USER,
                                    pageType = PageType.HOME,
                                    clickUrl = params.getString("labelCode") ?: "",
                                    eventLabel = BannerClickLabel.LABEL_BANNER_LABEL_TOP.value,
                                )
                            }

                            // For the pickup list destination, clickUrl is the matched pickupId
                            // argument, or an empty string when absent.
                            MainDestinations.PickupComicsList.route -> {
                                trackerProvider.value.bannerClick(
                                    visitorType = VisitorType.USER,
                                    pageType = PageType.HOME,
                                    clickUrl = params.getString("pickupId") ?: "",
                                    eventLabel = BannerClickLabel.LABEL_BANNER_HOME_FEATURE.value,
                                )
                            }
                        }
                        // Ending with Unit makes the run result non-null, so the elvis fallback
                        // fires only when no deep link matched, not when the route went unhandled.
                        Unit
                    } ?: run {
                        // This is reached only for links with no deep-link match. The full link is
                        // logged as clickUrl with the web label.
                        trackerProvider.value.bannerClick(
                            visitorType = VisitorType.USER,
                            pageType = PageType.HOME,
                            clickUrl = (banner as BannerModel.UrlLink).link,
                            eventLabel = BannerClickLabel.LABEL_BANNER_WEB.value,
                        )
                    }
                }
            }

            is BannerModel.ComicLink -> {
                // For comic banners the banner-click event records the title as clickUrl.
                trackerProvider.value.bannerClick(
                    visitorType = VisitorType.USER,
                    pageType = PageType.HOME,
                    clickUrl = banner.title,
                    eventLabel = BannerClickLabel.LABEL_BANNER_CONTENT.value,
                )
                // The content click records the code, comma-joined label names and the comic type
                // mapped from the reading direction, tagged with the current label name.
                trackerProvider.value.contentClick(
                    contentId = banner.code,
                    contentTitle = banner.title,
                    labelName = banner.comicLabels.joinToString(
                        separator = ",",
                        transform = { it.name },
                    ),
                    comicType = banner.readingDirectionModel.toFirebaseComicType(),
                    visitorType = VisitorType.USER,
                    pageType = PageType.LABEL_TOP,
                    eventLabel = ContentClickLabel.LABEL_BANNER.concatenate(
                        labelState.value,
                    ),
                )
                // Navigation comes last, after both events are sent.
                navigator.navigateToComicDetail(banner.comicId)
            }

            else -> Unit
        }
    }
}
