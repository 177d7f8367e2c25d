/*
 * Handles a tap on a comic in the home first-time-free grid: it logs a content-click event
 * labelled HOME_FIRST_TIME_FREE and then opens that comic's detail screen.
 */
package jp.co.galnorex.cwapp.android.ui.home

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comic.ComicGridModel

internal class FirstTimeFreeComicClickHandler(
    private val navigator: MainNavigator,
    private val tracker: Lazy<FirebaseEventTracker>,
) : (ComicGridModel) -> Unit {

    /**
     * The first tap creates the tracker through the Lazy. Labels go through labelNameMapper6 and
     * are joined with commas. Navigation in also runs only after contentClick returns, so a
     * throwing tracker leaves the user on the home screen.
     */
    override fun invoke(model: ComicGridModel) =
        tracker
            .value
            .contentClick(
                contentId = model.code,
                contentTitle = model.title,
                labelName = model.comicLabels.joinToString(",", transform = HomeItemMapper.labelNameMapper6),
                comicType = model.readingDirectionModel.toFirebaseComicType(),
                visitorType = FirebaseEventEnums.VisitorType.USER,
                pageType = FirebaseEventEnums.PageType.HOME,
                eventLabel = FirebaseEventEnums.ContentClickLabel.HOME_FIRST_TIME_FREE.value,
            )
            .also { navigator.navigateToComicDetail(model.comicId) }
}
