/*
 * Keeps the comic detail model, layout modifier, sheet state and click callbacks together as one
 * object. Calling Content draws them by passing every value unchanged to ComicInfoBottomSheet.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import jp.co.galnorex.cwapp.model.GenreOrTagModel
import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

class ComicInfoBottomSheetWrapper(
    private val model: ComicDetailModel,
    private val modifier: Modifier,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
    private val onTagClick: (GenreOrTagModel.TagModel) -> Unit,
    private val onGenre2Click: (GenreOrTagModel.Genre2Model) -> Unit,
    private val onGenre3Click: (GenreOrTagModel.Genre3Model) -> Unit,
    private val onLabelClick: (ComicLabelTitleModel) -> Unit
) {
    @Composable
    fun Content() {
        // Arguments are passed by position, so this order has to match ComicInfoBottomSheet's
        // parameter list. Content can only be called from inside a composable.
        ComicInfoBottomSheet(
            model,
            modifier,
            sheetState,
            onDismiss,
            onTagClick,
            onGenre2Click,
            onGenre3Click,
            onLabelClick
        )
    }
}
