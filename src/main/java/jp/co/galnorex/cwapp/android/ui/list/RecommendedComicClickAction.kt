/*
 * Click callback for a recommended comic that opens the comic's detail screen and then logs a
 * content-click event marked as a user visit on the recommendation page.
 */
package jp.co.galnorex.cwapp.android.ui.list

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker

class RecommendedComicClickAction(
    private val navigator: MainNavigator,
    private val model: ComicOverviewModel,
    private val trackerLazy: Lazy<FirebaseEventTracker>
) : () -> Unit {
    override fun invoke() {
        // Navigation runs before tracking. Label names are joined with commas, so labels named A
        // and B give labelName A,B.
        navigator.navigateToComicDetail(model.comicId)
        // trackerLazy.value resolves the tracker at click time, not at construction.
        trackerLazy.value.contentClick(
            contentId = model.code,
            contentTitle = model.title,
            labelName = model.comicLabels.joinToString(",", transform = ComicLabelMapper.labelNameSelector),
            comicType = model.readingDirectionModel.toFirebaseComicType(),
            visitorType = FirebaseEventEnums.VisitorType.USER,
            pageType = FirebaseEventEnums.PageType.RECOMMENDATION,
            eventLabel = FirebaseEventEnums.ContentClickLabel.HOME_RECOMMENDATION.value
        )
    }
}
