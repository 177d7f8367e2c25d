/*
 * Chooses between the followed and unfollowed reaction buttons, passing the same date, modifier
 * and click handler to either.
 */
package app.reaction.follow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.follow.ReadUserReactionFollowedButton
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.follow.ReadUserReactionUnFollowedButton
import jp.co.galnorex.cwapp.util.DateTime

internal class ReadUserReactionButton(
    private val date: DateTime?,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val mode: Int,
) {
    @Composable
    operator fun invoke() = with(mode) {
        // Mode 0 shows the followed button; any other mode, such as 1, shows the unfollowed one.
        when (mode) {
            0 -> ReadUserReactionFollowedButton(date, modifier, onClick)
            else -> ReadUserReactionUnFollowedButton(date, modifier, onClick)
        }
    }
}
