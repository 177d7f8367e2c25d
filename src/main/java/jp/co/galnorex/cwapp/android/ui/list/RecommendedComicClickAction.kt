package jp.co.galnorex.cwapp.android.ui.list

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.recommendation.RecommendedComicListStore

class RecommendedComicClickAction(
    private val navigator: MainNavigator,
    private val model: ComicOverviewModel,
    private val storeLazy: Lazy<RecommendedComicListStore>
) : () -> Unit {
    /**
     * Navigates first, then records the click event.
     */
    override fun invoke() {
        navigator.navigateToComicDetail(model.comicId)
        // storeLazy.value resolves the store at click time, not at construction.
        storeLazy.value.contentClick(
            contentId = model.code,
            contentName = model.title,
            rightsHolderId = model.comicLabels.joinToString(",", transform = ComicLabelMapper.labelNameSelector),
            comicDrection = model.readingDirectionModel.toFirebaseComicType(),
            visitorType = FirebaseEventEnums.VisitorType.USER,
            pageType = FirebaseEventEnums.PageType.RECOMMENDATION,
            pageLabel = FirebaseEventEnums.ContentClickLabel.HOME_RECOMMENDATION.value
        )
    }
}
