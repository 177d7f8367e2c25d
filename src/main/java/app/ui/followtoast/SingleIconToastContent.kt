package app.ui.followtoast

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.toast.SingleIconTextToast

class SingleIconToastContent(
    private val messageId: Int,
    private val backgroundColor: Long,
    private val iconSize: Int,
    private val modifier: Modifier,
    private val contentPadding: PaddingValues,
    private val margin: PaddingValues,
    private val spacing: Float,
) {
    /**
     * Values are passed by position, so their order must match SingleIconTextToast's parameters.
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
