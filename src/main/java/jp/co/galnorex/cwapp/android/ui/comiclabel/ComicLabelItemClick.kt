/*
 * Click callback for a comic cover on the label page that records an analytics content click and
 * then opens the comic's detail screen. The tracking call always runs before navigation within a
 * single invoke.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import androidx.compose.runtime.State

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.firebase.concatenate
import jp.co.galnorex.cwapp.model.comic.ComicGridModel

import kotlin.Lazy

/**
 * Click handler for comic cover item in comic label detail page
 */
internal class ComicLabelItemClick(
    private val navigator: MainNavigator,
    private val clickTrackerLazy: Lazy<FirebaseEventTracker>,
    private val labelNameState: State<String>,
) : (ComicGridModel) -> Unit {
    override fun invoke(data: ComicGridModel) {
        // Reading the Lazy creates the tracker on the first tap only. Labels are joined with
        // commas, so labels A and B give "A,B", and the label name is read from state at tap time.
        clickTrackerLazy.value.contentClick(
            data.code,
            data.title,
            data.comicLabels.joinToString(",") { it.name },
            data.readingDirectionModel.toFirebaseComicType(),
            FirebaseEventEnums.VisitorType.USER,
            FirebaseEventEnums.PageType.LABEL_TOP,
            FirebaseEventEnums.ContentClickLabel.LABEL_YOMIKIRI
                .concatenate(labelNameState.value),
        )

        // Navigation uses comicId, while tracking uses code.
        navigator.navigateToComicDetail(data.comicId)
    }
}
