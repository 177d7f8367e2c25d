/*
 * Shows the service logo at a fixed 230 by 54 dp, centred above a tutorial headline. The headline
 * keeps the headlineM style and the body text color, but its size is held steady whatever the
 * user's system font scale is.
 */
package jp.co.galnorex.cwapp.android.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun ServiceLogoWithSubtitle() {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.service_logo),
            contentDescription = "カドコミ",
            modifier = Modifier
                .width(230.dp)
                .height(54.dp)
        )
        // The explicit fontSize takes precedence over the style's own size. Dividing by fontScale
        // cancels the scaling that sp applies: a 20sp size at fontScale 1.5 becomes about 13.33sp,
        // which is scaled back to the pixel size of 20sp at scale 1.
        Text(
            text = stringResource(R.string.tutorial_start_headline),
            modifier = Modifier.padding(top = CWTheme.dim.space24dp),
            fontSize = getNonScaledSp(CWTheme.typography.headlineM.fontSize),
            style = CWTheme.typography.headlineM.copy(
                color = CWTheme.colorScheme.textBody
            )
        )
    }
}

// Font size that ignores the system font scale
@Composable
private fun getNonScaledSp(fontSize: TextUnit): TextUnit = (fontSize.value / LocalDensity.current.fontScale).sp

/**
 * Renders the component with the preview's default font scale.
 */
@Preview
@Composable
fun ServiceLogoWithSubtitlePreview() {
    ServiceLogoWithSubtitle()
}
