/*
 * Handles a tap on a comic in the home recommendation carousel: it logs a content-click event
 * labelled HOME_RECOMMENDATION and then opens that comic's detail screen.
 */
package jp.co.galnorex.cwapp.android.ui.home

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comic.ComicGridModel

internal class RecommendationComicClickHandler(
    private val navigator: MainNavigator,
    private val tracker: Lazy<FirebaseEventTracker>,
) : (ComicGridModel) -> Unit {

    /**
     * The Lazy tracker is created on the first tap. Labels go through labelNameMapper9 and are
     * joined with commas. The code becomes contentId and comicId is used for navigation, which
     * runs in also only after contentClick returns.
     */
    override fun invoke(model: ComicGridModel) =
        tracker
            .value
            .contentClick(
                contentId = model.code,
                contentTitle = model.title,
                labelName = model.comicLabels.joinToString(",", transform = HomeItemMapper.labelNameMapper9),
                comicType = model.readingDirectionModel.toFirebaseComicType(),
                visitorType = FirebaseEventEnums.VisitorType.USER,
                pageType = FirebaseEventEnums.PageType.HOME,
                eventLabel = FirebaseEventEnums.ContentClickLabel.HOME_RECOMMENDATION.value,
            )
            .also { navigator.navigateToComicDetail(model.comicId) }
}
