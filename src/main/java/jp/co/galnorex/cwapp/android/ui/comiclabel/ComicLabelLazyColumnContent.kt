/*
 * Fills a LazyListScope with the label screen's sections, each as its own keyed item. Every data
 * source is held as a State and read inside an item lambda, except labelState, a fixed
 * ComicLabelState, and the pickup list, read once per invoke. Click handlers are rebuilt inside
 * each item from the navigator, the lazy tracker holder and the shared label name. The attention,
 * ranking and latest sections emit nothing, not even dividers, when their list is empty, but their
 * item and key stay in place.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.SectionDivider
import jp.co.galnorex.cwapp.android.components.carousel.ComicCoverLabelCarouselWithSeeMore
import jp.co.galnorex.cwapp.android.components.list.ExpandComicGridFlowRow
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.home.Attention
import jp.co.galnorex.cwapp.comiclabel.ComicLabelState
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.AttentionModel
import jp.co.galnorex.cwapp.model.BannerModel
import jp.co.galnorex.cwapp.model.EmergencyAnnouncementHeadLineModel
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel
import kotlin.Lazy
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Builds the label screen as one lazy column. Sections appear in the order they are added here,
 * not in ComicLabelListSupplier's index order.
 */
class ComicLabelLazyColumnContent(
    private val detailState: State<ComicLabelDetailModel?>,
    private val labelState: ComicLabelState,
    private val announceState: State<EmergencyAnnouncementHeadLineModel?>,
    private val navigator: MainNavigator,
    private val context: Context,
    private val attentionState: State<ImmutableList<AttentionModel>>,
    private val lazyHolder: Lazy<FirebaseEventTracker>,
    // The label name, read at tap time by the click events
    private val sharedState: State<String>,
    private val rankingState: State<ImmutableList<ComicOverviewModel>>,
    private val bannerState: State<List<BannerModel>>,
    private val latestState: State<ImmutableList<ComicGridModel>>,
    private val comicListState: State<List<PickupGroupModel>>,
    private val dailyRewardState: State<ImmutableList<ComicGridModel>>,
    private val oneShotState: State<ImmutableList<ComicGridModel>>,
    private val noticeState: State<ImmutableList<ComicLabelAnnouncementHeadLine>>,
) : (LazyListScope) -> Unit {
    /**
     * Only declares items here; each body lambda is composed later with its own LazyItemScope when
     * that item is shown.
     */
    override fun invoke(scope: LazyListScope) {
        // Each fixed key lets Compose keep that section's state across recompositions. Keys must
        // stay unique across the whole column, including the pickup rows' keys.
        // Header: cover, icon, follower count, label name and catch phrase, once the detail is
        // loaded.
        scope.item(key = "comicLabelDetail", contentType = "comicLabelDetail") {
            // A null detail leaves this item empty. followCount comes from labelState, a plain
            // value, so it keeps the count of the state this object was built with until a new
            // instance replaces it.
            detailState.value?.let { detail -> ComicLabelDetail(detail, labelState.followCount) }
        }
        scope.item(key = "announcement", contentType = "announcement") {
            // The State itself is handed over rather than its value, so the announcement is read
            // when renderItem composes; a new item object is made on each composition of this
            // slot.
            with(ComicLabelAnnouncementItem(announceState, navigator, context, 0)) { renderItem() }
        }
        scope.item(key = "attentionComics", contentType = "attentionComics") {
            if (attentionState.value.isNotEmpty()) {
                Attention(
                    attentions = attentionState.value,
                    onItemClicked = AttentionItemClick(context, sharedState, navigator, lazyHolder),
                )
                // The divider sits inside the check, so an empty attention list leaves no gap.
                SectionDivider()
            }
        }
        scope.item(key = "rankings", contentType = "rankings") {
            if (rankingState.value.isNotEmpty()) {
                LabelRanking(
                    ranking = rankingState.value,
                    onComicClicked = RankingComicClick(navigator, lazyHolder, sharedState),
                    onButtonClicked = LabelRankingClick(detailState, navigator),
                )
                // Rankings get a 3 dp line in the border field colour on top of the usual
                // SectionDivider; both are skipped along with the ranking.
                HorizontalDivider(thickness = 3.dp, color = CWTheme.colorScheme.borderField)
                SectionDivider()
            }
        }
        scope.item(key = "banners", contentType = "banners") {
            // BannerSection is built on each composition and called with this LazyItemScope as its
            // argument; it gets the banner State, not a list, so the banners are read inside it.
            BannerSection(context, bannerState, sharedState, navigator, lazyHolder)(this)
        }
        scope.item(key = "latestComics", contentType = "latestComics") {
            if (latestState.value.isNotEmpty()) {
                ExpandComicGridFlowRow(
                    comics = latestState.value,
                    labelRes = R.string.label_latest_comics_header,
                    onClicked = NewComicClick(navigator, lazyHolder, sharedState),
                )
                SectionDivider()
            }
        }
        // Read once per invoke; the key and content lambdas below index into this same list, so a
        // row's key and its group always match.
        val comicListItems = comicListState.value
        // Every pickup row shares a null content type. If two groups yield the same id, say both
        // 5, the column gets a duplicate key, which Compose rejects at runtime.
        scope.items(
            count = comicListItems.size,
            // Keys are taken from the item at each index: the pickup group's id
            key = { index: Int -> LabelNameSelector.PICKUP_ID_SELECTOR(comicListItems[index]) as Any },
            contentType = { null },
        ) { index ->
            // One carousel per pickup group; "see more" opens the group's comic list.
            val group = comicListItems[index]
            // remember(group) keeps the converted comic list until a group not equal to the
            // previous one arrives at this index, so recompositions skip the copy.
            ComicCoverLabelCarouselWithSeeMore(
                groupName = group.groupName,
                comicList = remember(group) { group.comics.toImmutableList() },
                onSeeMoreClicked = PickupGroupClick(navigator, group, labelState),
                onItemClicked = ComicLabelItemClickAction(navigator, lazyHolder, sharedState),
            )
            // Every pickup group is followed by a divider, the last one too.
            SectionDivider()
        }
        // Both carousels use the same content class. Only the list state and variant tell them
        // apart.
        scope.item(key = "dailyRewardComics", contentType = "dailyRewardComics") {
            with(ComicLabelCarouselItem(dailyRewardState, labelState, navigator, context, lazyHolder, sharedState, 1)) { renderItem() }
        }
        scope.item(key = "oneShotComics", contentType = "oneShotComics") {
            with(ComicLabelCarouselItem(oneShotState, labelState, navigator, context, lazyHolder, sharedState, 0)) { renderItem() }
        }
        scope.item(key = "comicLabelComicList", contentType = "comicLabelComicList") {
            // Unlike the list sections, this item gets no list State; its inputs are the detail
            // State and labelState.
            with(ComicLabelShowAllButtonItem(detailState, labelState, navigator, context)) { renderItem() }
        }
        scope.item(key = "labelNotice", contentType = "labelNotice") {
            // The notice item also receives the detail State alongside the notice list.
            with(ComicLabelNoticeItem(noticeState, navigator, context, detailState)) { renderItem() }
        }
    }
}
