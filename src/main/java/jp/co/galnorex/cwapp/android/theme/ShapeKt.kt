/*
 * Provides a default Shape() to composables through a static composition local that any provider
 * can override.
 */
@file:JvmName("ShapeKt")

package jp.co.galnorex.cwapp.android.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalShape = staticCompositionLocalOf { Shape() }
