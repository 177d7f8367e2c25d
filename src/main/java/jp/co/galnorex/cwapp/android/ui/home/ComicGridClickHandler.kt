/*
 * Handles a tap on a home comic grid tile. It logs a Firebase content-click event with the
 * HOME_FEATURE label, then opens that comic's detail screen. As a Function1, it can be passed
 * directly as the item click callback.
 */
package jp.co.galnorex.cwapp.android.ui.home

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comic.ComicGridModel

class ComicGridClickHandler(
    private val navigator: MainNavigator,
    private val trackerLazy: Lazy<FirebaseEventTracker>,
) : Function1<ComicGridModel, Unit> {
    override fun invoke(model: ComicGridModel) {
        with(trackerLazy.value) {
            // The label names are comma-joined through labelNameMapper3. The banner handler uses
            // labelNameMapper4 for the same field.
            contentClick(
                contentId = model.code,
                contentTitle = model.title,
                labelName = model.comicLabels.joinToString(separator = ",", transform = HomeItemMapper.labelNameMapper3),
                comicType = model.readingDirectionModel.toFirebaseComicType(),
                visitorType = FirebaseEventEnums.VisitorType.USER,
                pageType = FirebaseEventEnums.PageType.HOME,
                eventLabel = FirebaseEventEnums.ContentClickLabel.HOME_FEATURE.value
            )
        }
        // Navigation follows logging, so the event is sent before the screen changes.
        navigator.navigateToComicDetail(model.comicId)
    }
}
