/*
 * Renders a one-line headline row with an optional leading slot and a title on the left, and a
 * tappable see-more label with a forward arrow on the right. The see-more control appears only
 * when there are more items than are visible. The left group takes all width the control leaves
 * over, so a long title is cut with an ellipsis rather than pushing the control off screen. Title,
 * label and arrow all use the one color passed in.
 */
package jp.co.galnorex.cwapp.android.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * 見出しと「もっと見る」のコンポーネント
 *
 * @param title 見出し
 * @param count 項目の数
 * @param visibleCount 表示するアイテムの数
 * @param color 見出しののテキストカラー
 * @param onSeeMoreClicked もっと見るボタンがタップされたときの処理
 * @param content [title]の前に置かれる内容
 */
@Composable
fun SeeMoreHeadline(
    modifier: Modifier = Modifier,
    title: String,
    count: Int,
    visibleCount: Int = 0,
    color: Color = CWTheme.colorScheme.textBody,
    onSeeMoreClicked: () -> Unit,
    content: @Composable RowScope.() -> Unit = {},
) {
    // SpaceBetween keeps the see-more group at the trailing edge; when that group is absent, the
    // weighted left group still fills the row.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) sizes this group to the width left after the see-more group is measured,
        // which is what lets the title ellipsize.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leading content sits inside the weighted group, so it shares the leftover width with
            // the title.
            content()
            Text(
                modifier = Modifier.padding(end = CWTheme.dim.space16dp),
                text = title,
                style = CWTheme.typography.headlineS.copy(
                    color = color,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // With the default visibleCount of 0, any positive count shows the control; for example
        // count 3 with visibleCount 3 hides it, and count 4 shows it.
        if (count > visibleCount) {
            // The whole label-and-arrow row is the tap target.
            Row(
                modifier = Modifier.clickable { onSeeMoreClicked() },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.see_more),
                    style = CWTheme.typography.noteM.copy(
                        color = color,
                    )
                )

                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.arrow_forward),
                    contentDescription = "もっと見る",
                    tint = color
                )
            }
        }
    }
}

/**
 * count 10 over the default visibleCount of 0 shows the control, and the long repeated title
 * exercises the ellipsis.
 */
@MultiDevicePreviews
@Composable
fun BasicSeeMoreHeadLinePreview() {
    SeeMoreHeadline(
        title = "タイトルタイトルタイトルタイトルタイトルタイトル",
        count = 10,
        onSeeMoreClicked = {},
        content = {},
    )
}
