/*
 * Handles a tap on a comic in the search grid by first logging a content-click analytics event for
 * that comic and then opening its detail screen. The class is itself a function type, so an
 * instance can be passed directly as the grid's click callback.
 */
package jp.co.galnorex.cwapp.android.ui.search

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comic.ComicGridModel

class ComicGridClickLambda(
    private val navigator: MainNavigator,
    private val eventTrackerLazy: Lazy<FirebaseEventTracker>,
) : (ComicGridModel) -> Unit {
    override fun invoke(model: ComicGridModel) {
        // The event tracker is resolved only on the first click. Labels are comma-joined, so "A"
        // and "B" give "A,B".
        eventTrackerLazy.value.contentClick(
            contentId = model.code,
            contentTitle = model.title,
            labelName = model.comicLabels.joinToString(separator = ",") { label -> label.name },
            comicType = model.readingDirectionModel.toFirebaseComicType(),
            visitorType = FirebaseEventEnums.VisitorType.USER,
            pageType = FirebaseEventEnums.PageType.SEARCH,
            eventLabel = FirebaseEventEnums.ContentClickLabel.SEARCH_ADVERTISED.value,
        )
        // Navigation runs after the event call; the event is keyed by model.code, while navigation
        // uses model.comicId.
        navigator.navigateToComicDetail(model.comicId)
    }
}
