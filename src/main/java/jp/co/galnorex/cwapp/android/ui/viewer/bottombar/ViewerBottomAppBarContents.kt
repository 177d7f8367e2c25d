/*
 * Builds the content of the viewer's bottom bar as one fixed-height row. On the left are a
 * comic-detail button and, when the reading directions allow it, a scroll-direction toggle; a
 * weighted spacer then pushes the episode navigation item to the right edge. All state comes in as
 * parameters and every tap is passed straight to a caller-supplied lambda, so the composable keeps
 * no state and each recomposition redraws from its arguments.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.bottombar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.ReadingDirectionModel.LEFT_TO_RIGHT
import jp.co.galnorex.cwapp.model.ReadingDirectionModel.RIGHT_TO_LEFT
import jp.co.galnorex.cwapp.model.ReadingDirectionModel.VERTICAL

/**
 * Stateless bar content: readingDirection decides whether the toggle can appear and is handed to
 * the episode item, while displayDirection only picks which toggle icon and label are drawn.
 */
@Composable
fun ViewerBottomAppBarContents(
    readingDirection: ReadingDirectionModel?,
    displayDirection: ReadingDirectionModel?,
    hasNextEpisode: Boolean,
    hasPreviousEpisode: Boolean,
    onNextEpisodeClicked: () -> Unit,
    onPreviousEpisodeClicked: () -> Unit,
    onComicDetailClicked: () -> Unit,
    onSwitchReadDirection: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The row fills the width at a fixed 50dp height on the viewer background. Children start from
    // the left and are centred vertically, so the icon-over-label columns line up.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(CWTheme.colorScheme.viewerBg)
            .height(50.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 作品詳細
        Column(
            modifier = Modifier
                .padding(start = CWTheme.dim.space16dp)
                .clickable { onComicDetailClicked() },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Color.Unspecified skips tinting, so the vector keeps the colours defined in its own
            // drawable.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.comic_detail),
                contentDescription = "作品詳細",
                tint = Color.Unspecified
            )
            Text(
                text = stringResource(id = R.string.viewer_bottom_bar_comic_detail),
                style = CWTheme.typography.noteS.copy(
                    color = CWTheme.colorScheme.white
                )
            )
        }

        // 読む方向（スクロール方向）
        readingDirection?.let {
            // The toggle is drawn only when readingDirection is non-null and not VERTICAL, and
            // displayDirection is also non-null. For example, RIGHT_TO_LEFT with VERTICAL shows
            // the toggle; VERTICAL with anything, or any value with null, shows nothing.
            if (it != VERTICAL && displayDirection != null) {
                Column(
                    modifier = Modifier
                        .padding(start = CWTheme.dim.space16dp)
                        .clickable { onSwitchReadDirection() }
                    ,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The icon and label name the mode other than displayDirection. A VERTICAL
                    // display offers horizontal reading, and either horizontal direction offers
                    // vertical reading. Any other value leaves the padded, clickable column empty.
                    when (displayDirection) {
                        VERTICAL -> {
                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.read_horizontal),
                                contentDescription = "ヨコ読み",
                                tint = Color.Unspecified
                            )
                            Text(
                                text = stringResource(id = R.string.viewer_horizontal_scroll_direction),
                                style = CWTheme.typography.noteS.copy(
                                    color = CWTheme.colorScheme.white
                                )
                            )
                        }

                        RIGHT_TO_LEFT,
                        LEFT_TO_RIGHT -> {
                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.read_vertical),
                                contentDescription = "タテ読み",
                                tint = Color.Unspecified
                            )
                            Text(
                                text = stringResource(id = R.string.viewer_vertical_scroll_direction),
                                style = CWTheme.typography.noteS.copy(
                                    color = CWTheme.colorScheme.white
                                )
                            )
                        }

                        else -> {}
                    }
                }
            }
        }

        // The weight takes up all remaining width, so the episode item always sits at the right
        // edge however many left-hand buttons are shown.
        Spacer(modifier = Modifier.weight(1f))
        // The item gets readingDirection, not displayDirection, so what it receives does not
        // change when the toggle is used.
        ViewerBottomAppBarEpisodeItem(
            model = readingDirection,
            // The item enables its next-episode row with isFirstEpisode and its previous-episode
            // row with isLastEpisode.
            isFirstEpisode = hasNextEpisode,
            isLastEpisode = hasPreviousEpisode,
            onNextEpisodeClicked = onNextEpisodeClicked,
            onPreviousEpisodeClicked = onPreviousEpisodeClicked,
        )

    }
}
