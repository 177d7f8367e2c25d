/*
 * Handles a tap on a ranked comic on the home screen. It first sends a content-click analytics
 * event through the lazily obtained tracker, with the comic's labels joined by commas (for
 * example, "A,B"). It then opens that comic's detail screen.
 */
package ui.homeranking

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel

internal class ComicClickHandler(
    private val navigator: MainNavigator,
    private val lazyRanking: Lazy<FirebaseEventTracker>,
) : (ComicOverviewModel) -> Unit {
    override fun invoke(comic: ComicOverviewModel) {
        lazyRanking.value.contentClick(
            comic.code,
            comic.title,
            comic.comicLabels.joinToString(",", transform = LabelNameSelector),
            comic.readingDirectionModel.toFirebaseComicType(),
            FirebaseEventEnums.VisitorType.USER,
            FirebaseEventEnums.PageType.HOME,
            FirebaseEventEnums.ContentClickLabel.HOME_RANKING.value
        )
        // This runs after the event call, so the click is recorded before navigation begins.
        navigator.navigateToComicDetail(comic.comicId)
    }
}
