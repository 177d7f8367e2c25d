/*
 * Draws an optional full-width show-all button for a label. It appears only when the detail model
 * has loaded and labelState.showAllComicsButton is true. A tap runs ComicLabelAllComicsClick built
 * with the model read in this composition, so navigation uses the label id and name current when
 * the button was last drawn.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import android.content.Context

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.button.ShadowedFullWidthButton
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.comiclabel.ComicLabelState
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel

internal class ComicLabelShowAllButtonItem(
    private val modelState: State<ComicLabelDetailModel?>,
    private val labelState: ComicLabelState,
    private val navigator: MainNavigator,
    private val context: Context,
) {
    @Composable
    internal fun LazyItemScope.renderItem() {
        // Until the detail model loads, nothing renders; reading modelState.value recomposes the
        // item once the model arrives.
        val model = modelState.value ?: return
        if (labelState.showAllComicsButton) {
            // The theme's space32dp goes above and below the button, and space16dp goes on both
            // sides.
            val space32dp = CWTheme.dim.space32dp
            ShadowedFullWidthButton(
                modifier = Modifier.padding(
                    horizontal = CWTheme.dim.space16dp,
                    vertical = space32dp,
                ),
                onClick = ComicLabelAllComicsClick(
                    navigator = navigator,
                    context = context,
                    model = model,
                ),
            ) {
                Text(text = stringResource(R.string.comic_label_show_all_button))
            }
        }
    }
}
