/*
 * Supplies episode list previews with one mock headline for each preview status.
 */
package jp.co.galnorex.cwapp.android.ui.list.episodes

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import jp.co.galnorex.cwapp.android.preview.mock.EpisodeStatusPreview
import jp.co.galnorex.cwapp.android.preview.mock.episodeHeadLineModelMock
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel

/** Preview rows of the episode list: one episode of each preview status. */
class EpisodeListPreviewParameter : PreviewParameterProvider<EpisodeHeadLineModel> {
    /**
     * The values are built from the enum entries, so adding a status adds a preview row. The
     * sequence is lazy and runs the mock factory again on each iteration.
     */
    override val values: Sequence<EpisodeHeadLineModel> =
        EpisodeStatusPreview.entries.asSequence().map { episodeHeadLineModelMock(episodeStatusPreview = it) }
}
