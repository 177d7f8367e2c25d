/*
 * Defines an empty composable lambda that draws nothing when invoked.
 */
package app.mainscreen.coroutines

import androidx.compose.runtime.Composable

val PlaceholderComposable: @Composable () -> Unit = {}
