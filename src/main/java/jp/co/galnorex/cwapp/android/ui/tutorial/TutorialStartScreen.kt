/*
 * Shows the first tutorial screen: a logo, a background image with a start button laid over it,
 * and a terms-of-use note with a link. TutorialStartContent is stateless and only reports taps
 * through its two callbacks. The preview functions render it with no-op callbacks across several
 * devices and a larger font scale. TutorialStartScreen connects the callbacks to AppNavigator:
 * start goes to genre selection, and the terms link opens the terms-and-conditions URL with its
 * localized title.
 */
package jp.co.galnorex.cwapp.android.ui.tutorial

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.ServiceLogoWithSubtitle
import jp.co.galnorex.cwapp.android.components.button.ShadowedFullWidthButton
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.webview.WebViewContent

/**
 * Holds no state and does no navigation, so it can be previewed with empty lambdas; the caller's
 * modifier is applied before the background and padding.
 */
@Composable
fun TutorialStartContent(
    modifier: Modifier = Modifier,
    onStartClicked: () -> Unit,
    onTermsAndConditionsClicked: () -> Unit,
) {
    // Background comes before padding in the chain, so the background colour also fills the 44dp
    // top and 16dp bottom padding.
    Column(
        modifier = modifier
            .background(color = CWTheme.colorScheme.backgroundPrimary)
            .padding(top = CWTheme.dim.space44dp, bottom = CWTheme.dim.space16dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Logo & name
        ServiceLogoWithSubtitle()
        // Background image with button
        Box(modifier = Modifier.weight(1f)) {
            // The enclosing Box has weight 1f, so it takes whatever height is left after the logo
            // and the two terms texts. FillHeight scales the image to that height and keeps its
            // aspect ratio, so its width follows the aspect ratio rather than the Box width.
            Image(
                painter = painterResource(id = R.drawable.tutorial_first_background),
                contentDescription = "チュートリアル背景",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillHeight,
            )
            // As a later child of the Box it is drawn on top of the image, pinned to the bottom
            // centre and inset 48dp on each side.
            ShadowedFullWidthButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = CWTheme.dim.space48dp),
                onClick = onStartClicked,
            ) {
                // Uses textOnFill so the label stays readable on the button's filled surface.
                Text(
                    text = stringResource(id = R.string.tutorial_start),
                    color = CWTheme.colorScheme.textOnFill,
                )
            }
        }
        // Terms description
        Text(
            modifier = Modifier.padding(
                start = CWTheme.dim.space18dp,
                top = CWTheme.dim.space20dp,
                end = CWTheme.dim.space18dp,
                bottom = CWTheme.dim.space8dp,
            ),
            text = stringResource(id = R.string.tutorial_start_terms_of_use_description),
            style = CWTheme.typography.noteS
                .copy(color = CWTheme.colorScheme.textDescription),
        )
        // Terms of use
        Text(
            modifier = Modifier
                .padding(bottom = CWTheme.dim.space20dp)
                .clickable(onClick = { onTermsAndConditionsClicked() }),
            text = stringResource(id = R.string.tutorial_start_terms_of_use),
            style = CWTheme.typography.bodyL
                .copy(color = CWTheme.colorScheme.textDescription),
            textDecoration = TextDecoration.Underline,
        )
    }
}

/**
 * Default preview with no device or font settings.
 */
@Composable
@Preview
fun TutorialStartContentPreview() {
    TutorialStartContent(
        onStartClicked = { },
        onTermsAndConditionsClicked = { },
    )
}

/**
 * At 1.5x font scale the terms texts grow, which leaves less height for the weighted image area.
 */
@Composable
@Preview(fontScale = 1.5f)
fun TutorialStartContentPreviewBigFont() {
    TutorialStartContent(
        onStartClicked = { },
        onTermsAndConditionsClicked = { },
    )
}

/**
 * Custom foldable spec at 673x841dp and 420dpi, wider than the phone previews.
 */
@Composable
@Preview(
    device = "spec:id=reference_foldable,shape=Normal,width=673,height=841,unit=dp,dpi=420",
)
fun TutorialStartContentPreviewFoldable() {
    TutorialStartContent(
        onStartClicked = { },
        onTermsAndConditionsClicked = { },
    )
}

/**
 * Small-screen case, with the system bars shown, so they take space from the layout.
 */
@Composable
@Preview(
    showSystemUi = true,
    device = Devices.NEXUS_5,
)
fun TutorialStartContentPreviewLowSpecPhone() {
    TutorialStartContent(
        onStartClicked = { },
        onTermsAndConditionsClicked = { },
    )
}

@Composable
@Preview(
    device = Devices.PIXEL_3,
)
/**
 * Mid-size phone reference.
 */
fun TutorialStartContentPreviewPixel3() {
    TutorialStartContent(
        onStartClicked = { },
        onTermsAndConditionsClicked = { },
    )
}

@Composable
@Preview(
    device = Devices.NEXUS_10,
)
/**
 * Large tablet, where the fixed paddings are small next to the screen width.
 */
fun TutorialStartContentPreviewTablet() {
    TutorialStartContent(
        onStartClicked = { },
        onTermsAndConditionsClicked = { },
    )
}

/**
 * Entry point used in navigation; it supplies real callbacks to the stateless content.
 */
@Composable
fun TutorialStartScreen(
    appNavigator: AppNavigator,
) {
    // Read during composition because LocalContext cannot be read inside the click lambdas, which
    // run outside composition.
    val context = LocalContext.current
    // The terms title is a string resource ID, so it is resolved with the context only when the
    // link is tapped.
    TutorialStartContent(
        onStartClicked = { appNavigator.navigateToTutorialGenreSelection() },
        onTermsAndConditionsClicked = {
            appNavigator.navigateToAppWebViewOrBrowser(
                context,
                WebViewContent.TERMS_AND_CONDITIONS.url,
                context.getString(WebViewContent.TERMS_AND_CONDITIONS.title),
            )
        },
    )
}
