/*
 * Renders one component preview composable chosen by an integer index. A runner is built with an
 * index and then called like a function from inside composition. The index selects exactly one
 * preview, and the numbering follows the import order: images, labels, lists, list items, top
 * bars, paged list, progress, snackbars, and finally the genre tag.
 */
package preview

import androidx.compose.runtime.Composable
import jp.co.galnorex.cwapp.android.components.image.CircleIconPreview
import jp.co.galnorex.cwapp.android.components.image.CoverWithDividerPreview
import jp.co.galnorex.cwapp.android.components.image.ImagePreview16x9
import jp.co.galnorex.cwapp.android.components.image.ImagePreview1x1
import jp.co.galnorex.cwapp.android.components.image.ImagePreview3x1
import jp.co.galnorex.cwapp.android.components.image.ImagePreview9x4
import jp.co.galnorex.cwapp.android.components.label.DailyRewardLabelPreview
import jp.co.galnorex.cwapp.android.components.label.FirstTimeFreeLabelPreview
import jp.co.galnorex.cwapp.android.components.label.FreeIncrementalStoryLabelPreview
import jp.co.galnorex.cwapp.android.components.label.OneShotLabelBottomSheetPreview
import jp.co.galnorex.cwapp.android.components.label.OneShotLabelPreview
import jp.co.galnorex.cwapp.android.components.label.SerialLabelBottomSheetPreview
import jp.co.galnorex.cwapp.android.components.label.SerialLabelPreview
import jp.co.galnorex.cwapp.android.components.list.ComicGridFlowRowPreview
import jp.co.galnorex.cwapp.android.components.list.ExpandComicGridFlowRowPreview
import jp.co.galnorex.cwapp.android.components.list.LabelListFlowRowPreview
import jp.co.galnorex.cwapp.android.components.list.LabelListItemsPreview
import jp.co.galnorex.cwapp.android.components.list.SquareThumbnailGridFlowRowPreview
import jp.co.galnorex.cwapp.android.components.list.RecommendedComicsPreview
import jp.co.galnorex.cwapp.android.components.list.item.ComicOverviewListItemPreview
import jp.co.galnorex.cwapp.android.components.list.item.ComicStockListItemPreview
import jp.co.galnorex.cwapp.android.components.list.item.LabelItemPreview
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.SearchResultTopBarLongPreview
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.SearchResultTopBarShortPreview
import jp.co.galnorex.cwapp.android.components.pagedlist.PagedErrorPreview
import jp.co.galnorex.cwapp.android.components.progress.OverlayProgressPreview
import jp.co.galnorex.cwapp.android.components.progress.ProgressViewPreview
import jp.co.galnorex.cwapp.android.components.snackbar.EarnedRewardSnackBarPreview
import jp.co.galnorex.cwapp.android.components.snackbar.EarnedRewardWithAnimationSnackBarPreview
import jp.co.galnorex.cwapp.android.components.tag.GenreTagPreview

/**
 * The index is fixed when the runner is constructed, so a given runner renders the same preview on
 * every recomposition.
 */
class ComponentPreviewRunner(
    private val changedFlags: Int,
    private val previewIndex: Int
) {

    @Composable
    operator fun invoke() {
        // Indices 0 through 28 map one-to-one onto the previews below. Any other value, such as 29
        // or -1, falls through to else and shows GenreTagPreview, so that preview has no dedicated
        // number.
        when (previewIndex) {
            // 0–5 are image components: the circle icon, the cover with divider, and the 16x9,
            // 1x1, 3x1 and 9x4 aspect-ratio variants.
            0 -> CircleIconPreview()
            1 -> CoverWithDividerPreview()
            2 -> ImagePreview16x9()
            3 -> ImagePreview1x1()
            4 -> ImagePreview3x1()
            5 -> ImagePreview9x4()
            // 6–12 are label components, with the bottom sheet variants at 9 and 11.
            6 -> DailyRewardLabelPreview()
            7 -> FirstTimeFreeLabelPreview()
            8 -> FreeIncrementalStoryLabelPreview()
            9 -> OneShotLabelBottomSheetPreview()
            10 -> OneShotLabelPreview()
            11 -> SerialLabelBottomSheetPreview()
            12 -> SerialLabelPreview()
            // 13–18 are list layouts, and 19–21 are single list items.
            13 -> ComicGridFlowRowPreview()
            14 -> ExpandComicGridFlowRowPreview()
            15 -> LabelListFlowRowPreview()
            16 -> LabelListItemsPreview()
            17 -> SquareThumbnailGridFlowRowPreview()
            18 -> RecommendedComicsPreview()
            19 -> ComicOverviewListItemPreview()
            20 -> ComicStockListItemPreview()
            21 -> LabelItemPreview()
            // 22–23 show the search result top bar in long and short forms, and 24 shows the paged
            // list error.
            22 -> SearchResultTopBarLongPreview()
            23 -> SearchResultTopBarShortPreview()
            24 -> PagedErrorPreview()
            // 25–26 are progress indicators, and 27–28 are reward snackbars, with the animated one
            // at 28.
            25 -> OverlayProgressPreview()
            26 -> ProgressViewPreview()
            27 -> EarnedRewardSnackBarPreview()
            28 -> EarnedRewardWithAnimationSnackBarPreview()
            else -> GenreTagPreview()
        }
    }
}
