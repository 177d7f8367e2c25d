/*
 * Keeps four module-internal, reassignable composable slots, each initialised from a
 * DebugListItemContents entry: the token and user headlines and the third and fourth item
 * contents.
 */
package jp.co.galnorex.cwapp.android.ui.debug

import androidx.compose.runtime.Composable
import app.debug.billing.DebugListItemContents

@Suppress("ktlint")
object ComposableSingletonsDebugScreen {
    internal var `lambda-1`: @Composable (() -> Unit) = DebugListItemContents.tokenItemHeadline
    internal var `lambda-2`: @Composable (() -> Unit) = DebugListItemContents.userItemHeadline
    internal var `lambda-3`: @Composable (() -> Unit) = DebugListItemContents.thirdItemContent
    internal var `lambda-4`: @Composable (() -> Unit) = DebugListItemContents.fourthItemContent
}
