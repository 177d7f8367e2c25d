/*
 * Draws a fixed label_up vector icon for use inside a row. A spacing value from the theme is
 * placed after it.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

internal object SeeMoreHeadlineIconLambda {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The RowScope is taken as receiver so this matches row-content call sites.
        scope.apply {
            // Color.Unspecified keeps the drawable's own colors instead of tinting it. The content
            // description is fixed text, the same on every call.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.label_up),
                contentDescription = "ラベル",
                tint = Color.Unspecified,
                modifier = Modifier.padding(end = CWTheme.dim.space4dp)
            )
        }
    }
}
