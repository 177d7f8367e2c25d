/*
 * Renders one full-width row that draws the item through the caller's itemText composable and,
 * when showDelete is true, adds a trailing close icon that hands the same item back through
 * onDelete. The type parameter lets the caller decide both how an item looks and what deleting it
 * means; this composable holds no state of its own.
 */
package jp.co.galnorex.cwapp.android.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * 使いまわせるUI
 *
 * @param modifier 修飾子
 * @param item アイテム
 * @param showDelete 削除アイコンを表示するか
 * @param iconColor アイコン色
 * @param onDelete 削除アイコン押下時のコールバック
 * @param itemText アイテム描画ソース取得コールバック
 */
@Composable
fun <T> SingleLineItem(
    modifier: Modifier = Modifier,
    item: T,
    showDelete: Boolean = false,
    iconColor: Color = CWTheme.colorScheme.iconDisabled,
    onDelete: (T) -> Unit = {},
    itemText: @Composable (T) -> Unit,
) {
    // Vertical centering keeps the icon lined up with the item content, whatever height itemText
    // produces.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        itemText(item)
        // When showDelete is false, no icon is composed at all, so onDelete cannot fire.
        if (showDelete) {
            // The padding comes after clickable in the chain, so the touch area also covers the
            // 16dp gap before the icon.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.close_icon),
                contentDescription = "delete",
                modifier = Modifier
                    .clickable {
                        onDelete(item)
                    }
                    .padding(start = CWTheme.dim.space16dp),
                tint = iconColor,
            )
        }
    }
}
