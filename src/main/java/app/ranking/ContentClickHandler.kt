/*
 * Click callback for ranking items that logs a content-click analytics event, tagged as a user
 * visit on the global ranking page, and then opens that comic's detail screen. As a function type
 * it can be passed wherever a (ComicOverviewModel) -> Unit is expected.
 */
package app.ranking

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.ContentClickLabel
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.PageType
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.VisitorType
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel

internal class ContentClickHandler(
    private val navigator: MainNavigator,
    private val eventLoggerLazy: Lazy<FirebaseEventTracker>
) : (ComicOverviewModel) -> Unit {
    override fun invoke(comicOverviewModel: ComicOverviewModel) {
        // Label names are comma-joined, so labels named A and B are logged as "A,B".
        with(comicOverviewModel) {
            // Log the click before navigating to the comic detail.
            eventLoggerLazy.value.contentClick(
                code,
                title,
                comicLabels.joinToString(",", transform = LabelNameSelector),
                readingDirectionModel.toFirebaseComicType(),
                VisitorType.USER,
                PageType.GLOBAL_RANKING,
                ContentClickLabel.HOME_RANKING.value
            )

            navigator.navigateToComicDetail(comicId)
        }
    }
}
