/*
 * Handles a tap on a comic as a function value, logging the analytics event first and then
 * navigating, with the list type supplying both the page type and the event label.
 */
package app.callbacks

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.comiclist.eventLabel
import jp.co.galnorex.cwapp.android.ui.comiclist.pageType
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

/**
 * Logs a content click for the tapped comic and opens its detail screen.
 */
class ComicClickHandler(
    private val comicListType: ComicListType,
    private val navigator: MainNavigator,
    private val tracker: Lazy<FirebaseEventTracker>,
) : (ComicOverviewModel) -> Unit {
    override fun invoke(comic: ComicOverviewModel) {
        // The Lazy tracker is resolved on the first click only, and the comic's label names are
        // joined with commas into one string.
        tracker.value.contentClick(
            comic.code,
            comic.title,
            comic.comicLabels.joinToString(",", transform = ComicLabelTitleModel::name),
            comic.readingDirectionModel.toFirebaseComicType(),
            FirebaseEventEnums.VisitorType.USER,
            pageType(comicListType),
            comicListType.eventLabel(),
        )
        // Navigation follows the event call, so it happens only if logging returns normally.
        navigator.navigateToComicDetail(comic.comicId)
    }
}
