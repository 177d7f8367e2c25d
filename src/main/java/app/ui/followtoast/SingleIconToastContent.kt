/*
 * Holds the arguments for SingleIconTextToast and passes them through unchanged when invoked
 * inside composition.
 */
package app.ui.followtoast

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import jp.co.galnorex.cwapp.android.components.toast.SingleIconTextToast

class SingleIconToastContent(
    private val messageId: Int,
    private val backgroundColor: Color,
    private val iconSize: Int,
    private val modifier: Modifier,
    private val contentPadding: PaddingValues,
    private val margin: PaddingValues,
    private val spacing: Dp,
) {
    /**
     * Arguments are positional, so their order must follow SingleIconTextToast's parameters;
     * swapping contentPadding and margin would still compile, both being PaddingValues.
     */
    @Composable
    operator fun invoke() = SingleIconTextToast(
        messageId,
        backgroundColor,
        iconSize,
        modifier,
        contentPadding,
        margin,
        spacing,
    )
}
