/*
 * Draws the check drawable with the accessibility description フォロー中; Color.Unspecified applies no
 * tint, so the drawable keeps its own colours.
 */
package composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import jp.co.galnorex.cwapp.android.R

/**
 * フォロー中を示すチェックアイコンを表示します。
 */
internal object UnFollowIconLambda {
  @Composable
  operator fun invoke() = Icon(
    painter = painterResource(id = R.drawable.check),
    contentDescription = "フォロー中",
    tint = Color.Unspecified,
  )
}
