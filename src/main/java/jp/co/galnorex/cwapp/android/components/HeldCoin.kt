/*
 * Shows the user's coin balance as a centered row of a label, a coin icon and the paid amount. A
 * null model means the balance is still loading. In that case the amount text is empty and a
 * loading icon is drawn over it inside a Box.
 */
package jp.co.galnorex.cwapp.android.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.CoinBalanceModel

/**
 * The style parameter applies only to the amount text. The label always keeps its own labelM
 * style.
 */
@Composable
fun HeldCoin(modifier: Modifier = Modifier,
             model: CoinBalanceModel? = null,
             style: TextStyle = CWTheme.typography.enHeadlineXL.copy(color = CWTheme.colorScheme.textBody)
) {
    Row(modifier.background(color = CWTheme.colorScheme.backgroundPrimary)
        .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = stringResource(R.string.account_coin_balance),
            style = CWTheme.typography.labelM.copy(color = CWTheme.colorScheme.textBody)
        )
        // Color.Unspecified keeps the drawable's own colors instead of applying a tint.
        Icon(modifier = Modifier.size(32.dp),
            imageVector = ImageVector.vectorResource(R.drawable.coin),
            contentDescription = "コイン",
            tint = Color.Unspecified
        )
        // Only the paid field is shown, formatted with the default locale's grouping separator, so
        // 1234567 becomes "1,234,567" under an English locale. A null model yields an empty
        // string, which the check below treats as loading.
        val coinDetail = model?.let { "%,d".format(it.paid) } ?: ""
        Box {
            Text(modifier = Modifier.padding(start = 2.dp),
                text = coinDetail,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style)
            // ロード中
            if (coinDetail.isEmpty()) {
                // Centered in the Box, this icon fills the empty amount slot until a model
                // arrives.
                Icon(modifier = Modifier.align(Alignment.Center),
                    painter = painterResource(R.drawable.coin_loading),
                    contentDescription = "ローディング",
                    tint = Color.Unspecified)
            }
        }
    }
}

@Preview
@Composable
fun PreviewCoin() {
    HeldCoin(model = CoinBalanceModel.of(100))
}

@Preview
@Composable
fun PreviewEmptyCoin() {
    HeldCoin(model = null)
}
