/*
 * Renders the top header of a comic detail screen, as a single column built from top to bottom. It
 * shows a 16:9 thumbnail with an optional logo overlay, then a divider, then the type label, the
 * title and an authors row. The header keeps no state: everything comes from the passed
 * ComicDetailModel, and the only output is the callback fired by the info link. Two previews
 * render it with mock data, on the default device and on a tablet.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.Authors
import jp.co.galnorex.cwapp.android.components.image.PlaceHolderAsyncImage
import jp.co.galnorex.cwapp.android.components.thumbnail.CwOriginalLogo
import jp.co.galnorex.cwapp.android.preview.mock.comicDetailModelMock
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comic.ComicDetailModel

@Composable
fun ContentHeader(
    comicDetailModel: ComicDetailModel,
    modifier: Modifier = Modifier,
    onSeeComicDetailInfoClicked: () -> Unit
) {
    // Read once here so the same horizontal and top spacing is reused by several children below.
    val space16dp = CWTheme.dim.space16dp
    // Padding comes before background in the chain, so the 24dp bottom gap sits outside the
    // painted backgroundPrimary area.
    Column(
        modifier = modifier
            .padding(bottom = CWTheme.dim.space24dp)
            .background(CWTheme.colorScheme.backgroundPrimary),
        verticalArrangement = Arrangement.Top
    ) {
        val dividerColor = CWTheme.colorScheme.border
        // The Box stacks the logo on top of the thumbnail instead of placing it below.
        Box {
            // 16 / 9f is float division (about 1.78), so a 360dp-wide image gets a height of
            // 202.5dp; the 16x9 placeholder keeps that shape while loading.
            PlaceHolderAsyncImage(comicDetailModel.thumbnail,
                "作品",
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(16 / 9f),
                placeholderRes = R.drawable.placeholder16x9
            )
            // The logo is drawn only for originals; otherwise the image appears alone.
            if (comicDetailModel.isCwOriginal) {
                // BottomEnd alignment pins the 48x24dp logo to the image's lower-right corner, and
                // the -1dp offset nudges it one dp up and left.
                CwOriginalLogo(Modifier
                    .height(24.dp)
                    .width(48.dp)
                    .offset(x = -1.dp, y = -1.dp)
                    .align(Alignment.BottomEnd)
                )
            }
        }
        // Drawn directly under the image, with no padding, so it spans the full header width.
        HorizontalDivider(thickness = 3.dp, color = dividerColor)
        Column(
            modifier = Modifier
                .padding(horizontal = space16dp)
                .fillMaxWidth(), verticalArrangement = Arrangement.Top
        ) {
            ComicTypeLabel(comicDetailModel,
                Modifier.padding(top = space16dp))
            Column(
                modifier = Modifier.padding(top = CWTheme.dim.space12dp),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    comicDetailModel.title,
                    style = CWTheme.typography.headlineM,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            // Authors on the left, detail link on the right, both centred vertically.
            Row(modifier = Modifier.padding(top = space16dp), verticalAlignment = Alignment.CenterVertically) {
                // Caps authors at 70% of the row width, e.g. 229.6dp when the padded content is
                // 328dp wide.
                Row(Modifier.fillMaxWidth(0.7f)) {
                    Authors(authors = comicDetailModel.authors,
                        style = CWTheme.typography.bodyS.copy(color = CWTheme.colorScheme.author)
                    )
                }
                // The weighted spacer absorbs whatever width is left, pushing the link to the
                // row's end edge.
                Spacer(modifier = Modifier.weight(1f))
                // The whole label-plus-arrow row is the tap target, so tapping either the text or
                // the icon invokes onSeeComicDetailInfoClicked.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.clickable(onClick = onSeeComicDetailInfoClicked)
                ) {
                    Text(
                        text = stringResource(R.string.comic_detail_info_btn),
                        color = CWTheme.colorScheme.textDescription,
                        style = CWTheme.typography.labelM
                    )
                    Icon(imageVector = ImageVector.vectorResource(R.drawable.arrow_forward),
                        contentDescription = "作品詳細",
                        modifier = Modifier.size(14.dp),
                        tint = CWTheme.colorScheme.textDescription)
                }
            }
        }
    }
}

/**
 * Preview on the default device, using mock model data and a no-op click handler.
 */
@Preview
@Composable
fun ContentHeaderPreview() {
    ContentHeader(comicDetailModel = comicDetailModelMock(),
        onSeeComicDetailInfoClicked = {})
}

/**
 * Same content on a Nexus 10 device spec, to check the layout at tablet width.
 */
@Preview(device = "name:Nexus 10")
@Composable
fun ContentHeaderPreviewTablet() {
    ContentHeader(comicDetailModel = comicDetailModelMock(),
        onSeeComicDetailInfoClicked = {})
}
