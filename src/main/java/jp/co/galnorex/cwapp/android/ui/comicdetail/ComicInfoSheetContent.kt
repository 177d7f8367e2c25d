/*
 * Draws the body of the comic info sheet from one ComicDetailModel: a gradient panel with rounded
 * top corners, a close icon, a small handle bar and a lazy list of detail sections separated by
 * spacers. The class only stores its arguments. Content is a ColumnScope extension, so it must be
 * called inside a Column. The close callback goes to the icon's click handler, and the label,
 * genre and tag callbacks go straight into ComicInfoTagsContent.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.GenreOrTagModel
import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

internal class ComicInfoSheetContent(
    private val modifier: Modifier,
    private val onClose: () -> Unit,
    private val model: ComicDetailModel,
    private val onComicLabelClick: (ComicLabelTitleModel) -> Unit,
    private val onGenre2Click: (GenreOrTagModel.Genre2Model) -> Unit,
    private val onGenre3Click: (GenreOrTagModel.Genre3Model) -> Unit,
    private val onTagClick: (GenreOrTagModel.TagModel) -> Unit
) {

    @Composable
    fun ColumnScope.Content() {
        // Modifier order matters here: background comes before padding, so the gradient fills the
        // whole panel, including the 16dp sides and the 48dp bottom inset. The 0.82f is a fraction
        // of the incoming maximum height, so with 800dp available the panel is 656dp tall. There
        // is no top padding, so the header starts at the panel's top edge.
        Box(
            modifier = modifier
                .fillMaxHeight(0.82f)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(CWTheme.colorScheme.bgBlurTop, CWTheme.colorScheme.bgBlurBottom)
                    ),
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
                .padding(
                    start = CWTheme.dim.space16dp,
                    end = CWTheme.dim.space16dp,
                    bottom = CWTheme.dim.space48dp
                )
        ) {
            // Color.Unspecified turns off tinting, so the drawable's own colours show. The icon is
            // aligned to the top end and pushed 12dp down. The text is the accessibility label.
            Icon(
                painter = painterResource(R.drawable.icon_close),
                contentDescription = "閉じる",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(y = CWTheme.dim.space12dp)
                    .clickable(onClick = onClose),
                tint = Color.Unspecified
            )
            Column(verticalArrangement = Arrangement.Top) {
                // The header adds up to 16dp + 3dp + 29dp = 48dp, so the list below starts 48dp
                // under the panel top. The close icon sits within that band.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(CWTheme.dim.space16dp))
                    // The handle is drawn as a filled 3dp by 48dp box. It has no drag or click
                    // handling of its own.
                    Box(
                        modifier = Modifier
                            .height(3.dp)
                            .width(48.dp)
                            .background(
                                color = CWTheme.colorScheme.borderDisabled,
                                shape = CWTheme.shapes.medium
                            )
                    )
                    Spacer(modifier = Modifier.height(29.dp))
                }

                // The section order here is the on-screen order: type label, title, summary, then
                // the labels, genres and tags, with the sheet's spacers between them.
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // A new ComicInfoSectionContent is built for this item and the two like it
                    // each time Content recomposes. Each item call adds exactly one list entry,
                    // eight in total.
                    item(content = ComicInfoSectionContent(comicDetail = model, kind = 0))
                    item(content = Space12dpItem)
                    item(content = ComicInfoSectionContent(comicDetail = model, kind = 1))
                    item(content = Space16dpItem)
                    item(content = ComicInfoSectionContent(comicDetail = model, kind = 2))
                    item(content = Space20dpItem)
                    item(
                        content = ComicInfoTagsContent(
                            comicDetail = model,
                            onComicLabelClick = onComicLabelClick,
                            onGenre2Click = onGenre2Click,
                            onGenre3Click = onGenre3Click,
                            onTagClick = onTagClick
                        )
                    )
                    // This last spacer keeps room below the tags inside the scrolling list, in
                    // addition to the panel's 48dp bottom padding.
                    item(content = Space20dpBottomItem)
                }
            }
        }
    }
}
