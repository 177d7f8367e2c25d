/*
 * Renders the app's back-arrow vector drawable at 30 dp, tinted with the theme's icon fill color
 * and given a fixed content description. BACK_ICON is one shared instance, since the class keeps
 * no state.
 */
package app.ui.webview

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

class BackIconContent() {
    @Composable
    operator fun invoke() {
        val backArrowIcon = ImageVector.vectorResource(R.drawable.arrow_back)

        Icon(
            imageVector = backArrowIcon,
            contentDescription = "戻る",
            modifier = Modifier.size(30.dp),
            tint = CWTheme.colorScheme.iconFill
        )
    }

    companion object {
        val BACK_ICON = BackIconContent()
    }
}
