/*
 * Shows a book's cover laid over a Cube inside a horizontally padded Box, with the cover as wide
 * as the cube. The float state is shared: the cube's size callback writes its width in pixels, and
 * the image reads it on the next recomposition, converting it to dp. Until the cube first reports,
 * the stored width stays 0f.
 */
package jp.co.galnorex.cwapp.android.components.book

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.image.PlaceHolderAsyncImage
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.bookModelMock
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.book.BookModel

/**
 * The card for a single book; the padding comes on top of any caller modifier.
 */
@Composable
fun LatestBook(
    book: BookModel,
    modifier: Modifier = Modifier
) {
    // Width reported by the cube, in pixels; used to size the cover image.
    val width = remember { mutableFloatStateOf(0f) }
    Box(modifier = modifier.padding(horizontal = CWTheme.dim.space32dp)) {
        // The lambda is remembered so the cube gets the same callback instance across
        // recompositions.
        Cube(
            onDrawRectSizeChanged = remember { { cubeWidth: Float -> width.floatValue = cubeWidth } }
        )
        // A 0.71428573 ratio is width over height (about 5/7), so a 140dp width gives about 196dp
        // of height, cropped to fit and shifted 18dp down.
        PlaceHolderAsyncImage(
            imageUrl = book.coverUrl,
            contentDescription = "サムネイル",
            modifier = Modifier
                .width(with(LocalDensity.current) { width.floatValue.toDp() })
                .aspectRatio(0.71428573f)
                .offset(x = 0.dp, y = 18.dp),
            contentScale = ContentScale.Crop,
            placeholderRes = R.drawable.placeholder5x7
        )
    }
}

@MultiDevicePreviews
@Composable
fun LatestBookPreview() {
    // Previews the card with mock book data on several device configurations.
    LatestBook(bookModelMock())
}
