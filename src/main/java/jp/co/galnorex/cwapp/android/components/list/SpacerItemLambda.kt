/*
 * Holds one shared lazy-list item lambda that inserts a Spacer 17 dp tall, for use as a gap before
 * list rows.
 */
package jp.co.galnorex.cwapp.android.components.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Spacer before list items */
class SpacerItemLambda {
    companion object {
        /**
         * As a companion value, this single lambda instance is reused by every caller.
         */
        val instance: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(17.dp)) }
    }
}
