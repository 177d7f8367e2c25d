/*
 * Loads an image from a URL with Coil, with a crossfade into the loaded image. A local drawable is
 * shown while loading, when the load fails and when the URL is null. The caller's modifier gets a
 * background color appended, which fills any space left by ContentScale.Fit. The preview functions
 * show the placeholder drawables in the aspect ratios they are drawn for.
 */
package jp.co.galnorex.cwapp.android.components.image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
@Preview
fun ImagePreview16x9() {
    PlaceHolderAsyncImage(
        "https://example.com/image.jpg",
        "image",
        Modifier.aspectRatio(16f / 9f),
        placeholderRes = R.drawable.placeholder16x9
    )
}

@Composable
@Preview
fun ImagePreview9x4() {
    PlaceHolderAsyncImage(
        "https://example.com/image.jpg",
        "image",
        Modifier.aspectRatio(9f / 4f),
        placeholderRes = R.drawable.placeholder9x4
    )
}

@Composable
@Preview
fun ImagePreview3x1() {
    PlaceHolderAsyncImage(
        "https://example.com/image.jpg",
        "image",
        Modifier.aspectRatio(3f),
        placeholderRes = R.drawable.placeholder3x1
    )
}

@Composable
@Preview
fun ImagePreview1x1() {
    // Leaves placeholderRes at its placeholder1x1 default, which matches the 1:1 ratio.
    PlaceHolderAsyncImage("https://example.com/image.jpg", "image", Modifier.aspectRatio(1f))
}

/**
 * プレースホルダー付きの画像を表示するコンポーネント
 * 画像のURLがnullの場合は、プレースホルダー画像を表示する
 *
 * @param imageUrl 画像のURL
 * @param contentDescription 画像の説明
 * @param modifier 修飾子
 * @param contentScale 画像のスケール
 * @param backgroundColor 背景色
 * @param placeholderRes プレースホルダー画像のリソースID
 */
@Composable
fun PlaceHolderAsyncImage(
    imageUrl: String?,
    contentDescription: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    backgroundColor: Color = CWTheme.colorScheme.white,
    @DrawableRes placeholderRes: Int = R.drawable.placeholder1x1
) {
    var state by remember { mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty) }
    // The background is appended after the caller's modifiers, so it is drawn inside any clip or
    // size they set. With Fit, a square image in a 16:9 box leaves side bands in this color.
    val modifierWithBackground = modifier.background(backgroundColor)

    // Coil shows placeholder during loading, error after a failed request and fallback when the
    // data is null. All three use placeholderRes, so every state other than success looks the
    // same.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .crossfade(true)
            .build(),
        contentDescription = contentDescription,
        modifier = modifierWithBackground,
        placeholder = painterResource(placeholderRes),
        error = painterResource(placeholderRes),
        fallback = painterResource(placeholderRes),
        onLoading = { state = it },
        onSuccess = { state = it },
        onError = { state = it },
        contentScale = contentScale,
    )
}
