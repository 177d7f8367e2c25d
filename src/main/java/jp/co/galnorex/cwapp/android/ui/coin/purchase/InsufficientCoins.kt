/*
 * Renders a coin-shortage summary for purchase screens. InsufficientCoins builds the full-width
 * frame, adds an alert line when a shortfall exists, and then draws a tinted rounded box holding
 * two label-and-number rows split by a divider. It hands each row's label, count and color to
 * InsufficientCoinsItem. The preview feeds it sample numbers.
 */
package jp.co.galnorex.cwapp.android.ui.coin.purchase

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * Nothing here derives one count from the other, so each is shown exactly as passed in.
 */
@Composable
fun InsufficientCoins(
    modifier: Modifier = Modifier,
    requiredCoins: Int,
    insufficientCoins: Int
) {
    Column(
        modifier = modifier
            .background(color = CWTheme.colorScheme.backgroundPrimary)
            .fillMaxWidth()
            .padding(
                horizontal = CWTheme.dim.space16dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Any nonzero shortfall, negative included, shows the alert sentence; with 0 the sentence
        // is dropped but the box still lists a shortfall of 0.
        if (insufficientCoins != 0) {
            Text(
                text = stringResource(id = R.string.coin_purchase_insufficient_coins_text),
                style = CWTheme.typography.bodyM.copy(color = CWTheme.colorScheme.textAlert),
            )
        }

        // Padding precedes background in the chain, so the divider-colored rounded box is drawn
        // inside the 16dp top and 32dp bottom gaps instead of filling them.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    top = CWTheme.dim.space16dp,
                    bottom = CWTheme.dim.space32dp
                )
                .background(
                    color = CWTheme.colorScheme.bgDivider,
                    shape = CWTheme.shapes.small
                )
        ) {
            InsufficientCoinsItem(
                text = R.string.coin_purchase_required_coins,
                value = requiredCoins,
                valueColor = CWTheme.colorScheme.textBody
            )
            Divider(
                thickness = 1.dp,
                color = CWTheme.colorScheme.borderDivider,
            )
            // The shortfall number uses the alert color, while the required count above it uses
            // the body color.
            InsufficientCoinsItem(
                text = R.string.coin_purchase_insufficient_coins,
                value = insufficientCoins,
                valueColor = CWTheme.colorScheme.textAlert
            )
        }
    }
}

/**
 * One row, with a localized label read from a string resource id and the number in the caller's
 * color.
 */
@Composable
fun InsufficientCoinsItem(
    modifier: Modifier = Modifier,
    @StringRes text: Int,
    value: Int,
    valueColor: Color
) {
    // SpaceBetween pushes the label and the number to opposite edges, and top alignment keeps them
    // level with each other's first line.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = CWTheme.dim.space12dp,
                top = CWTheme.dim.space16dp,
                end = CWTheme.dim.space12dp,
                bottom = CWTheme.dim.space12dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = text),
            style = CWTheme.typography.bodyS.copy(color = CWTheme.colorScheme.textBody)
        )
        // toString adds no grouping or unit, so 1200 shows as 1200.
        Text(
            text = value.toString(),
            style = CWTheme.typography.enLabelM.copy(color = valueColor)
        )
    }
}

@Composable
@Preview
fun InsufficientCoinsPreview() {
    Column(
        modifier = Modifier.background(color = CWTheme.colorScheme.backgroundPrimary),
        verticalArrangement = Arrangement.Top
    ) {
        // Uses a shortfall of 30, which is nonzero, so the alert line appears above the rows.
        InsufficientCoins(requiredCoins = 120, insufficientCoins = 30)
    }
}
