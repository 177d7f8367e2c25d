/*
 * Draws the after-reading banner for a comic label: a fixed title, a row with the label name and a
 * follow toggle, and a 3:1 cover image that opens the label. It holds no state of its own, since
 * the follow status and all three click actions come from the caller. The preview renders it with
 * mock label data and a not-followed status.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.image.PlaceHolderAsyncImage
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.comicLabelDetailModelMock
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.follow.LabelFollowButton
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel

@Composable
fun ComicLabelBanner(
    modifier: Modifier = Modifier,
    comicLabelDetail: ComicLabelDetailModel,
    isFollowed: Boolean?,
    onFollowClicked: () -> Unit,
    onUnFollowClicked: () -> Unit,
    onLabelClicked: () -> Unit
) {
    // Positional padding runs start, top, end, bottom, so start and end share one spacing while
    // top and bottom differ.
    Column(
        modifier = modifier.padding(
            CWTheme.dim.space16dp,
            CWTheme.dim.space20dp,
            CWTheme.dim.space16dp,
            CWTheme.dim.space32dp
        ),
        verticalArrangement = Arrangement.Top
    ) {

        Text(
            text = stringResource(R.string.viewer_after_reading_label_title),
            style = CWTheme.typography.noteS.copy(color = CWTheme.colorScheme.textBody)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = CWTheme.dim.space8dp,
                    bottom = CWTheme.dim.space12dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight without fill lets a long name shrink and wrap, so the follow button keeps its
            // measured width instead of being pushed out of the row.
            Text(
                text = comicLabelDetail.labelName,
                modifier = Modifier.weight(1f, fill = false),
                style = CWTheme.typography.headlineS.copy(color = CWTheme.colorScheme.textBody)
            )
            // A null follow status is passed to the button unchanged.
            LabelFollowButton(
                isFollowing = isFollowed,
                onUnFollowClicked = onUnFollowClicked,
                onFollowClicked = onFollowClicked
            )
        }
        // aspectRatio(3f) makes the height a third of the width, so a 360dp width gives 120dp,
        // matching the 3x1 placeholder. Because clickable comes before clip, the touch area and
        // its ripple use the unclipped rectangle.
        PlaceHolderAsyncImage(
            imageUrl = comicLabelDetail.coverThumbnail,
            contentDescription = "レーベル",
            modifier = Modifier
                .clickable { onLabelClicked() }
                .fillMaxWidth()
                .aspectRatio(3f)
                .clip(CWTheme.shapes.medium)
                .border(3.dp, CWTheme.colorScheme.borderField, CWTheme.shapes.medium),
            placeholderRes = R.drawable.placeholder3x1
        )
    }
}

@MultiDevicePreviews
@Composable
fun ComicLabelBannerPreview() {
    ComicLabelBanner(
        comicLabelDetail = comicLabelDetailModelMock(),
        isFollowed = false,
        onFollowClicked = {},
        onUnFollowClicked = {},
        onLabelClicked = {}
    )
}
