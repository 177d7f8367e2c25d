/*
 * Captures the arguments of a ComicCover call, including its content slot, so Compose can repeat
 * the call with the same values when it restarts that scope.
 */
package app.ui.thumbnail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.thumbnail.ComicCover

class ComicCoverLambda(
    val title: String,
    val modifier: Modifier,
    val badge: Int?,
    val selected: Boolean,
    val enabled: Boolean,
    val flags: Int,
    val content: Function3<Modifier, Composer, Int, Unit>,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Ignores changed. It forwards the stored flags with bit 1 added through
        // updateChangedFlags and passes defaultFlags unchanged.
        ComicCover(
            title,
            modifier,
            badge,
            selected,
            enabled,
            flags,
            content,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
