/*
 * Shows a follow or unfollow confirmation toast that fades in and out. The fade follows the
 * visible flag, and isFollowed picks the icon, tint and message for the two cases. The caller owns
 * the timing and must set visible back to false itself. The two previews draw the toast body
 * directly, without the fade.
 */
package jp.co.galnorex.cwapp.android.components.toast

import androidx.annotation.StringRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.tooling.preview.Preview
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * Toastを表示しておく時間（ミリ秒）
 */
const val FOLLOW_DISPLAY_TIME = 1500L

/**
 * 追加・削除完了のToastを表示します。
 *
 * visible = trueでToastを表示し、isFollowedで追加・削除どちらのメッセージを出すかを切り替えます。
 * FOLLOW_DISPLAY_TIME経過したらvisible = falseに設定してToastを非表示にしてください。
 */
@Composable
fun FollowToast(
    @StringRes followMessageId: Int,
    @StringRes unfollowMessageId: Int,
    visible: Boolean,
    isFollowed: Boolean
) {
    // The alpha animates from its current value toward the new target. Hiding therefore adds a 700
    // ms fade-out after the caller's 1500 ms display time. If the first composition has visible
    // set to false, the alpha starts at 0 with no animation.
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f, // 表示/非表示
        animationSpec = tween(durationMillis = 700), // アニメーションの時間
        label = "",
    )

    // Modifier.alpha only changes how the content is drawn, so the hidden toast still takes up its
    // layout space at alpha 0.
    Column(
        modifier = Modifier.alpha(alpha),
        verticalArrangement = Arrangement.Top
    ) {
        // Only isFollowed chooses the branch. The message shown is the one passed by the caller,
        // not one fixed here.
        if (isFollowed) {
            SingleIconTextToast(
                drawableRes = R.drawable.follow_face,
                iconTint = CWTheme.colorScheme.iconOnFill,
                stringRes = followMessageId
            )
        } else {
            SingleIconTextToast(
                drawableRes = R.drawable.unfollow_face,
                iconTint = CWTheme.colorScheme.iconDisabled,
                stringRes = unfollowMessageId
            )
        }
    }
}

/**
 * This preview has no visibility or alpha state, so it always shows the fully opaque follow case.
 */
@Preview
@Composable
fun FollowToastPreview() {
    SingleIconTextToast(
        drawableRes = R.drawable.follow_face,
        iconTint = CWTheme.colorScheme.iconOnFill,
        stringRes = R.string.comic_detail_add_follow_toast_desc
    )
}

@Preview
@Composable
fun UnFollowToastPreview() {
    SingleIconTextToast(
        drawableRes = R.drawable.unfollow_face,
        iconTint = CWTheme.colorScheme.iconDisabled,
        stringRes = R.string.comic_detail_remove_follow_toast_desc
    )
}
