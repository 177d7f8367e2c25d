/*
 * Column-scoped composable that adds an 18dp gap above a follow button. The button's state and its
 * next update time are both read from the ViewerState.
 */
package ui.viewer.nextepisode

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.follow.ReadUserReactionFollowButton
import jp.co.galnorex.cwapp.viewer.ViewerState

@Composable
internal fun ColumnScope.LatestOrSuspendFinalContents(
  viewerState: ViewerState,
  onTapFollowComic: () -> Unit,
  onTapUnFollowComic: () -> Unit
) {

  Spacer(modifier = Modifier.height(CWTheme.dim.space18dp))

  // A null isFollowingComic counts as not following. time is null when either comic or
  // nextUpdateAt is null.
  ReadUserReactionFollowButton(
    isFollowing = viewerState.isFollowingComic ?: false,
    time = viewerState.comic?.nextUpdateAt,
    onFollowComic = onTapFollowComic,
    onUnFollowComic = onTapUnFollowComic
  )
}
