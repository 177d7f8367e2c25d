/*
 * Builds the static screen behind a forced update: the service logo near the top, a background
 * image over the remaining height, and a fixed gap at the bottom. Column weight sizes the image,
 * so it grows or shrinks with the screen while the logo and gap stay fixed. Previews on a small
 * and a tall device show both cases.
 */
package jp.co.galnorex.cwapp.android.ui.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.ServiceLogoWithSubtitle
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun ForceUpdateContents(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(CWTheme.colorScheme.backgroundPrimary)
            .padding(top = 100.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // サービスロゴ
        ServiceLogoWithSubtitle()
        // 背景画像
        Image(
            painter = painterResource(id = R.drawable.tutorial_first_background),
            contentDescription = "背景",
            modifier = Modifier.weight(weight = 1f),
            contentScale = ContentScale.FillHeight,
        )
        Spacer(
            modifier = Modifier.height(height = 72.dp),
        )
    }
}

@Preview(device = "id:Nexus 5")
@Preview(device = "id:pixel_7")
@Composable
internal fun ForceUpdateContentsPreview() {
    ForceUpdateContents()
}
