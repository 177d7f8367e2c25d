package jp.co.galnorex.cwapp.android.components.pagedlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * Footer spinner shown under a paged list while its next page loads; same row height as
 * [PagedErrorView]. isMinimized draws a smaller spinner.
 */
@Composable
fun PagedLoadingView(
    modifier: Modifier = Modifier,
    isMinimized: Boolean,
) {
    Box(
        modifier = modifier
            .padding(vertical = CWTheme.dim.space12dp)
            .height(CWTheme.dim.space40dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(if (isMinimized) 24.dp else 36.dp),
            color = CWTheme.colorScheme.borderField,
            strokeWidth = 4.dp,
            trackColor = CWTheme.colorScheme.white,
        )
    }
}
