/*
 * Supplies the 56dp blank item at the end of the account list; because it is a LazyItemScope
 * extension inside an object, callers reach it through with(SpacerItem).
 */
package jp.co.galnorex.cwapp.android.ui.account

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.theme.CWTheme

object SpacerItem {
    @Composable
    fun LazyItemScope.Content() {
        Spacer(
            modifier = Modifier.height(CWTheme.dim.space56dp)
        )
    }
}
