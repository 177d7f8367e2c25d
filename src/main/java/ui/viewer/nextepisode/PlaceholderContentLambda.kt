/*
 * Empty Column-scoped content, for places where a content slot must be given but nothing is drawn.
 */
package ui.viewer.nextepisode

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

val PlaceholderContentLambda: @Composable ColumnScope.() -> Unit = { }
