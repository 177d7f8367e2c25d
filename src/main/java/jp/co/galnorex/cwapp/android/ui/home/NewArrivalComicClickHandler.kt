/*
 * Handles a tap on a comic in the home new-arrivals section: it logs a content-click event
 * labelled HOME_NEW and then opens that comic's detail screen.
 */
package jp.co.galnorex.cwapp.android.ui.home

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comic.ComicGridModel

internal class NewArrivalComicClickHandler(
    private val navigator: MainNavigator,
    private val tracker: Lazy<FirebaseEventTracker>,
) : (ComicGridModel) -> Unit {

    /**
     * Labels are mapped through labelNameMapper5 and comma-joined in list order. The comic's code
     * is the logged contentId, while comicId drives navigation, which runs in also only after
     * contentClick returns.
     */
    override fun invoke(model: ComicGridModel) =
        tracker
            .value
            .contentClick(
                contentId = model.code,
                contentTitle = model.title,
                labelName = model.comicLabels.joinToString(",", transform = HomeItemMapper.labelNameMapper5),
                comicType = model.readingDirectionModel.toFirebaseComicType(),
                visitorType = FirebaseEventEnums.VisitorType.USER,
                pageType = FirebaseEventEnums.PageType.HOME,
                eventLabel = FirebaseEventEnums.ContentClickLabel.HOME_NEW.value,
            )
            .also { navigator.navigateToComicDetail(model.comicId) }
}
