package jp.co.galnorex.cwapp.android.components.zoom

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.util.VelocityTracker
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

private const val DEFAULT_SCALE = 1f
private const val DOUBLE_TAPED_MAX_SCALE = 1.5f
private const val MAX_SCALE = 3f

private const val VERTICAL_MIN_SCALE = 1f
/**
 * Horizontal mode may shrink below DEFAULT_SCALE; vertical mode never does.
 */
private const val HORIZONTAL_MIN_SCALE = 0.9f

/**
 * Scale and pan of a viewer page, drawn through graphicsLayer about the layout's centre. Offsets
 * are kept inside the bounds of the scaled content, so a page can never be dragged off screen.
 * A horizontal page may be pinched below DEFAULT_SCALE while the fingers are down; it springs
 * back when the gesture ends.
 */
@Stable
class ZoomState(readingDirectionModel: ReadingDirectionModel) {

    private val minScale = if (readingDirectionModel == ReadingDirectionModel.VERTICAL) {
        VERTICAL_MIN_SCALE
    } else {
        HORIZONTAL_MIN_SCALE
    }

    private val _scale = Animatable(DEFAULT_SCALE).apply { updateBounds(minScale, MAX_SCALE) }
    val scale: Float
        get() = _scale.value

    private val _offsetX = Animatable(0f)
    val offsetX: Float
        get() = _offsetX.value

    private val _offsetY = Animatable(0f)
    val offsetY: Float
        get() = _offsetY.value

    private var layoutSize = Size.Zero
    private var contentSize = Size.Zero
    private var fitContentSize = Size.Zero

    private val velocityTracker = VelocityTracker()

    fun setLayoutSize(size: Size) {
        layoutSize = size
        updateFitContentSize()
    }

    fun setContentSize(size: Size) {
        contentSize = size
        updateFitContentSize()
    }

    /**
     * The content, kept at its aspect ratio, fitted inside the layout. With no content size yet the
     * content is taken to fill the layout.
     */
    private fun updateFitContentSize() {
        if (layoutSize == Size.Zero) {
            fitContentSize = Size.Zero
            return
        }
        if (contentSize == Size.Zero) {
            fitContentSize = layoutSize
            return
        }
        val contentAspect = contentSize.width / contentSize.height
        val layoutAspect = layoutSize.width / layoutSize.height
        fitContentSize = if (contentAspect > layoutAspect) {
            Size(layoutSize.width, layoutSize.width / contentAspect)
        } else {
            Size(layoutSize.height * contentAspect, layoutSize.height)
        }
    }

    /**
     * How far the scaled content may move from the centre on each axis: half of what overhangs the
     * layout, or nothing when it fits.
     */
    private fun boundsFor(scale: Float): Rect {
        val x = ((fitContentSize.width * scale - layoutSize.width) / 2f).coerceAtLeast(0f)
        val y = ((fitContentSize.height * scale - layoutSize.height) / 2f).coerceAtLeast(0f)
        return Rect(-x, -y, x, y)
    }

    /**
     * Applies one step of a transform gesture: the content point under [position] stays under the
     * fingers while the scale changes by [zoom], then the whole content moves by [pan].
     */
    suspend fun applyGesture(pan: Offset, zoom: Float, position: Offset, timeMillis: Long) = coroutineScope {
        val newScale = (scale * zoom).coerceIn(minScale, MAX_SCALE)
        val center = Offset(layoutSize.width / 2f, layoutSize.height / 2f)
        val current = Offset(offsetX, offsetY)
        val newOffset = position + pan - center - (position - center - current) * (newScale / scale)
        val bounds = boundsFor(newScale)
        _offsetX.updateBounds(bounds.left, bounds.right)
        _offsetY.updateBounds(bounds.top, bounds.bottom)
        launch { _scale.snapTo(newScale) }
        launch { _offsetX.snapTo(newOffset.x) }
        launch { _offsetY.snapTo(newOffset.y) }
        velocityTracker.addPosition(timeMillis, position)
    }

    /**
     * Ends a transform gesture: a page shrunk below DEFAULT_SCALE animates back to it and to the
     * centre; otherwise the pan keeps going with the fingers' last velocity and decays.
     */
    suspend fun endGesture() = coroutineScope {
        if (scale < DEFAULT_SCALE) {
            resetTo(DEFAULT_SCALE, Offset.Zero)
        } else {
            val velocity = velocityTracker.calculateVelocity()
            launch { _offsetX.animateDecay(velocity.x, exponentialDecay()) }
            launch { _offsetY.animateDecay(velocity.y, exponentialDecay()) }
        }
        velocityTracker.resetTracking()
    }

    /**
     * Double tap: back to DEFAULT_SCALE when zoomed, otherwise up to DOUBLE_TAPED_MAX_SCALE with
     * the tapped point kept where it is.
     */
    suspend fun toggleScale(offset: Offset) {
        if (scale != DEFAULT_SCALE) {
            resetTo(DEFAULT_SCALE, Offset.Zero)
        } else {
            val center = Offset(layoutSize.width / 2f, layoutSize.height / 2f)
            val target = (center - offset) * (DOUBLE_TAPED_MAX_SCALE - DEFAULT_SCALE)
            resetTo(DOUBLE_TAPED_MAX_SCALE, target)
        }
    }

    private suspend fun resetTo(targetScale: Float, targetOffset: Offset) = coroutineScope {
        val bounds = boundsFor(targetScale)
        _offsetX.updateBounds(bounds.left, bounds.right)
        _offsetY.updateBounds(bounds.top, bounds.bottom)
        launch { _scale.animateTo(targetScale) }
        launch { _offsetX.animateTo(targetOffset.x.coerceIn(bounds.left, bounds.right)) }
        launch { _offsetY.animateTo(targetOffset.y.coerceIn(bounds.top, bounds.bottom)) }
    }
}
