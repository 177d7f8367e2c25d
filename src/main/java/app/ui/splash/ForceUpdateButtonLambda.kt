/*
 * Composable content that draws a full-width TextButton, which calls onUpdate when clicked and
 * takes its label from a shared composable lambda. The body runs only when the changed flags or
 * the composer require it. Otherwise the whole group is skipped. Trace events wrap the body while
 * tracing is on.
 */
package app.ui.splash

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.ui.splash.`ComposableSingletons$ForceUpdateDialogKt`

class ForceUpdateButtonLambda(val onUpdate: () -> Unit) :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skips only when the flags report no change and the composer is skipping. If either
        // condition fails, the button is composed again.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -830974110,
                    changed,
                    -1,
                    "jp.co.galnorex.cwapp.android.ui.splash.ForceUpdateDialog.<anonymous> (ForceUpdateDialog.kt:41)",
                )
            }
            // onUpdate is passed straight through, so every click reaches the caller's handler.
            TextButton(
                onUpdate,
                Modifier.Companion.fillMaxWidth(),
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                `ComposableSingletons$ForceUpdateDialogKt`.`lambda-1`,
                composer,
                805306416,
                508,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Keeps this group's earlier output without calling TextButton again.
            composer.skipToGroupEnd()
        }
    }
}
