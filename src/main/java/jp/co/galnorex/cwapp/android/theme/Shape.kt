/*
 * Holds the app's rounded-corner sizes in six tiers, from 2 dp for extraSmall up to 100 dp for
 * rounded.
 */
package jp.co.galnorex.cwapp.android.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Every tier has a default, so Shape() needs no arguments, and copy() can replace one tier while
 * keeping the others.
 */
data class Shape(
    val extraSmall: RoundedCornerShape = RoundedCornerShape(2.dp),
    val small: RoundedCornerShape = RoundedCornerShape(4.dp),
    val medium: RoundedCornerShape = RoundedCornerShape(8.dp),
    val large: RoundedCornerShape = RoundedCornerShape(10.dp),
    val extraLarge: RoundedCornerShape = RoundedCornerShape(16.dp),
    val rounded: RoundedCornerShape = RoundedCornerShape(100.dp)
)
