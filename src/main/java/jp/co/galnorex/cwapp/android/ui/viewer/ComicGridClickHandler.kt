/*
 * Opens the detail screen for a comic clicked in the viewer's recommendation grid, saves the page
 * the reader was on, then logs a content-click event. The saved page is read from the position
 * source that matches the reading direction, so it agrees with whichever tracker the viewer is
 * driving. The tracker is created lazily and only resolved when the event is sent.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.comic.ComicGridModel

internal class ComicGridClickHandler(
    private val navigator: MainNavigator,
    private val pageIndexWriter: MutableIntState,
    private val pageIndexState: State<Int>,
    private val pagerState: PagerState,
    private val readingDirectionState: State<ReadingDirectionModel?>,
    private val trackerLazy: Lazy<FirebaseEventTracker>
) : (ComicGridModel) -> Unit {
    override fun invoke(comic: ComicGridModel) {
        navigator.navigateToComicDetail(comic.comicId)
        // Vertical reading keeps its position in pageIndexState, and other directions keep it in
        // the pager, so the index written back comes from whichever one is live.
        pageIndexWriter.intValue = if (readingDirectionState.value == ReadingDirectionModel.VERTICAL) {
            pageIndexState.value
        } else {
            pagerState.currentPage
        }
        trackerLazy.value.contentClick(
            comic.code,
            comic.title,
            comic.comicLabels.joinToString(",") { it.name },
            comic.readingDirectionModel.toFirebaseComicType(),
            FirebaseEventEnums.VisitorType.USER,
            FirebaseEventEnums.PageType.VIEWER,
            FirebaseEventEnums.ContentClickLabel.VIEWER_RECOMMENDATION.value
        )
    }
}
