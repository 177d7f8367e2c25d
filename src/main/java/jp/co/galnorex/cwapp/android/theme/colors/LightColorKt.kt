/*
 * Provides a default LightColor() to composables through a static composition local that any
 * provider can override.
 */
@file:JvmName("LightColorKt")

package jp.co.galnorex.cwapp.android.theme.colors

import androidx.compose.runtime.staticCompositionLocalOf

val LocalLightColor = staticCompositionLocalOf { LightColor() }
