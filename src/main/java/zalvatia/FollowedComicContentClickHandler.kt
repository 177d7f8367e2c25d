/*
 * Handles a click on a followed comic by first logging a content-click analytics event built from
 * the model, then navigating to that comic's detail screen.
 */
package zalvatia

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.model.comic.ComicStockModel

/**
 * フォロー中の漫画をクリックした際に呼ぶロジックです
 */
class FollowedComicContentClickHandler(
    private val navigator: MainNavigator,
    private val viewModel: Lazy<FirebaseEventTracker>,
) : (ComicStockModel) -> Unit {
    override fun invoke(model: ComicStockModel) {
        // The tracker is first resolved here, so it is created on the first click at the latest.
        // Label names are joined with commas: labels A and B become "A,B", and no labels give an
        // empty string.
        viewModel.value.contentClick(
            model.code,
            model.title,
            model.comicLabels.joinToString(",", transform = ComicLabelNameMapper.NAME_MAPPER),
            model.readingDirectionModel.toFirebaseComicType(),
            FirebaseEventEnums.VisitorType.USER,
            FirebaseEventEnums.PageType.CYVORIA,
            FirebaseEventEnums.ContentClickLabel.CYVORIA.value,
        )
        // Navigation uses comicId, while the logged event reports the model's code.
        navigator.navigateToComicDetail(model.comicId)
    }
}
