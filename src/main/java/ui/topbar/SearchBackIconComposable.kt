/*
 * Holds a shared composable lambda drawing the same back-arrow icon as BackIconComposable, with
 * the same 30 dp size, tint and "戻る" description. It is kept as a separate object for the search
 * top bar.
 */
package ui.topbar

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

object SearchBackIconComposable {

    val instance = @Composable {
        Icon(
            painter =  painterResource(R.drawable.arrow_back),
            contentDescription = "戻る",
            modifier = Modifier.size(30.dp),
            tint = CWTheme.colorScheme.iconFill
        )
    }
}
