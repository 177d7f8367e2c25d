/*
 * Captures message, icon, dismissible and animated arguments once, so invoking the object inside
 * composition renders FollowToast with them.
 */
package app.ui.followtoast

import androidx.compose.runtime.Composable
import jp.co.galnorex.cwapp.android.components.toast.FollowToast

class FollowToastContent(
    private val messageId: Int,
    private val iconId: Int,
    private val dismissible: Boolean,
    private val animated: Boolean,
) {
    @Composable
    operator fun invoke() = FollowToast(messageId, iconId, dismissible, animated)
}
