/*
 * Draws the localized close string as a text label in the theme's labelM style, recolored to
 * textOnFill, using whatever modifier the caller passes in.
 */
package jp.co.galnorex.cwapp.android.components.dialog.choosestore

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * Because invoke is an operator on an object, callers write CloseButtonLabelLambda(modifier) as if
 * it were a plain function.
 */
object CloseButtonLabelLambda {
    @Composable
    operator fun invoke(modifier: Modifier) {
        Text(
            text = stringResource(R.string.close),
            modifier = modifier,
            style = CWTheme.typography.labelM.copy(color = CWTheme.colorScheme.textOnFill),
        )
    }
}
