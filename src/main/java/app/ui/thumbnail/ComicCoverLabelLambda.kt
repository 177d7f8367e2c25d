/*
 * Captures the arguments of a ComicCoverLabel call so Compose can repeat the call when it restarts
 * that scope. The stored values are forwarded along with the composer it is given.
 */
package app.ui.thumbnail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import jp.co.galnorex.cwapp.android.components.thumbnail.ComicCoverLabel
import jp.co.galnorex.cwapp.model.comic.ComicGridModel

class ComicCoverLabelLambda(
    val model: ComicGridModel,
    val modifier: Modifier,
    val width: Dp,
    val selected: Boolean,
    val enabled: Boolean,
    val onClick: (ComicGridModel) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The incoming changed value is unused. The stored flags get bit 1 added and pass through
        // updateChangedFlags, while defaultFlags passes unchanged so defaulted parameters stay
        // defaulted.
        ComicCoverLabel(
            model,
            modifier,
            width,
            selected,
            enabled,
            onClick,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
