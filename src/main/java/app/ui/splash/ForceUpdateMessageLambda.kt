/*
 * Composable content for the dialog message. It loads the force_update_message string and styles
 * it with the theme's noteM typography, recoloured to the body text colour. It then shows the text
 * centred with Text. Like the button content, it runs only when the flags or the composer require
 * it, otherwise skipping its group, with optional trace events around the body.
 */
package app.ui.splash

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * A stateless object, so one shared instance serves every composition.
 */
object ForceUpdateMessageLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1905119875,
                    changed,
                    -1,
                    "jp.co.galnorex.cwapp.android.ui.splash.ComposableSingletons\$ForceUpdateDialogKt.lambda-3.<anonymous> (ForceUpdateDialog.kt:34)",
                )
            }
            // Resolves the string through the composer, so a change of configuration such as
            // locale yields the new text on recomposition.
            val text = stringResource(R.string.force_update_message, composer, 6)
            // copy swaps only the colour of the noteM style and keeps its size and other settings.
            val copy = CWTheme.getTypography(composer, 6).noteM.copy(CWTheme.getColorScheme(composer, 6).textBody)
            // Slots flagged in the default mask fall back to the callee's defaults
            Text(
                text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlign.Center,
                0L,
                0,
                false,
                0,
                0,
                null,
                copy,
                composer,
                0,
                0,
                65022,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Reuses the previous output and skips the string lookup and style building.
            composer.skipToGroupEnd()
        }
    }
}
