/*
 * Loads and shows one manga page through the supplied Coil loader, with the loading placeholder
 * while it fetches and the error content, with retry, when the load fails.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale

import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest

import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun SinglePage(
    context: Context,
    pageUrl: String,
    retryHash: Int,
    imageLoader: ImageLoader,
    modifier: Modifier,
    onRetryClicked: () -> Unit,
    onImageLoadError: () -> Unit,
    scale: ContentScale = ContentScale.FillBounds
) {
    val request = ImageRequest.Builder(context)
        .data(pageUrl)
        .crossfade(true)
        .setParameter("retry_hash", retryHash)
        .setParameter(MangaDecoderFactory.COIL_PARAMETER_SOURCE_URL, pageUrl)
        .build()
    // The default FillBounds scale stretches the image to the modifier's bounds whatever its
    // aspect ratio.
    SubcomposeAsyncImage(
        model = request,
        contentDescription = "",
        imageLoader = imageLoader,
        modifier = modifier.background(CWTheme.colorScheme.backgroundPrimary),
        loading = {
            LoadingPageContent(modifier)
        },
        error = {
            ErrorPageContent(onImageLoadError, modifier, onRetry = onRetryClicked)
        },
        contentScale = scale,
        filterQuality = FilterQuality.Low
    )
}
