/*
 * Handles a tap on a comic in the label's comic grid. It logs a Firebase content-click event for
 * that comic and then opens the comic's detail screen.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.firebase.concatenate
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import kotlin.Lazy

class ComicLabelItemClickAction(private val navigator: MainNavigator, private val contentClickTracker: Lazy<FirebaseEventTracker>, private val labelState: State<String>): (ComicGridModel)->Unit {

    /**
     * The tracker is resolved from its Lazy on the first tap. Label names are joined with commas,
     * and the label text is read from labelState at tap time, so the click label reflects the
     * current label. The event is logged before navigating.
     */
    override operator fun invoke(model: ComicGridModel) {
        // ラベル別の作品一覧画面でコミック一覧にある作品をクリック
        contentClickTracker.value.contentClick(
            model.code,
            model.title,
            model.comicLabels.joinToString(",") { it.name },
            model.readingDirectionModel.toFirebaseComicType(),
            FirebaseEventEnums.VisitorType.USER,
            FirebaseEventEnums.PageType.LABEL_TOP,
            FirebaseEventEnums.ContentClickLabel.LABEL_FEATURE.concatenate(
                labelState.value
            ),
        )
        navigator.navigateToComicDetail(model.comicId)
    }
}
