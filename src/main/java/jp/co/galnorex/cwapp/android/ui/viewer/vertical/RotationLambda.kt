package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

/**
 * Small shared lambdas selected by [variant]: variant 1 rotates a graphics layer by 270 degrees
 * around its top-left corner, every other variant returns the given number as an Int.
 */
internal class RotationLambda(private val variant: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (variant) {
            // Variants 0, 2, 3 and every other value cast to Number and truncate to Int, so a
            // non-Number value throws ClassCastException.
            0 -> return (value as Number).toInt()
            1 -> {
                val scope = value as GraphicsLayerScope
                scope.rotationZ = 270f
                // Pivoting at (0, 0) instead of the default center keeps the top-left corner fixed
                // during the 270° turn.
                scope.transformOrigin = TransformOrigin(0f, 0f)
                return Unit
            }
            2 -> return (value as Number).toInt()
            else -> return (value as Number).toInt()
        }
    }

    companion object {
        /** Int → Int. */
        val UNWRAP_INT = RotationLambda(0)

        /** Graphics layer block rotating the content by 270° around its top-left corner. */
        val ROTATE_270_LAYER = RotationLambda(1)

        /** Int → Int. */
        val BOXED_INT_A = RotationLambda(2)

        /** Int → Int. */
        val BOXED_INT_B = RotationLambda(3)
    }
}
