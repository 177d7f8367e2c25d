/*
 * Creates a ZoomState for a reading direction and keeps it across recompositions.
 */
package jp.co.galnorex.cwapp.android.components.zoom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import jp.co.galnorex.cwapp.model.ReadingDirectionModel

@Composable
fun rememberZoomState(readingDirectionModel: ReadingDirectionModel) = remember {
    ZoomState(readingDirectionModel)
}
