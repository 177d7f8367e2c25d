// updateChangedFlags is internal to the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ranking

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.ui.ranking.GenreRanking
import jp.co.galnorex.cwapp.model.RankingCategoryModel
import kotlinx.collections.immutable.ImmutableList
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda that holds every argument for a GenreRanking call. The Compose runtime can
 * call it again with a Composer to redraw the genre ranking with the same categories, selection,
 * modifier, header flag and callbacks.
 */
class GenreRankingContent(
    val categories: ImmutableList<RankingCategoryModel>,
    val selectedIndex: Int,
    val modifier: Modifier,
    val showHeader: Boolean,
    val onRetry: () -> Unit,
    val onSelect: (Int) -> Unit,
    val changedFlags: Int,
    val extraFlags: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // changedFlags gains the force bit 0x1 and passes through updateChangedFlags before it is
        // forwarded. extraFlags is passed on unchanged as the second bitmask.
        GenreRanking(
            categories,
            selectedIndex,
            modifier,
            showHeader,
            onRetry,
            onSelect,
            composer,
            updateChangedFlags(changedFlags or 0x1),
            extraFlags
        )
    }
}
