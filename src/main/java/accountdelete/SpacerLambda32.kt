/*
 * Provides a lazy-list item body that draws only an empty vertical gap, sized by the theme's 32dp
 * spacing dimension.
 */
package accountdelete

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import jp.co.galnorex.cwapp.android.theme.CWTheme

private val SpacerLambda32: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(CWTheme.dim.space32dp))
}
