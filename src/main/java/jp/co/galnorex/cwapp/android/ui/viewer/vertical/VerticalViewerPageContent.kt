/*
 * Lays out a single page row of the vertical list, giving it a fixed height computed from
 * configuration and model data, not from the loaded image. The row reads the shared page index and
 * also passes a callback that advances it.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.viewer.SinglePage
import jp.co.galnorex.cwapp.model.PageModel

/**
 * One LazyColumn page item: a top spacer before the first item, then the page image sized to
 * the page aspect ratio (screen width × aspectRatio).
 */
@Composable
fun VerticalViewerPageContent(
    index: Int,
    pageModel: PageModel,
    context: Context,
    imageLoader: ImageLoader,
    onTap: () -> Unit,
    pageIndexState: MutableIntState,
) {
    Column(verticalArrangement = Arrangement.Top) {
        // Only the first row gets the extra top space.
        if (index == 0) {
            Spacer(modifier = Modifier.height(CWTheme.dim.space56dp))
        }
        // The height comes from the configured screen width, not the list's measured width: 360dp
        // with aspectRatio 1.5 gives 540dp.
        val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
        val aspectRatio = pageModel.aspectRatio()
        // The increment lambda is remembered without keys, so the same instance is kept for this
        // row.
        SinglePage(
            context,
            pageModel.source,
            pageIndexState.intValue,
            imageLoader,
            Modifier
                .fillMaxWidth()
                .height(height = (aspectRatio * screenWidthDp).dp),
            remember { { pageIndexState.intValue += 1 } },
            onTap,
        )
    }
}
