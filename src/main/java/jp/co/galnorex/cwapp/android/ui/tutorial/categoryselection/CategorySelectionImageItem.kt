/*
 * Draws a square, tappable tile for one comic category: the category image with a rounded border,
 * a tinted overlay, a check icon and the category name on top. Selection state is hoisted. The
 * tile only reads isSelected and reports taps through isSelectedChanged, so the caller owns the
 * state and must pass the new value back before the tile redraws.
 */
package jp.co.galnorex.cwapp.android.ui.tutorial.categoryselection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.ComicCategoryModel

/**
 * A tap passes the inverse of the current isSelected, for example false becomes true, so the
 * caller can store it directly.
 */
@Composable
fun CategorySelectionImageItem(
    category: ComicCategoryModel,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    isSelectedChanged: (Boolean) -> Unit,
) {
    // aspectRatio(1f) keeps the tile square, and the border uses the same medium shape as the
    // image clip and the overlay background so the corners line up.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .border(1.dp, CWTheme.colorScheme.border, CWTheme.shapes.medium),
    ) {
        Image(
            painter = painterResource(category.drawableRes()),
            contentDescription = stringResource(category.nameRes()),
            modifier = modifier
                .clip(CWTheme.shapes.medium)
                .aspectRatio(1f),
        )
        // The check icon, overlay tint and text style below all switch on the same isSelected
        // flag.
        val checkIcon = if (isSelected) {
            R.drawable.category_selected
        } else {
            R.drawable.category_unselected
        }
        val backgroundColor = if (isSelected) {
            CWTheme.colorScheme.categorySelected
        } else {
            CWTheme.colorScheme.categoryUnselected
        }
        // Text is white in both states; only the unselected style adds a drop shadow with a blur
        // radius of 4f.
        val style = if (isSelected) {
            CWTheme.typography.buttonM.copy(color = CWTheme.colorScheme.white)
        } else {
            CWTheme.typography.buttonM.copy(
                color = CWTheme.colorScheme.white,
                shadow = Shadow(color = CWTheme.colorScheme.textDropShadow, blurRadius = 4f),
            )
        }
        // Overlay drawn on top of the category image
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(color = backgroundColor, shape = CWTheme.shapes.medium)
                .clickable(
                    onClick = {
                        isSelectedChanged.invoke(!isSelected)
                    },
                ),
        ) {
            // The check icon is pinned to the top-left corner and moved inward by space4dp on both
            // axes.
            Image(
                painter = painterResource(checkIcon),
                contentDescription = "チェック",
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(CWTheme.dim.space4dp, CWTheme.dim.space4dp),
            )
            // The label reuses the same string resource as the image's content description.
            Text(
                text = stringResource(category.nameRes()),
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = style,
            )
        }
    }
}

/**
 * Renders an unselected FANTASY tile with a no-op callback.
 */
@Composable
@Preview
fun CategorySelectionImageItemPreview() {
    CategorySelectionImageItem(
        category = ComicCategoryModel.FANTASY,
        isSelected = false,
        isSelectedChanged = {},
    )
}
