/*
 * Captures the arguments of one ViewerBottomAppBarEpisodeItem call so that the same call can be
 * replayed later with a new composer.
 */
package bottombar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import jp.co.galnorex.cwapp.android.ui.viewer.bottombar.ViewerBottomAppBarEpisodeItem
import jp.co.galnorex.cwapp.model.ReadingDirectionModel

import kotlin.jvm.internal.Lambda

class EpisodeItemLambda(
    @JvmField val readingDirection: ReadingDirectionModel,
    @JvmField val isFirstEpisode: Boolean,
    @JvmField val isLastEpisode: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val onLongClick: () -> Unit,
    @JvmField val modifier: Modifier,
    @JvmField val changedFlags: Int,
    @JvmField val extraFlags: Int,
    @JvmField val index: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // changedFlags gets bit 0 set before updateChangedFlags, so 6 becomes 7 and the replayed
        // call is forced rather than skippable. extraFlags is passed through unchanged.
        ViewerBottomAppBarEpisodeItem(
            readingDirection,
            isFirstEpisode,
            isLastEpisode,
            onClick,
            onLongClick,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 0x0000_0001),
            extraFlags
        )
    }
}
