/*
 * Fills a LazyListScope with one EpisodeItemStatus row per EpisodeStatusPreview entry, each built
 * from a mock headline model for that entry. There are two shared instances, but both kinds run
 * the same builder, so they produce identical lists.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import jp.co.galnorex.cwapp.android.preview.mock.EpisodeStatusPreview
import jp.co.galnorex.cwapp.android.preview.mock.episodeHeadLineModelMock
import kotlin.jvm.internal.Lambda

// Content of the episode list previews: one item per preview status entry.
class EpisodeListPreviewLambda(val kind: Int) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    /**
     * The row count equals the number of enum entries, and rows follow the entries' declaration
     * order.
     */
    fun buildItems(scope: LazyListScope) {
        val items = EpisodeStatusPreview.entries
        scope.items(items) { entry -> EpisodeItemStatus(episodeHeadLineModelMock(episodeStatusPreview = entry)) }
    }

    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> buildItems(scope)
            else -> buildItems(scope)
        }
    }

    companion object {
        /**
         * Shared instances, so callers reuse these rather than allocating a new lambda per use.
         */
        val nonReadInstance: EpisodeListPreviewLambda = EpisodeListPreviewLambda(0)
        val readInstance: EpisodeListPreviewLambda = EpisodeListPreviewLambda(1)
    }
}
