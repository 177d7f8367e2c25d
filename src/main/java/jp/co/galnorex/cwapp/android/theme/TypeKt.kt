/*
 * Provides a default Type() to composables through a static composition local that any provider
 * can override.
 */
@file:JvmName("TypeKt")

package jp.co.galnorex.cwapp.android.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalType = staticCompositionLocalOf { Type() }
