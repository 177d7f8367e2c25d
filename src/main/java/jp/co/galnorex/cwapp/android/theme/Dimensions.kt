/*
 * Holds a fixed scale of spacing values in dp for use across the theme. CWTheme.dim returns it
 * through LocalDim.
 */
package jp.co.galnorex.cwapp.android.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each name spells out its default value, so passing a different value here makes the name and the
 * value disagree.
 */
data class Dimensions(
    val space2dp: Dp = 2.dp,
    val space3dp: Dp = 3.dp,
    val space4dp: Dp = 4.dp,
    val space6dp: Dp = 6.dp,
    val space8dp: Dp = 8.dp,
    val space10dp: Dp = 10.dp,
    val space12dp: Dp = 12.dp,
    val space16dp: Dp = 16.dp,
    val space18dp: Dp = 18.dp,
    val space20dp: Dp = 20.dp,
    val space24dp: Dp = 24.dp,
    val space28dp: Dp = 28.dp,
    val space32dp: Dp = 32.dp,
    val space38dp: Dp = 38.dp,
    val space40dp: Dp = 40.dp,
    val space44dp: Dp = 44.dp,
    val space48dp: Dp = 48.dp,
    val space52dp: Dp = 52.dp,
    val space56dp: Dp = 56.dp,
)
