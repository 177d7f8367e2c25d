/*
 * Handles a tap on a comic in the label page's ranking list. It logs a content click on the
 * LABEL_TOP page, using LABEL_RANKING combined with the current label name as the event label, and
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
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel

/**
 * ランキングマンガタップを処理します
 * - FirebaseAnalyticsを送信
 * - マンガ詳細へ遷移
 */
class RankingComicClick(
    private val navigator: MainNavigator,
    private val trackerProvider: Lazy<FirebaseEventTracker>,
    private val labelState: State<String>,
) : (ComicOverviewModel) -> Unit {
    override fun invoke(model: ComicOverviewModel) {
        // The event has the same shape as in NewComicClick and differs only in the model type and
        // the event label. The label state is read at tap time, and label names are comma-joined.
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
            eventLabel = ContentClickLabel.LABEL_RANKING.concatenate(
                labelState.value,
            ),
        )
        // Navigation comes after logging and uses comicId, while the event records code as
        // contentId.
        navigator.navigateToComicDetail(model.comicId)
    }
}
