/*
 * Handles a tap on a comic in the label page's new-comics grid. It logs a content click on the
 * LABEL_TOP page, using LABEL_NEW combined with the current label name as the event label, and
 * then opens that comic's detail.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.ContentClickLabel
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.PageType
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.VisitorType
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.firebase.concatenate
import jp.co.galnorex.cwapp.model.comic.ComicGridModel

/**
 * 新作マンガのタップを処理します
 * - FirebaseAnalyticsを送信
 * - マンガ詳細へ遷移
 */
class NewComicClick(
    private val navigator: MainNavigator,
    private val trackerProvider: Lazy<FirebaseEventTracker>,
    private val labelState: State<String>,
) : (ComicGridModel) -> Unit {
    override fun invoke(model: ComicGridModel) {
        // The tracker is resolved on first use. code is logged as contentId, label names are
        // joined with commas, and the reading direction is mapped to a comic type.
        trackerProvider.value.contentClick(
            contentId = model.code,
            contentTitle = model.title,
            labelName = model.comicLabels.joinToString(
                separator = ",",
                transform = { it.name },
            ),
            comicType = model.readingDirectionModel.toFirebaseComicType(),
            visitorType = VisitorType.USER,
            pageType = PageType.LABEL_TOP,
            eventLabel = ContentClickLabel.LABEL_NEW.concatenate(
                labelState.value,
            ),
        )
        // Navigation follows the logging call and uses comicId rather than code.
        navigator.navigateToComicDetail(model.comicId)
    }
}
