/*
 * Maps an IntSize to one with the same width and its height passed through transform; for example,
 * (100, 40) with a halving transform gives (100, 20).
 */
package androidx.compose.animation

import androidx.compose.ui.unit.IntSize

class p1_2(
    private val transform: (Int) -> Int,
) : (IntSize) -> IntSize {
    override fun invoke(size: IntSize): IntSize {
        val width = size.width
        val height = size.height
        return IntSize(width, transform(height))
    }
}
