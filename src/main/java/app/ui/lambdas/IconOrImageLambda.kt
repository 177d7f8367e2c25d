/*
 * Wraps one of two composables behind a single invoke call. Which one is drawn is fixed by the
 * constructor used: the ImageVector overload draws IconAndCountView and the String overload draws
 * PlaceHolderAsyncImage.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import jp.co.galnorex.cwapp.android.components.IconAndCountView
import jp.co.galnorex.cwapp.android.components.image.PlaceHolderAsyncImage

/**
 * Only the two secondary constructors can set mode, to 0 or 1. Each constructor stores its values
 * in the slot the matching branch expects: icon holds an ImageVector or a URL String, and
 * scaleOrIconTint holds the nullable count or the ContentScale.
 */
internal class IconOrImageLambda private constructor(
    private val mode: Int, 
    private val modifier: Modifier,
    private val text: String,
    private val icon: Any,
    private val scaleOrIconTint: Any?,
    private val sizeOrCount: Int,
    private val color: Color
) {
    // Mode 0 constructor: IconAndCountView
    internal constructor(
        modifier: Modifier,
        icon: ImageVector,
        count: Int?,
        sizeOrCount: Int,
        color: Color,
        text: String
    ) : this(0, modifier, text, icon, count, sizeOrCount, color)

    // Mode 1 constructor: PlaceHolderAsyncImage
    internal constructor(
        text: String,
        icon: String,
        modifier: Modifier,
        scale: ContentScale,
        color: Color,
        sizeOrCount: Int
    ) : this(1, modifier, text, icon, scale, sizeOrCount, color)

    @Composable
    operator fun invoke() {
        // Only 0 selects the icon branch; 1, or any other value, falls to the image branch.
        when (mode) {
            0 -> {
                // These casts succeed only because the mode 0 constructor stored an ImageVector in
                // icon and an Int? in scaleOrIconTint. A null count passes through as null.
                IconAndCountView(
                    modifier = modifier,
                    icon = icon as ImageVector,
                    count = scaleOrIconTint as Int?,
                    sizeOrCount,
                    color = color,
                    text = text
                )
            }
            else -> {
                // The URL comes from icon and the scale from scaleOrIconTint, both set by the mode
                // 1 constructor. The color is used as the placeholder.
                PlaceHolderAsyncImage(
                    text = text,
                    url = icon as String,
                    modifier = modifier,
                    scale = scaleOrIconTint as ContentScale,
                    placeholder = color,
                    sizeOrCount
                )
            }
        }
    }
}
