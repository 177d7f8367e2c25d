/*
 * Captures a carousel's items, layout settings and click handler as an object that can be passed
 * around as a composable lambda. Calling it renders TwoRowThumbnailCarousel with exactly those
 * captured values.
 */
package app.comic.carousel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import jp.co.galnorex.cwapp.android.components.carousel.TwoRowThumbnailCarousel

import kotlinx.collections.immutable.ImmutableList

class TwoRowThumbnailCarouselLambda<T>(
    private val items: ImmutableList<T>,
    private val modifier: Modifier,
    private val rows: Int,
    private val spacing: Dp,
    private val contentPadding: PaddingValues,
    private val onItemClick: ((T) -> Unit)?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by position, so their order here must match the parameter order of
        // TwoRowThumbnailCarousel.
        TwoRowThumbnailCarousel(
            items,
            modifier,
            rows,
            spacing,
            contentPadding,
            onItemClick,
        )
    }
}
