package app.preview4

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.theme.CWTheme

// Factory for Modifier.composed: a 1dp border in the theme's small shape when bordered, else a plain Modifier.
fun tagBorderModifier(borderColor: Color, bordered: Boolean): @Composable Modifier.() -> Modifier = {
    if (bordered) Modifier.border(width = 1.dp, color = borderColor, shape = CWTheme.shapes.small) else Modifier
}
