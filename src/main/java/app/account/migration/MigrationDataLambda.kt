/*
 * Two overloads share one name: the composable draws the account_migrating_data_header string in
 * headlineS with the textBody color, and the non-composable one takes two strings.
 */
package app.account.migration

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun MigrationDataLambda() {
    Text(
        text = stringResource(R.string.account_migrating_data_header),
        style = CWTheme.typography.headlineS.copy(color = CWTheme.colorScheme.textBody),
    )
}

fun MigrationDataLambda(stringPairCheckA: String, stringPairCheckB: String) {
    // No-op callback; both arguments are ignored.
}
