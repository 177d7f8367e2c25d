/*
 * Exposes SectionDivider as a LazyItemScope composable for use inside lazy list items.
 */
package app.account.migration

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jp.co.galnorex.cwapp.android.components.SectionDivider

@Composable
fun LazyItemScope.SectionDividerLambda() {
    SectionDivider()
}
