/*
 * Holds a single composable lambda that places a vertical spacer, sized by the theme's 32dp space,
 * inside a lazy list item.
 */
package jp.co.galnorex.cwapp.android.ui.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.theme.CWTheme

internal object LabelListSpacer32dpLambda {
    /**
     * Stored in an object, so each read returns this same lambda instance.
     */
    val instance: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(CWTheme.dim.space32dp))
    }
}
