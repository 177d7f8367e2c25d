/*
 * Renders the screen shown after reading in the viewer. It stacks a like prompt with a heart that
 * toggles, an optional slot the caller fills, an optional grid of recommended comics and an
 * optional label banner in one centered column. Everything is read from the passed ViewerState,
 * and each tap is only reported through a callback. The heart and follow state change only when
 * the caller supplies an updated ViewerState. A section whose data is null (or, for
 * recommendations, has no comics) is skipped together with its divider.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.readtype

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.SectionDivider
import jp.co.galnorex.cwapp.android.components.list.SquareThumbnailGridFlowRow
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.ComicLabelBanner
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import jp.co.galnorex.cwapp.viewer.ViewerState
import kotlinx.collections.immutable.toImmutableList

@Composable
fun BasicReadUserReactionContents(
    viewerState: ViewerState,
    modifier: Modifier = Modifier,
    onLikeClicked: () -> Unit,
    onUnLikeClicked: () -> Unit,
    onComicClicked: (ComicGridModel) -> Unit,
    onFollowLabel: () -> Unit,
    onUnFollowLabel: () -> Unit,
    onLabelClicked: () -> Unit,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // isLiked is compared with true, so a null value counts as not liked: null or false gives the
    // outline heart, and only true gives the filled one.
    val vector = if (viewerState.isLiked == true) {
        ImageVector.vectorResource(R.drawable.heart_fill)
    } else {
        ImageVector.vectorResource(R.drawable.heart_outline)
    }
    // Uses the same rule for the label colour: iconLove only when liked, otherwise textBody,
    // including when isLiked is null.
    val iconLove = if (viewerState.isLiked == true) {
        CWTheme.colorScheme.iconLove
    } else {
        CWTheme.colorScheme.textBody
    }
    // Only shown when there is at least one recommended comic
    val recommendComics = remember(viewerState.recommendationComics) { viewerState.recommendationComics }
        ?.takeIf { it.comics.isNotEmpty() }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(CWTheme.colorScheme.backgroundPrimary),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Fixed spacers of 180dp at the top and 90dp at the bottom frame the content.
        // Arrangement.Center only has a visible effect when everything fits within the column's
        // height.
        Spacer(Modifier.height(180.dp))
        Text(
            text = stringResource(R.string.viewer_after_reading_support_text),
            style = CWTheme.typography.noteL.copy(color = CWTheme.colorScheme.textDescription),
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.viewer_after_reading_good),
            modifier = Modifier.padding(top = CWTheme.dim.space32dp),
            style = CWTheme.typography.enButtonM.copy(color = iconLove),
        )
        // Tint Unspecified keeps the drawable's own colours. The click follows the same isLiked
        // rule, so a null state sends onLikeClicked.
        Icon(
            imageVector = vector,
            contentDescription = "いいね",
            modifier = Modifier.clickable { if (viewerState.isLiked == true) onUnLikeClicked() else onLikeClicked() },
            tint = Color.Unspecified
        )
        // The caller's slot runs in this Column's ColumnScope, below the heart and above any
        // divider sections.
        content()
        // Padding on an empty Spacer gives it a 32dp height, separating the slot from what
        // follows.
        Spacer(Modifier.padding(top = CWTheme.dim.space32dp))
        if (recommendComics != null) {
            SectionDivider()
            Column(
                modifier = Modifier
                    .padding(top = CWTheme.dim.space20dp),
                verticalArrangement = Arrangement.Top,
            ) {
                // Long group names are cut to one line with an ellipsis, so the grid always starts
                // one title line below the divider.
                Text(
                    text = recommendComics.groupName,
                    modifier = Modifier.padding(
                        start = CWTheme.dim.space16dp,
                        end = CWTheme.dim.space16dp,
                        bottom = CWTheme.dim.space12dp
                    ),
                    style = CWTheme.typography.headlineS.copy(color = CWTheme.colorScheme.textBody),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The comics are turned into an immutable list for the grid. Each tap passes the
                // tapped ComicGridModel unchanged to onComicClicked.
                SquareThumbnailGridFlowRow(
                    modifier = Modifier.padding(horizontal = CWTheme.dim.space16dp),
                    comics = recommendComics.comics.toImmutableList(),
                    spacing = CWTheme.dim.space12dp,
                    onItemClicked = onComicClicked,
                )
            }
        }
        // Copying the value into a local lets the null check smart-cast it to non-null for
        // ComicLabelBanner.
        val comicLabelDetail = viewerState.comicLabelDetail
        if (comicLabelDetail != null) {
            SectionDivider()
            // The follow state comes from isFollowingMainComicLabel. The banner chooses between
            // the follow and unfollow callbacks.
            ComicLabelBanner(
                comicLabelDetail = comicLabelDetail,
                isFollowed = viewerState.isFollowingMainComicLabel,
                onFollowClicked = onFollowLabel,
                onUnFollowClicked = onUnFollowLabel,
                onLabelClicked = onLabelClicked,
            )
        }
        Spacer(Modifier.height(90.dp))
    }
}
