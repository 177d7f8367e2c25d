/*
 * Handles a tap on a comic in the label grid: it first logs a content-click analytics event, then
 * opens that comic's detail screen.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.firebase.concatenate
import jp.co.galnorex.cwapp.model.comic.ComicGridModel

/**
 * Implements the function type itself, so an instance can be passed anywhere a (ComicGridModel) ->
 * Unit click callback is expected.
 */
class ComicLabelGridClickHandler(
    private val navigator: MainNavigator,
    private val analyticsLazy: Lazy<FirebaseEventTracker>,
    private val labelState: State<String>,
) : (ComicGridModel) -> Unit {
    override fun invoke(comic: ComicGridModel) {
        // The tracker is taken from the Lazy on first use, and labelState is read when the tap
        // happens, so the event label reflects the label shown at that moment.
        analyticsLazy.value
            .contentClick(
                contentId = comic.code,
                contentTitle = comic.title,
                labelName = comic.comicLabels.joinToString(",") { it.name },
                comicType = comic.readingDirectionModel.toFirebaseComicType(),
                visitorType = FirebaseEventEnums.VisitorType.USER,
                pageType = FirebaseEventEnums.PageType.LABEL_TOP,
                eventLabel = FirebaseEventEnums.ContentClickLabel.LABEL_DAILY_FREE.concatenate(
                    labelState.value
                )
            )
        // Navigation runs after logging and uses comicId, not the code sent to analytics.
        navigator.navigateToComicDetail(comic.comicId)
    }
}
