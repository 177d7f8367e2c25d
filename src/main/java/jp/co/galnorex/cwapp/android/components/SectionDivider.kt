/*
 * Draws a full-width horizontal band in the theme divider color to separate sections, taking its
 * thickness from the theme's space8dp dimension and adding fillMaxWidth to any modifier passed in.
 */
package jp.co.galnorex.cwapp.android.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(
        modifier = modifier.fillMaxWidth(),
        thickness = CWTheme.dim.space8dp,
        color = CWTheme.colorScheme.borderDivider,
    )
}
