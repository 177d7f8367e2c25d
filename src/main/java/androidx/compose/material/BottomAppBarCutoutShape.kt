/*
 * Produces the outline of a bottom app bar with a hole cut around the floating action button.
 * createOutline fills a rectangle the size of the bar and builds the hole from cutoutShape at the
 * button's size plus BottomAppBarCutoutOffset on every side, raised so its middle sits on the
 * bar's top edge. For CircleShape it adds a shoulder shape joining the hole to that edge, then
 * subtracts the hole from the rectangle. equals and hashCode use only the two constructor
 * properties.
 */
package androidx.compose.material

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.sqrt

class BottomAppBarCutoutShape(
    val cutoutShape: Shape,
    val fabPlacement: FabPlacement
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Obtain the full bottom app bar area as a path
        val babPath = Path()
        babPath.addRect(Rect(0.0f, 0.0f, size.width, size.height))

        val cutoutWidth: Float
        val babPathWithFabCutout = Path()
        with(density) {
            // The same pixel value pads all four sides: a 56x56 button with 8px gives a 72x72
            // cutout starting 8px left of the button.
            cutoutWidth = BottomAppBarCutoutOffset.toPx()
            val cutoutPadding = cutoutWidth
            val cutoutSize = Size(
                fabPlacement.width + cutoutPadding * 2,
                fabPlacement.height + cutoutPadding * 2
            )
            val left = fabPlacement.left - cutoutWidth
            val right = left + cutoutSize.width
            val halfCutoutHeight = cutoutSize.height / 2
            babPathWithFabCutout.addOutline(
                cutoutShape.createOutline(
                    cutoutSize,
                    layoutDirection,
                    this
                )
            )
            // Moving up by half the height centres the cutout on y = 0: a 72px cutout spans -36 to
            // 36, so only its lower half enters the bar.
            babPathWithFabCutout.translate(Offset(left, -halfCutoutHeight))
            // A circular cutout gets rounded edges where it meets the top of the bar
            if (cutoutShape == CircleShape) {
                val roundedEdgeRadius = BottomAppBarRoundedEdgeRadius.toPx()
                // The subtracted term is zero, so y is -halfCutoutHeight and radian is 0: for h =
                // 36, y = -36 and both edge centres sit on the cutout's left and right bounds.
                val y = -sqrt(halfCutoutHeight * halfCutoutHeight - 0f)
                val radian = halfCutoutHeight + y
                val leftRoundedEdgeCenter = left + radian
                val rightRoundedEdgeCenter = right - radian
                val interceptPoint =
                    calculateRoundedEdgeIntercept(y - 1.0f, 0f, halfCutoutHeight)
                val k = interceptPoint.first
                val b = interceptPoint.second
                // x is measured from left + halfCutoutHeight, the cutout's centre when it is as
                // wide as tall, and mirrored on the right.
                val interceptLeftX = left + (k + halfCutoutHeight)
                val interceptRightX = right - (k + halfCutoutHeight)
                val interceptY = b - 0f

                // The shoulder starts on the top edge roundedEdgeRadius outside the cutout, curves
                // to one intercept, runs across, curves back out the other side and closes; as
                // part of the cutout path it is removed too.
                babPathWithFabCutout.moveTo(leftRoundedEdgeCenter - roundedEdgeRadius, 0f)
                babPathWithFabCutout.quadraticBezierTo(
                    leftRoundedEdgeCenter - 1.0f,
                    0f,
                    interceptLeftX,
                    interceptY
                )
                babPathWithFabCutout.lineTo(interceptRightX, interceptY)
                babPathWithFabCutout.quadraticBezierTo(
                    rightRoundedEdgeCenter + 1.0f,
                    0f,
                    rightRoundedEdgeCenter + roundedEdgeRadius,
                    0f
                )
                babPathWithFabCutout.close()
            }
        }
        // The rectangle minus the cutout is written into the cutout path; cutout area above y = 0
        // lies outside the rectangle and removes nothing.
        babPathWithFabCutout.op(babPath, babPathWithFabCutout, PathOperation.Difference)
        return Outline.Generic(babPathWithFabCutout)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomAppBarCutoutShape) return false

        if (cutoutShape != other.cutoutShape) return false
        if (fabPlacement != other.fabPlacement) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cutoutShape.hashCode()
        result = 31 * result + fabPlacement.hashCode()
        return result
    }

    override fun toString(): String {
        return "BottomAppBarCutoutShape(cutoutShape=$cutoutShape, fabPlacement=$fabPlacement)"
    }
}
