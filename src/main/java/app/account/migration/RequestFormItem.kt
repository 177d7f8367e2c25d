/*
 * Renders a tappable settings row labelled with account_migrating_data_request_form, followed by a
 * 1 dp divider, as one lazy-list item.
 */
package app.account.migration

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.account.AppSettingButtonItem

@Composable
fun LazyItemScope.RequestFormItem(onClick: () -> Unit) {
    // The clickable modifier sits on the Column, so the whole row area triggers onClick. The
    // divider below is outside the Column and is not clickable.
    Column(
        modifier = Modifier.clickable(
            onClick = onClick,
        ),
        verticalArrangement = Arrangement.Top
    ) {
        AppSettingButtonItem(Modifier, R.string.account_migrating_data_request_form)
    }
    // This divider uses borderDivider at 1 dp, thinner than the 3 dp ranking divider.
    HorizontalDivider(
        thickness = 1.dp,
        color = CWTheme.colorScheme.borderDivider,
    )
}
