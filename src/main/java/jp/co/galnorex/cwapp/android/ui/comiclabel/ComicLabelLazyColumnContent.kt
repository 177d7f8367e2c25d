package jp.co.galnorex.cwapp.android.ui.comiclabel

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.comiclabel.ComicLabelState
import kotlin.Lazy
import app.account.migration.LazyItemContent

/**
 * Builds the label screen as one lazy column. Sections appear in the order they are added here,
 * not in sectionIndex order.
 */
class ComicLabelLazyColumnContent(
    private val detailState: State<ComicLabelScreenState>,
    private val labelState: ComicLabelState,
    private val announceState: State<AnnounceSliderState>,
    private val navigator: MainNavigator,
    private val context: Context,
    private val attentionState: State<List<ComicLabelItem>>,
    private val lazyHolder: Lazy<*>,
    private val sharedState: State<ComicLabelSharedState>,
    private val rankingState: State<List<ComicLabelItem>>,
    private val bannerState: State<List<ComicLabelItem>>,
    private val latestState: State<List<ComicLabelItem>>,
    private val comicListState: State<List<ComicLabelPickupIdListItem>>,
    private val dailyRewardState: State<List<ComicLabelItem>>,
    private val oneShotState: State<List<ComicLabelItem>>,
    private val noticeState: State<AnnounceSliderState>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Each fixed key lets Compose keep that section's state across recompositions. Keys must
        // stay unique across the whole column, including the pickup rows' keys.
        scope.item(
            key = "comicLabelDetail",
            contentType = "comicLabelDetail",
            content = comicLabelLazyItemContent(
                sectionIndex = 8,
                detailState = detailState,
                labelState = labelState,
            ),
        )
        scope.item(
            key = "announcement",
            contentType = "announcement",
            content = ComicLabelAnnouncementItem(
                announceState = announceState,
                navigator = navigator,
                context = context,
                sectionIndex = 0,
            ),
        )
        scope.item(
            key = "attentionComics",
            contentType = "attentionComics",
            content = LazyItemContent(
                context = context,
                listState = attentionState,
                sharedState = sharedState,
                navigator = navigator,
                holder = lazyHolder,
            ),
        )
        scope.item(
            key = "rankings",
            contentType = "rankings",
            content = LazyItemContent(
                listState = rankingState,
                navigator = navigator,
                holder = lazyHolder,
                sharedState = sharedState,
                detailState = detailState,
                sectionIndex = 2,
            ),
        )
        scope.item(
            key = "banners",
            contentType = "banners",
            content = BannerSection(
                context = context,
                listState = bannerState,
                sharedState = sharedState,
                navigator = navigator,
                holder = lazyHolder,
            ),
        )
        scope.item(
            key = "latestComics",
            contentType = "latestComics",
            content = Content(
                sectionIndex = 3,
                listState = latestState,
                navigator = navigator,
                holder = lazyHolder,
                sharedState = sharedState,
            ),
        )
        // Read once so that count, key lookup and row content all index the same list.
        val comicListItems = comicListState.value
        scope.items(
            count = comicListItems.size,
            // Keys are taken from the item at each index
            key = LabelNameSelector.PICKUP_ID_SELECTOR?.let { selector ->
                { index: Int -> selector(comicListItems[index]) }
            },
            contentType = { null },
            itemContent = ComicLabelListItem(
                items = comicListItems,
                navigator = navigator,
                labelState = labelState,
                holder = lazyHolder,
                sharedState = sharedState,
            ),
        )
        // Both carousels use the same content class. Only the list state and sectionIndex tell
        // them apart.
        scope.item(
            key = "dailyRewardComics",
            contentType = "dailyRewardComics",
            content = ComicLabelCarouselItem(
                listState = dailyRewardState,
                labelState = labelState,
                navigator = navigator,
                context = context,
                holder = lazyHolder,
                sharedState = sharedState,
                sectionIndex = 1,
            ),
        )
        scope.item(
            key = "oneShotComics",
            contentType = "oneShotComics",
            content = ComicLabelCarouselItem(
                listState = oneShotState,
                labelState = labelState,
                navigator = navigator,
                context = context,
                holder = lazyHolder,
                sharedState = sharedState,
                sectionIndex = 0,
            ),
        )
        // This key names the comic list, but the item shows the show-all button. Changing the key
        // drops its saved state.
        scope.item(
            key = "comicLabelComicList",
            contentType = "comicLabelComicList",
            content = ComicLabelShowAllButtonItem(
                detailState = detailState,
                labelState = labelState,
                navigator = navigator,
                context = context,
            ),
        )
        scope.item(
            key = "labelNotice",
            contentType = "labelNotice",
            content = ComicLabelNoticeItem(
                announceState = noticeState,
                navigator = navigator,
                context = context,
                detailState = detailState,
            ),
        )
    }
}
