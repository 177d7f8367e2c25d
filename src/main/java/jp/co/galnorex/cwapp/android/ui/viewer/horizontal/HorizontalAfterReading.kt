/*
 * Lays out the horizontal viewer's after-reading page as a vertically scrolling column that hosts
 * ReadUserReactionContents. It holds no state of its own: the viewer state and the nine callbacks
 * for next episode, like, follow, label and related-comic actions pass through unchanged. Any
 * actions handled there therefore reach the caller directly.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.horizontal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.ReadUserReactionContents
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import jp.co.galnorex.cwapp.viewer.ViewerState

@Composable
fun HorizontalAfterReading(
    viewerState: ViewerState,
    onNextEpisodeButtonClicked: () -> Unit,
    onLikeClicked: () -> Unit,
    onUnLikeClicked: () -> Unit,
    onFollowComic: () -> Unit,
    onUnFollowComic: () -> Unit,
    onAfterReadingComicClicked: (ComicGridModel) -> Unit,
    onFollowLabel: () -> Unit,
    onUnFollowLabel: () -> Unit,
    onLabelClicked: () -> Unit
) {
    // rememberScrollState keeps the scroll offset across recompositions; the scroll lets reactions
    // taller than the screen be reached.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        ReadUserReactionContents(
            viewerState = viewerState,
            onNextEpisodeButtonClicked = onNextEpisodeButtonClicked,
            onLikeClicked = onLikeClicked,
            onUnLikeClicked = onUnLikeClicked,
            onFollowComic = onFollowComic,
            onUnFollowComic = onUnFollowComic,
            onAfterReadingComicClicked = onAfterReadingComicClicked,
            onFollowLabel = onFollowLabel,
            onUnFollowLabel = onUnFollowLabel,
            onLabelClicked = onLabelClicked
        )
    }
}
