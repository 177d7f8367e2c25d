/*
 * Wraps an Rgb color space's transfer functions as a Double function, with the suppression letting
 * the file call those members. Mode 0 clamps the input to min..max before eotfOrig; any other mode
 * clamps oetfOrig's output.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package colorspace.transfer

import androidx.compose.ui.graphics.colorspace.Rgb

import kotlin.ranges.coerceIn

class RgbTransferLambda(private val rgb: Rgb, private val mode: Int): (Double) -> Double {
    override fun invoke(value: Double) = when (mode) {
        0    -> rgb.eotfOrig(value.coerceIn(rgb.min, rgb.max))
        else -> rgb.oetfOrig(value).coerceIn(rgb.min, rgb.max)
    }
}
