/*
 * Public entry point that forwards every argument unchanged to BasicReadUserReactionContents.
 */
package ui.viewer.nextepisode

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.readtype.BasicReadUserReactionContents
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import jp.co.galnorex.cwapp.viewer.ViewerState

/**
 * All tap callbacks and the content slot are passed straight through. modifier defaults to the
 * empty Modifier, and the result is whatever BasicReadUserReactionContents returns.
 */
@Composable
fun ReadUserReactionContentsContent(
  viewerState: ViewerState,
  modifier: Modifier = Modifier,
  onTapBackToBookshelf: () -> Unit,
  onTapShowTags: () -> Unit,
  onTapComicRelated: (ComicGridModel) -> Unit,
  onTapShowUserReview: () -> Unit,
  onTapShowTwitterShare: () -> Unit,
  onTapShowNarou: () -> Unit,
  content: @Composable ColumnScope.() -> Unit
) = BasicReadUserReactionContents(
  viewerState = viewerState,
  modifier = modifier,
  onTapBackToBookshelf = onTapBackToBookshelf,
  onTapShowTags = onTapShowTags,
  onTapComicRelated = onTapComicRelated,
  onTapShowUserReview = onTapShowUserReview,
  onTapShowTwitterShare = onTapShowTwitterShare,
  onTapShowNarou = onTapShowNarou,
  content = content
)
