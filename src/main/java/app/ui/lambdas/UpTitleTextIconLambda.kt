/*
 * Draws the fixed label_up icon at 17dp height with theme end spacing. The string it is given does
 * not change the output.
 */
package app.ui.lambdas

import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

internal object UpTitleTextIconLambda {
    @Composable
    operator fun invoke(it: String) {
        // The height is set before the padding, so the 17dp limits the icon's height while the end
        // padding adds space after it. The untinted drawable keeps its own colors.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.label_up),
            contentDescription = "ラベル",
            tint = Color.Unspecified,
            modifier = Modifier.height(17.dp)
                .padding(end = CWTheme.dim.space4dp)
        )
    }
}
