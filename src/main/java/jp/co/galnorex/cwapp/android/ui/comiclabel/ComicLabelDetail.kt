/*
 * Renders a comic label's header. It shows a full-width cover at the top and a 48dp circular icon
 * under the cover's left edge. A follower count and its caption sit at the right, level with the
 * icon's bottom. The label name and catch phrase are stacked below the icon. A ConstraintLayout
 * places each piece by linking refs to the parent or to one another.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.image.CircleIcon
import jp.co.galnorex.cwapp.android.components.image.CoverWithDivider
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel

@Composable
fun ComicLabelDetail(
    label: ComicLabelDetailModel,
    followerCount: Int,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        // All six refs are created up front so constraints can point at siblings declared later,
        // such as the count's end linking to the caption's start.
        val (coverRef, iconRef, followerCountRef, followerLabelRef, labelNameRef, catchPhraseRef) = createRefs()

        // Formats the count with the default locale's grouping separator, e.g. 12345 becomes
        // "12,345" where that separator is a comma. The result is cached and recomputed only when
        // the label or the count changes.
        val followerCountText = remember(label, followerCount) { String.format("%,d", followerCount) }
        CoverWithDivider(
            label.coverThumbnail,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(coverRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                }
        )
        CircleIcon(
            label.icon,
            modifier = Modifier
                .padding(start = CWTheme.dim.space16dp, top = CWTheme.dim.space16dp)
                .size(48.dp)
                .constrainAs(iconRef) {
                    // Hangs below the cover, and the 16dp start and top padding insets it from the
                    // left edge and from the cover.
                    top.linkTo(coverRef.bottom)
                    start.linkTo(parent.start)
                }
        )
        Text(
            text = followerCountText,
            modifier = Modifier
                .padding(top = CWTheme.dim.space16dp, end = CWTheme.dim.space4dp)
                .constrainAs(followerCountRef) {
                    // Linking both top and bottom to the icon's bottom centres this text on that
                    // edge, offset by its 16dp top padding.
                    top.linkTo(iconRef.bottom)
                    bottom.linkTo(iconRef.bottom)
                    // Ends at the caption's start, so the count sits just left of it, with the 4dp
                    // end padding as the gap.
                    end.linkTo(followerLabelRef.start)
                },
            style = CWTheme.typography.enLabelS.copy(
                color = CWTheme.colorScheme.textBody
            )
        )
        Text(
            text = stringResource(R.string.label_follower),
            modifier = Modifier
                .padding(top = CWTheme.dim.space16dp, end = CWTheme.dim.space16dp)
                .constrainAs(followerLabelRef) {
                    // Sharing the count's bottom keeps both texts on one line while the caption is
                    // pinned to the right edge.
                    bottom.linkTo(followerCountRef.bottom)
                    end.linkTo(parent.end)
                },
            style = CWTheme.typography.noteS.copy(
                color = CWTheme.colorScheme.textDescription
            )
        )
        Text(
            text = label.labelName,
            modifier = Modifier
                .padding(
                    start = CWTheme.dim.space16dp, top = CWTheme.dim.space12dp, end = CWTheme.dim.space16dp
                )
                .constrainAs(labelNameRef) {
                    // Sits below the icon and is tied to the catch phrase's top, which in turn
                    // follows this text's bottom, so the two stack vertically.
                    top.linkTo(iconRef.bottom)
                    bottom.linkTo(catchPhraseRef.top)
                    start.linkTo(parent.start)
                },
            style = CWTheme.typography.headlineM.copy(
                color = CWTheme.colorScheme.textBody
            )
        )
        Text(
            text = label.catchPhrase,
            modifier = Modifier
                .padding(
                    start = CWTheme.dim.space16dp, top = CWTheme.dim.space12dp,
                    end = CWTheme.dim.space16dp, bottom = CWTheme.dim.space32dp,
                )
                .constrainAs(catchPhraseRef) {
                    top.linkTo(labelNameRef.bottom)
                    start.linkTo(parent.start)
                },
            style = CWTheme.typography.bodyS.copy(
                color = CWTheme.colorScheme.textBody
            )
        )
    }
}

@Preview
@Composable
fun ComicLabelDetailPreview() {
    // Sample data with 12345 followers exercises the grouped count formatting.
    ComicLabelDetail(
        ComicLabelDetailModel.of(
            "labelId",
            "コミックスター",
            "https://static.example/images/magazines/752.png",
            "https://static.example/images/magazines/752.png",
            "サンプル出版がお届けする毎月26日発売の漫画雑誌『月刊コミックスター』公式アカウントです。"
        ),
        followerCount = 12345
    )
}
