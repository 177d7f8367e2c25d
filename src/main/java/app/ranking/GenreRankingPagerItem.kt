package app.ranking

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import jp.co.galnorex.cwapp.android.ui.ranking.GenreRankingPage
import jp.co.galnorex.cwapp.model.RankingCategoryModel
import kotlinx.collections.immutable.ImmutableList
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Pager page content. categories is indexed modulo its size, so the page count may exceed the
 * list. An empty list throws ArithmeticException on the modulo.
 */
class GenreRankingPagerItem(
    val isActive: Boolean,
    val onSelect: (Int) -> Unit,
    val onRefresh: () -> Unit,
    val categories: ImmutableList<RankingCategoryModel>,
    val pagerState: PagerState
) : Lambda<Unit>(4), Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: PagerScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        if (isTraceInProgress()) {
            traceEventStart(-36218647, changed, -1, "jp.co.galnorex.cwapp.android.ui.ranking.GenreRanking.<anonymous>.<anonymous> (GenreRanking.kt:62)")
        }
        composer.startReplaceableGroup(42713005)
        var rememberedPage: Any? = composer.rememberedValue()
        if (rememberedPage === Composer.Empty) {
            // Example: with 20 categories, page index 23 shows category 3. The category is kept
            // from first composition, so a later change to categories leaves this page unchanged.
            rememberedPage = categories[index % categories.size]
            composer.updateRememberedValue(rememberedPage)
        }
        val page = rememberedPage as RankingCategoryModel
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(42713127)
        val activeChanged = composer.changed(isActive)
        var rememberedVisible: Any? = composer.rememberedValue()
        // isActive is the only key. A change to pagerState or categories alone keeps the old
        // derived state.
        if (activeChanged || rememberedVisible === Composer.Empty) {
            // The current category is read once, when the state is (re)created
            val currentCategory = categories[pagerState.currentPage % categories.size]
            // This block reads no snapshot state, only captured plain values. The result stays
            // fixed until the state is recreated.
            rememberedVisible = derivedStateOf { isActive && page == currentCategory }
            composer.updateRememberedValue(rememberedVisible)
        }
        val isVisible = rememberedVisible as State<*>
        composer.endReplaceableGroup()
        GenreRankingPage(null, page, onSelect, isVisible.value as Boolean, onRefresh, null, composer, 48, 33)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
