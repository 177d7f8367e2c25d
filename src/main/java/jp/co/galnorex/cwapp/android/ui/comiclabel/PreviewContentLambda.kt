/*
 * Composes one preview chosen by an integer index fixed at construction, so one class can serve as
 * many preview lambdas. Indices 0 through 28 each pick a single preview composable, except 12,
 * which draws a styled heading. Every other index, negative ones included, draws the foldable
 * tutorial preview. Only index 12 reads textResId, so its value does not matter for any other
 * index.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.comiclist.UpdatedComicViewPreview
import jp.co.galnorex.cwapp.android.ui.comiclist.UpdatedComicsListViewPreview
import jp.co.galnorex.cwapp.android.ui.error.maintenance.MaintenancePreview
import jp.co.galnorex.cwapp.android.ui.error.maintenance.MaintenancePreviewEndOnly
import jp.co.galnorex.cwapp.android.ui.error.maintenance.MaintenancePreviewPeriodUnknown
import jp.co.galnorex.cwapp.android.ui.error.maintenance.MaintenancePreviewStartOnly
import jp.co.galnorex.cwapp.android.ui.error.user.UserErrorPreview
import jp.co.galnorex.cwapp.android.ui.home.AttentionPreview
import jp.co.galnorex.cwapp.android.ui.home.banner.HomeTopBannerPReview
import jp.co.galnorex.cwapp.android.ui.home.newarrivalcomics.NewArrivalComicsCarouselPreview
import jp.co.galnorex.cwapp.android.ui.list.LabelListScreenContentsPreview
import jp.co.galnorex.cwapp.android.ui.list.episodes.EpisodeListEmptyPreview
import jp.co.galnorex.cwapp.android.ui.list.episodes.EpisodeListHeaderPreview
import jp.co.galnorex.cwapp.android.ui.list.episodes.EpisodeListPagePreview
import jp.co.galnorex.cwapp.android.ui.list.episodes.EpisodeListScreenPreview
import jp.co.galnorex.cwapp.android.ui.list.episodes.EpisodeListScrollableTabRowPreview
import jp.co.galnorex.cwapp.android.ui.cyvoria.rental.RentalItemPreview
import jp.co.galnorex.cwapp.android.ui.cyvoria.rental.RentalItemPreviewHasRemainigTime
import jp.co.galnorex.cwapp.android.ui.search.SearchBarViewPreview
import jp.co.galnorex.cwapp.android.ui.search.SearchContentsPreview
import jp.co.galnorex.cwapp.android.ui.search.SearchGenreListPreview
import jp.co.galnorex.cwapp.android.ui.splash.ForceUpdateContentsPreview
import jp.co.galnorex.cwapp.android.ui.splash.ForceUpdateDialogPreview
import jp.co.galnorex.cwapp.android.ui.splash.SplashContentsPreview
import jp.co.galnorex.cwapp.android.ui.tutorial.TutorialStartContentPreview
import jp.co.galnorex.cwapp.android.ui.tutorial.TutorialStartContentPreviewBigFont
import jp.co.galnorex.cwapp.android.ui.tutorial.TutorialStartContentPreviewFoldable

/**
 * When previewIndex is 12, textResId must be a real string resource id, because stringResource
 * resolves it during composition and throws on an unknown id.
 */
class PreviewContentLambda(
    private val textResId: Int,
    private val previewIndex: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The mapping is by position: renumbering or inserting a branch changes what every
        // instance built with an existing index draws.
        when (previewIndex) {
            0 -> {
                // Indices 0 and 1 are the label previews declared in this package.
                ComicLabelDetailPreview()
            }

            1 -> {
                LabelNoticePreview()
            }

            2 -> {
                // Indices 2 and 3 are the updated-comic previews, a single item and then the list.
                UpdatedComicViewPreview()
            }

            3 -> {
                UpdatedComicsListViewPreview()
            }

            4 -> {
                // Indices 4 to 7 are the maintenance variants, in the order full period, end only,
                // unknown period and start only.
                MaintenancePreview()
            }

            5 -> {
                MaintenancePreviewEndOnly()
            }

            6 -> {
                MaintenancePreviewPeriodUnknown()
            }

            7 -> {
                MaintenancePreviewStartOnly()
            }

            8 -> {
                // Index 8 is the user error screen, and 9 to 11 are home screen parts.
                UserErrorPreview()
            }

            9 -> {
                AttentionPreview()
            }

            10 -> {
                HomeTopBannerPReview()
            }

            11 -> {
                NewArrivalComicsCarouselPreview()
            }

            12 -> {
                // The heading takes the headlineS style and changes only its color to the theme's
                // body text color through copy, so the other style settings stay.
                Text(
                    text = stringResource(textResId),
                    style = CWTheme.typography.headlineS.copy(
                        color = CWTheme.colorScheme.textBody,
                    ),
                )
            }

            13 -> {
                LabelListScreenContentsPreview()
            }

            14 -> {
                // Indices 14 to 18 cover the episode list, from the empty state through the
                // header, the page and the whole screen to the tab row.
                EpisodeListEmptyPreview()
            }

            15 -> {
                EpisodeListHeaderPreview()
            }

            16 -> {
                EpisodeListPagePreview()
            }

            17 -> {
                EpisodeListScreenPreview()
            }

            18 -> {
                EpisodeListScrollableTabRowPreview()
            }

            19 -> {
                // Indices 19 and 20 are the rental item, without and then with remaining time.
                RentalItemPreview()
            }

            20 -> {
                RentalItemPreviewHasRemainigTime()
            }

            21 -> {
                // Indices 21 to 23 are the search previews.
                SearchBarViewPreview()
            }

            22 -> {
                SearchContentsPreview()
            }

            23 -> {
                SearchGenreListPreview()
            }

            24 -> {
                // Indices 24 to 26 are the splash and force update previews.
                ForceUpdateContentsPreview()
            }

            25 -> {
                ForceUpdateDialogPreview()
            }

            26 -> {
                SplashContentsPreview()
            }

            27 -> {
                // Indices 27 and 28 are tutorial variants, and the foldable variant below is the
                // catch-all.
                TutorialStartContentPreview()
            }

            28 -> {
                TutorialStartContentPreviewBigFont()
            }

            else -> {
                TutorialStartContentPreviewFoldable()
            }
        }
    }
}
