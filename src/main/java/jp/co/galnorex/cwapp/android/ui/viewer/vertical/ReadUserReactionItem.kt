/*
 * Renders the after-reading reaction area as a vertical list item. This area covers the next
 * episode, likes, comic and label follows, and recommended comics. A column at least one screen
 * tall holds ReadUserReactionContents. The column receives the viewer state and every click
 * callback unchanged.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.ReadUserReactionContents
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import jp.co.galnorex.cwapp.viewer.ViewerState

internal data class ReadUserReactionItem(
  private val state: ViewerState,
  private val onNextEpisodeButtonClicked: () -> Unit,
  private val onLikeClicked: () -> Unit,
  private val onUnLikeClicked: () -> Unit,
  private val onFollowComic: () -> Unit,
  private val onUnFollowComic: () -> Unit,
  private val onFollowLabel: () -> Unit,
  private val onUnFollowLabel: () -> Unit,
  private val onLabelClicked: () -> Unit,
  private val onAfterReadingComicClicked: (ComicGridModel) -> Unit
) {
  @Composable
  fun invoke(lazyItemScope: LazyItemScope) {
    // The extra 1 dp makes the item's minimum taller than the reported screen height. For example,
    // on an 800 dp screen the minimum is 801 dp.
    val minHeight = LocalConfiguration.current.screenHeightDp.dp + 1.dp
    // heightIn sets only a floor, so longer contents make the column grow. Shorter contents are
    // centred vertically and aligned to the start edge.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .heightIn(min = minHeight),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start
    ) {
      // The arguments are positional, so their order must match ReadUserReactionContents'
      // parameters. Swapping two same-typed callbacks such as follow and unfollow would compile
      // but trigger the wrong action.
      ReadUserReactionContents(
        state,
        onNextEpisodeButtonClicked,
        onLikeClicked,
        onUnLikeClicked,
        onFollowComic,
        onUnFollowComic,
        onFollowLabel,
        onUnFollowLabel,
        onLabelClicked,
        onAfterReadingComicClicked
      )
    }
  }
}
