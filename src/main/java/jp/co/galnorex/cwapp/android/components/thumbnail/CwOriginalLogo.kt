/*
 * Draws a fixed 36x19dp original-series logo image. It is shifted up and left by the theme's 6dp
 * spacing.
 */
package jp.co.galnorex.cwapp.android.components.thumbnail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun CwOriginalLogo(
    modifier: Modifier = Modifier,
) {
    // The offset moves only where the image is drawn, not its layout size, so the logo overhangs
    // the top-left corner of where it is placed.
    Image(
        painter = painterResource(id = R.drawable.service_original_logo),
        contentDescription = "オリジナルロゴ",
        modifier = modifier
            .height(19.dp)
            .width(36.dp)
            .offset(x = -CWTheme.dim.space6dp, y = -CWTheme.dim.space6dp),
    )
}
