/*
 * Provides two fixed renderer instances whose content ignores the given padding values and draws
 * nothing. The private constructor limits instances to these two.
 */
package ui.topbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

class PaddingContentLambda private constructor(
    private val instanceId: Int = 0
) {
    @Composable
    fun renderContent(paddingValues: PaddingValues) {
        // 処理なし
    }

    companion object {
        @JvmStatic
        val instance = PaddingContentLambda(instanceId = 0)

        @JvmStatic
        val secondInstance = PaddingContentLambda(instanceId = 1)
    }
}
