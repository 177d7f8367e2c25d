/*
 * Draws one comic label as a narrow clickable column, with a circular thumbnail above the label
 * name, centered. The caller passes in the label model and a click callback. The preview function
 * shows the item on three device shapes using a sample label.
 */
package jp.co.galnorex.cwapp.android.components.list.item

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.components.image.CircleIcon
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel

/** [コミックレーベル] */
@Composable
fun LabelItem(
    model: ComicLabelHeadLineModel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {

    // The column is as wide as the icon, so the name wraps within 74dp. Padding comes before
    // clickable, so the bottom spacing is outside the tap area.
    Column(
        modifier = modifier
            .width(74.dp)
            .padding(bottom = CWTheme.dim.space32dp)
            .clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // サムネイル
        CircleIcon(
            model.thumbnail,
            modifier = modifier.size(74.dp)
        )

        // レーベル名
        Text(
            modifier = Modifier
                .padding(top = CWTheme.dim.space8dp),
            text = model.labelName,
            textAlign = TextAlign.Center,
            style = CWTheme.typography.noteM.copy(
                color = CWTheme.colorScheme.textBody
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }

}

@Preview(name = "NEXUS_5", device = "id:Nexus 5")
@Preview(name = "PIXEL_7A", device = "id:pixel_7a")
@Preview(name = "FOLDABLE", device = "spec:id=reference_foldable,shape=Normal,width=673,height=841,unit=dp,dpi=420")
@Composable
fun LabelItemPreview() {
    // A long repeated sample name checks how wrapping and the two-line ellipsis look. onClick
    // keeps its empty default.
    LabelItem(
        model = ComicLabelHeadLineModel.of(
            "1",
            "レーベルレーベルレーベル",
            "https://placehold.jp/150x150.png"
        ),
        modifier = Modifier
            .background(CWTheme.colorScheme.backgroundPrimary)
    )
}
