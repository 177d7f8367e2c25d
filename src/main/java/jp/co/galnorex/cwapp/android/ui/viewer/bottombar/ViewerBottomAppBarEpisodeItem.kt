/*
 * Renders a two-sided episode navigation strip for the viewer's bottom bar, choosing per reading
 * direction which callback, label, arrow icon, colour and enablement go on the left and right
 * halves. The composable first fills ten local vals through one when over the direction, then lays
 * them into a fixed Row: first clickable row, a short vertical divider, second clickable row.
 * Enablement comes only from the isFirstEpisode and isLastEpisode flags passed in, and the
 * caller's callbacks run only from the two click handlers. A preview renders the right-to-left
 * case.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.bottombar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.ReadingDirectionModel

@Composable
fun ViewerBottomAppBarEpisodeItem(
    model: ReadingDirectionModel?,
    isFirstEpisode: Boolean,
    isLastEpisode: Boolean,
    onNextEpisodeClicked: () -> Unit,
    onPreviousEpisodeClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A null direction makes the composable emit nothing, so no episode controls appear until a
    // direction is supplied.
    if (model == null) return

    // Declared without initializers so Kotlin's definite-assignment check forces every when branch
    // to set each of these five values; a branch that left one out would not compile.
    val isFirstRowEnabled: Boolean
    val firstRowColor: Color
    val firstRowIconImageVector: ImageVector
    val onFirstRowClicked: () -> Unit
    val firstRowText: String

    // The same compile-time check applies to the five second-row values.
    val isSecondRowEnabled: Boolean
    val secondRowColor: Color
    val secondRowIconImageVector: ImageVector
    val onSecondRowClicked: () -> Unit
    val secondRowText: String

    // In every branch a row's enabled flag and its colour come from the same boolean, so a
    // disabled row is both unclickable and drawn in borderDisabled; for example, VERTICAL with
    // isFirstEpisode false leaves the next-episode row greyed and inert.
    when (model) {
        ReadingDirectionModel.VERTICAL -> {
            isFirstRowEnabled = isFirstEpisode
            firstRowColor = if (isFirstEpisode) CWTheme.colorScheme.white else CWTheme.colorScheme.borderDisabled
            firstRowIconImageVector = ImageVector.vectorResource(R.drawable.viewer_bottom_bar_arrow_down)
            onFirstRowClicked = onNextEpisodeClicked
            firstRowText = stringResource(id = R.string.viewer_bottom_bar_next_episode)

            isSecondRowEnabled = isLastEpisode
            secondRowColor = if (isLastEpisode) CWTheme.colorScheme.white else CWTheme.colorScheme.borderDisabled
            secondRowIconImageVector = ImageVector.vectorResource(R.drawable.viewer_bottom_bar_arrow_up)
            onSecondRowClicked = onPreviousEpisodeClicked
            secondRowText = stringResource(id = R.string.viewer_bottom_bar_previous_episode)
        }
        // Left-to-right puts previous on the left with a back arrow, enabled by isLastEpisode, and
        // next on the right with a forward arrow, enabled by isFirstEpisode, which mirrors the
        // other two branches.
        ReadingDirectionModel.LEFT_TO_RIGHT -> {
            isFirstRowEnabled = isLastEpisode
            firstRowColor = if (isLastEpisode) CWTheme.colorScheme.white else CWTheme.colorScheme.borderDisabled
            firstRowIconImageVector = ImageVector.vectorResource(R.drawable.viewer_bottom_bar_arrow_back)
            onFirstRowClicked = onPreviousEpisodeClicked
            firstRowText = stringResource(id = R.string.viewer_bottom_bar_previous_episode)

            isSecondRowEnabled = isFirstEpisode
            secondRowColor = if (isFirstEpisode) CWTheme.colorScheme.white else CWTheme.colorScheme.borderDisabled
            secondRowIconImageVector = ImageVector.vectorResource(R.drawable.viewer_bottom_bar_arrow_forward)
            onSecondRowClicked = onNextEpisodeClicked
            secondRowText = stringResource(id = R.string.viewer_bottom_bar_next_episode)
        }
        else -> {
            isFirstRowEnabled = isFirstEpisode
            firstRowColor = if (isFirstEpisode) CWTheme.colorScheme.white else CWTheme.colorScheme.borderDisabled
            firstRowIconImageVector = ImageVector.vectorResource(R.drawable.viewer_bottom_bar_arrow_back)
            onFirstRowClicked = onNextEpisodeClicked
            firstRowText = stringResource(id = R.string.viewer_bottom_bar_next_episode)

            isSecondRowEnabled = isLastEpisode
            secondRowColor = if (isLastEpisode) CWTheme.colorScheme.white else CWTheme.colorScheme.borderDisabled
            secondRowIconImageVector = ImageVector.vectorResource(R.drawable.viewer_bottom_bar_arrow_forward)
            onSecondRowClicked = onPreviousEpisodeClicked
            secondRowText = stringResource(id = R.string.viewer_bottom_bar_previous_episode)
        }
    }

    // Start arrangement packs the three children from the left with no gaps beyond their own
    // paddings.
    Row(
        modifier = modifier.padding(horizontal = CWTheme.dim.space12dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        // fillMaxHeight makes the full bar height the touch target; with enabled false the
        // clickable modifier does not call onFirstRowClicked.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .clickable(enabled = isFirstRowEnabled, onClick = onFirstRowClicked),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon comes before the text here but after it in the second row, so both arrows
            // sit on the outer edges of the strip.
            Icon(
                imageVector = firstRowIconImageVector,
                contentDescription = "エピソード",
                tint = firstRowColor,
            )

            Text(
                text = firstRowText,
                color = firstRowColor,
                style = CWTheme.typography.headlineXS,
                modifier = Modifier.padding(start = CWTheme.dim.space8dp)
            )
        }

        // Wrapping the divider in a full-height, vertically centred Column keeps its fixed 12dp
        // height centred between the two rows, with space12dp padding on each side.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = CWTheme.dim.space12dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Divider(
                modifier = Modifier
                    .height(12.dp)
                    .width(1.dp),
                thickness = 1.dp,
                color = CWTheme.colorScheme.borderDisabled
            )
        }

        Row(
            modifier = Modifier
                .fillMaxHeight()
                .clickable(enabled = isSecondRowEnabled, onClick = onSecondRowClicked),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = secondRowText,
                color = secondRowColor,
                style = CWTheme.typography.headlineXS
            )

            Icon(
                imageVector = secondRowIconImageVector,
                contentDescription = "エピソード",
                modifier = Modifier.padding(start = CWTheme.dim.space8dp),
                tint = secondRowColor,
            )
        }
    }
}

/**
 * Shows the right-to-left layout for a first episode, so the left next row is enabled and the
 * right previous row is disabled; the 50dp column gives fillMaxHeight a bounded height.
 */
@Composable
@Preview
fun ViewerBottomAppBarEpisodeItemPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.height(50.dp)
    ) {
        ViewerBottomAppBarEpisodeItem(
            model = ReadingDirectionModel.RIGHT_TO_LEFT,
            isFirstEpisode = true,
            isLastEpisode = false,
            onNextEpisodeClicked = {},
            onPreviousEpisodeClicked = {}
        )
    }
}
