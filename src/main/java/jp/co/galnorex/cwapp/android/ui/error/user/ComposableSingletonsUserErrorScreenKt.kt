/*
 * Holds two composable RowScope lambdas, each drawing one white Text from a string resource.
 */
package jp.co.galnorex.cwapp.android.ui.error.user

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import jp.co.galnorex.cwapp.android.R

internal object `ComposableSingletons$UserErrorScreenKt` {

    // Content of the inquiry button
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.fade_error_button_inquiry),
            color = Color.White
        )
    }

    /**
     * Takes its label from the platform's own OK string rather than an app resource.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(android.R.string.ok),
            color = Color.White
        )
    }
}
