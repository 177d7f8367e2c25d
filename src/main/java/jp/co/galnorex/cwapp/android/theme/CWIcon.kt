/*
 * Maps the app's icon names onto Material icon vectors.
 */
package jp.co.galnorex.cwapp.android.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Vector icons for places that take an ImageVector rather than a drawable resource. The caret
 * mirrors itself in right-to-left layouts.
 */
object CWIcon {
    /**
     * A getter rather than a stored value, so the Material icon's own lazy creation decides when
     * the vector is built.
     */
    val IconCaretLeft: ImageVector
        get() = Icons.AutoMirrored.Filled.KeyboardArrowLeft

    val IconSearch: ImageVector
        get() = Icons.Filled.Search
}
