/*
 * A stateless content slot that draws the logo composable with the modifier it receives. It works
 * out whether that modifier changed and skips its group when nothing changed and the composer is
 * skipping.
 */
package app.ui.thumbnail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.thumbnail.CwOriginalLogo

object CwOriginalLogoLambda : Function3<Modifier, Composer, Int, Unit> {
    override fun invoke(
        it: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller left the modifier's change state unknown, the composer is asked: 4
        // records it as changed, 2 as unchanged.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(it)) 4 else 2
        }
        // Any change bit or a non-skipping composer falls through to a full draw.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1782211517,
                    dirty,
                    -1,
                    "jp.co.galnorex.cwapp.android.components.thumbnail.ComposableSingletons\$ComicCoverKt.lambda-1.<anonymous> (ComicCover.kt:28)",
                )
            }
            // Only the modifier's bits of dirty are passed on to the logo.
            CwOriginalLogo(it, composer, dirty and 0xe, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
