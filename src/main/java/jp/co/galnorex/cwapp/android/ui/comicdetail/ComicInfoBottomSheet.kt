/*
 * Shows a comic's detail information in a Material 3 modal bottom sheet whose surface, scrim and
 * drag handle are all made transparent or empty, so what appears is drawn by
 * ComicInfoSheetContent. The sheet builds that content object from the detail model and click
 * callbacks, then calls its Content() inside the sheet. A preview renders it with mock data.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.preview.mock.comicDetailModelMock
import jp.co.galnorex.cwapp.model.GenreOrTagModel
import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

/**
 * The caller owns bottomSheetState and must remove this sheet from composition in
 * onDismissRequest, because ModalBottomSheet only reports the dismissal and does not leave
 * composition by itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComicInfoBottomSheet(
    comicDetail: ComicDetailModel,
    modifier: Modifier = Modifier,
    bottomSheetState: SheetState,
    onDismissRequest: () -> Unit,
    onTagClicked: (GenreOrTagModel.TagModel) -> Unit,
    onGenre2Clicked: (GenreOrTagModel.Genre2Model) -> Unit,
    onGenre3Clicked: (GenreOrTagModel.Genre3Model) -> Unit,
    onLabelClicked: (ComicLabelTitleModel) -> Unit
) {
    // The content object's arguments are positional, so their order must match its constructor,
    // not this function's parameter order.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = bottomSheetState,
        containerColor = Color.Transparent,
        contentColor = Color.Transparent,
        tonalElevation = 0.dp,
        scrimColor = Color.Transparent,
        dragHandle = {},
        content = {
            with(
                ComicInfoSheetContent(
                    modifier,
                    onDismissRequest,
                    comicDetail,
                    onLabelClicked,
                    onGenre2Clicked,
                    onGenre3Clicked,
                    onTagClicked
                )
            ) { Content() }
        },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun ComicInfoBottomSheetPreview() {
    // All callbacks are no-ops, so tapping items or dismissing in the preview changes nothing.
    ComicInfoBottomSheet(
        comicDetailModelMock(),
        bottomSheetState = rememberModalBottomSheetState(),
        onDismissRequest = {},
        onTagClicked = {},
        onGenre2Clicked = {},
        onGenre3Clicked = {},
        onLabelClicked = {},
    )
}
