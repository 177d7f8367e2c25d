/*
 * Shows a titled grid of comics that starts cut to the first limit items and can be opened to the
 * full list and closed again. ExpandComicGridFlowRow keeps the shown list and an open flag in
 * remembered state, and an effect rebuilds the list whenever the flag or the input changes.
 * CloseButton and OpenButton are stateless full-width rows that only report taps; the caller flips
 * the flag in their callbacks.
 */
package jp.co.galnorex.cwapp.android.components.list

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.comicHeadLinePreview
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Full-width clickable row with a minus icon and the close label; it holds no state and only calls
 * onClicked.
 */
@Composable
fun CloseButton(onClicked: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable(onClick = onClicked),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.minus),
            contentDescription = "閉じるアイコン",
            modifier = Modifier.size(9.dp),
            tint = CWTheme.colorScheme.iconLabel
        )
        Text(
            text = stringResource(R.string.close),
            modifier = Modifier.padding(start = CWTheme.dim.space4dp),
            style = CWTheme.typography.enButtonM.copy(color = CWTheme.colorScheme.textBody)
        )
    }
}

/**
 * Same layout as CloseButton but with a plus icon; count is the format argument of the label
 * string, and ExpandComicGridFlowRow passes the total number of comics.
 */
@Composable
fun OpenButton(
    count: Int,
    onClicked: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable(onClick = onClicked),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Icon(imageVector = ImageVector.vectorResource(id = R.drawable.plus),
            contentDescription = "開くアイコン",
            modifier = Modifier.size(9.dp),
            tint = CWTheme.colorScheme.iconLabel)
        Text(
            text = stringResource(R.string.label_latest_comics_display, count),
            modifier = Modifier.padding(start = CWTheme.dim.space4dp),
            style = CWTheme.typography.enButtonM.copy(color = CWTheme.colorScheme.textBody)
        )
    }
}

/**
 * 指定された件数のマンガのタイトルとサムネイルが、左寄せで折り返し配置されるリスト。
 * 展開ボタンは [limit] で指定された件数より多い場合に表示される。
 */
@Composable
fun ExpandComicGridFlowRow(
    comics: ImmutableList<ComicGridModel>,
    modifier: Modifier = Modifier,
    @StringRes labelRes: Int,
    itemsPerRow: Int = 2,
    limit: Int = 8,
    onClicked: (ComicGridModel) -> Unit,
) {
    // Keyed on comics, so a new list resets the shown items to its first limit entries; take
    // returns every item when the list is shorter than limit.
    val models = remember(comics) { mutableStateOf(comics.take(limit)) }
    // Not keyed on comics, so the open state survives a new input, and the effect below then
    // widens the new list on its next run.
    val isExpand = remember { mutableStateOf(false) }
    // The effect runs after composition, so right after a toggle the flag and the shown list
    // briefly disagree.
    LaunchedEffect(isExpand.value, comics) {
        // 展開時は全件、閉じた時は limit 件までを表示対象にする
        models.value = if (isExpand.value) comics else comics.take(limit)
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = CWTheme.dim.space4dp, vertical = CWTheme.dim.space32dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(labelRes),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CWTheme.dim.space16dp),
            style = CWTheme.typography.headlineS.copy(color = CWTheme.colorScheme.textBody),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // models holds the plain List that take returns, so it is converted back before it is
        // passed; itemsPerRow goes on as maxItems.
        ComicGridFlowRow(
            comics = models.value.toImmutableList(),
            modifier = Modifier
                .padding(
                    start = CWTheme.dim.space16dp,
                    top = CWTheme.dim.space16dp,
                    end = CWTheme.dim.space16dp
                ),
            maxItems = itemsPerRow,
            onItemClicked = onClicked
        )
        // With limit 8, a list of 8 or fewer comics never gets a button.
        if (comics.count() > limit) {
            Box(
                modifier = Modifier
            ) {
                // The checks look at both the flag and the shown length, so no button is drawn
                // between a tap and the effect. Example: with 10 comics and limit 8, the closed
                // view shows 8 and Open. A tap sets the flag while 8 are still shown, so neither
                // branch matches until the effect sets 10 and Close appears.
                if (isExpand.value && models.value.count() > limit) {
                    CloseButton { isExpand.value = false }
                } else if (!isExpand.value && models.value.count() <= limit) {
                    // Passes the total count, 10 in that example, not the 8 shown.
                    OpenButton(comics.count()) { isExpand.value = true }
                }
            }
        }
    }
}

@MultiDevicePreviews
@Composable
fun ExpandComicGridFlowRowPreview() {
    // Relies on the defaults of 2 items per row and a limit of 8.
    ExpandComicGridFlowRow(
        comics = comicHeadLinePreview(false).toImmutableList(),
        labelRes = R.string.label_latest_comics_header,
        onClicked = { }
    )
}
