/*
 * Draws the back arrow icon that the top bar's back button uses. It is 30dp in size and tinted
 * with the theme's icon fill colour, and its content description is the Japanese word for "back".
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

data object BackIconLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.arrow_back),
            contentDescription = "戻る",
            modifier = Modifier.size(30.dp),
            tint = CWTheme.colorScheme.iconFill
        )
    }
}
