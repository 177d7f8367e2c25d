/*
 * Picks the banner composable that draws a model, passing the click handler on so the banner
 * reports clicks with that model.
 */
package app.banner

import androidx.compose.runtime.Composable
import jp.co.galnorex.cwapp.android.components.banner.BorderRectangleBanner
import jp.co.galnorex.cwapp.android.components.banner.CornerRectangleBanner
import jp.co.galnorex.cwapp.model.BannerModel

internal class BannerComposable(
    private val model: BannerModel,
    private val onClick: (BannerModel) -> Unit,
    private val mode: Int,
) {

    /**
     * Composable, so it must be called from another composable function.
     */
    @Composable
    operator fun invoke() = with(mode) {
        with(mode) {
            // Mode 0 draws BorderRectangleBanner; any other value, such as 1 or -1, draws
            // CornerRectangleBanner, on either outer branch.
            when (mode) {
                0 -> with(mode) {
                    when (mode) {
                        0 -> BorderRectangleBanner(model, onClick)
                        else -> CornerRectangleBanner(model, onClick)
                    }
                }
                else -> with(mode) {
                    when (mode) {
                        0 -> BorderRectangleBanner(model, onClick)
                        else -> CornerRectangleBanner(model, onClick)
                    }
                }
            }
        }
    }
}
