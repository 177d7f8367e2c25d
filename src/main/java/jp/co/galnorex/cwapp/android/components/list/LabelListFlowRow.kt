/*
 * Lays out label chips in a wrapping row with at most four per row, spaced with SpaceBetween, and
 * each click reports its model to onLabelClicked. After the last label it appends fixed-width
 * spacers that pad the final row. The preview renders 24 sample labels on three device shapes.
 */
package jp.co.galnorex.cwapp.android.components.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.components.list.item.LabelItem
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel

/**
 * 画面幅に応じて自動整列するチップリスト
 */
@Composable
fun LabelListFlowRow(
    labelList: List<ComicLabelHeadLineModel>,
    modifier: Modifier = Modifier,
    onLabelClicked: (model: ComicLabelHeadLineModel) -> Unit,
) {
    FlowRow(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.Top,
        maxItemsInEachRow = 4,
    ) {
        labelList.forEachIndexed { index, model ->
            LabelItem(
                model = model,
                onClick = {
                    onLabelClicked.invoke(model)
                },
            )
            // The spacers are added only once, after the final label. adjust is 4 minus the last
            // index modulo 4, and the inclusive range 0..adjust gives adjust + 1 spacers. With 24
            // labels, index 23 gives 23 % 4 = 3 and adjust 1, so two spacers are added; a single
            // label gives adjust 4 and five spacers.
            if (index == labelList.lastIndex) {
                // 最終ラベルの際の補間
                val adjust = 4 - (index % 4)
                (0..adjust).forEach {
                    // Each spacer is a FlowRow child, so it counts toward maxItemsInEachRow and
                    // takes width that SpaceBetween would otherwise spread across the last labels.
                    Spacer(modifier = Modifier.width(74.dp))
                }
            }
        }
    }
}

@Preview(
    device = "id:Nexus 5",
    name = "NEXUS_5",
)
@Preview(
    device = "id:pixel_7a",
    name = "PIXEL_7A",
)
@Preview(
    device = "spec:id=reference_foldable,shape=Normal,width=673,height=841,unit=dp,dpi=420",
    name = "FOLDABLE",
)
@Composable
fun LabelListFlowRowPreview() {
    val list = mutableListOf<ComicLabelHeadLineModel>()
    // Twenty-four labels with numeric string ids fill six rows of four.
    repeat(24) {
        list.add(
            ComicLabelHeadLineModel.of(
                labelId = it.toString(),
                labelName = "レーベルレーベルレーベル",
                thumbnail = "https://placehold.jp/150x150.png",
            ),
        )
    }
    // The click handler does nothing here, so the preview shows only layout.
    LabelListFlowRow(
        labelList = list,
        modifier = Modifier.background(CWTheme.colorScheme.backgroundPrimary),
    ) {
    }
}
