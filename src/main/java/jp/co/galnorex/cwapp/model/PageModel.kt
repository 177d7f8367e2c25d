/*
 * Describes one page image: its source, DRM hash, pixel size and position. The data class gives
 * value equality over all five fields, and java.io.Serializable lets it be passed where Java
 * serialization is needed.
 */
package jp.co.galnorex.cwapp.model

import androidx.compose.runtime.Stable
import java.io.Serializable

@Stable
data class PageModel private constructor(
    val source: String,
    val drmHash: String,
    val width: Int,
    val height: Int,
    val index: Int,
) : Serializable {

    /**
     * Gives height over width, e.g. 1200 wide by 1800 high gives 1.5. A zero width gives Infinity,
     * or NaN when height is also zero, since this is float division.
     */
    fun aspectRatio(): Float = height.toFloat() / width

    companion object {
        /**
         * Page indexes start at zero.
         */
        const val FIRST_PAGE_INDEX = 0

        fun of(
            source: String,
            drmHash: String,
            width: Int,
            height: Int,
            index: Int,
        ) = PageModel(
            source = source,
            drmHash = drmHash,
            width = width,
            height = height,
            index = index,
        )
    }
}
