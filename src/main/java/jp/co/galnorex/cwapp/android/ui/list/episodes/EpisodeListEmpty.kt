/*
 * Provides the episode list's empty state by passing its text resource to the shared empty content
 * component. A multi-device preview is included.
 */
package jp.co.galnorex.cwapp.android.ui.list.episodes

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.empty.BasicEmptyContent
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews

/** One page of the episode list with no episodes: the "no episodes" text, centred. */
@Composable
fun EpisodeListEmpty(modifier: Modifier = Modifier) {
    // The modifier passes straight through, so the caller decides the size and position of the
    // empty state.
    BasicEmptyContent(modifier = modifier, textRes = R.string.episode_list_nothing_text)
}

@MultiDevicePreviews
@Composable
fun EpisodeListEmptyPreview() {
    EpisodeListEmpty()
}
