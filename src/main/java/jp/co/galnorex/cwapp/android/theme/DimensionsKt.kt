/*
 * Declares the static local behind CWTheme.dim, which yields default Dimensions when no provider
 * is present.
 */
@file:JvmName("DimensionsKt")

package jp.co.galnorex.cwapp.android.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalDim: ProvidableCompositionLocal<Dimensions> = staticCompositionLocalOf { Dimensions() }
