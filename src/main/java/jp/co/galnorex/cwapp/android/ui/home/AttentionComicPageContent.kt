/*
 * Renders one page of a paged list of attention items as a card, with a square preview image in a
 * thick frame above a white text panel. The pager calls the invoke extension once per page index.
 * It resolves the item through getInnerLoopItem and builds the card. Tapping anywhere on the card
 * passes that same item to the callback.
 */
package jp.co.galnorex.cwapp.android.ui.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.components.image.PlaceHolderAsyncImage
import jp.co.galnorex.cwapp.android.ext.getInnerLoopItem
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.AttentionModel

import kotlinx.collections.immutable.ImmutableList

/**
 * Holds an immutable list, and one onClick lambda that serves every page.
 */
class AttentionComicPageContent(
    private val items: ImmutableList<AttentionModel>,
    private val onClick: (AttentionModel) -> Unit,
) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // The item shown on this page, and the one handed to onClick, is whatever getInnerLoopItem
        // returns for this index rather than plain indexing.
        val item = items.getInnerLoopItem(page)
        // The whole card is one click target. Children are drawn in order, so with -3dp spacing
        // the text panel's top 3dp, the width of its own border, is drawn over the bottom of the
        // image frame.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .clickable { onClick(item) },
            // Negative spacing lets the image frame and the text panel overlap.
            verticalArrangement = Arrangement.spacedBy(-3.dp),
        ) {
            // Order matters here. Clip rounds only the top corners, and the 12dp border is drawn
            // inside that shape. The 12dp padding then insets the image by exactly the border
            // width, so the frame never covers it.
            Box(
                modifier =
                    Modifier
                        .clip(
                            RoundedCornerShape(
                                topStart = 8.dp,
                                topEnd = 8.dp,
                            ),
                        ).border(BorderStroke(12.dp, CWTheme.colorScheme.borderField))
                        .padding(12.dp),
            ) {
                // aspectRatio(1f) makes the image a square at the frame's inner width; the content
                // description is the same fixed label on every page.
                PlaceHolderAsyncImage(
                    imageUrl = item.previewUrl,
                    contentDescription = "原稿",
                    modifier = Modifier.aspectRatio(1f),
                    backgroundColor = CWTheme.colorScheme.black,
                )
            }
            // The panel is a fixed 100dp high. Border comes before background in the chain, so the
            // white fill is drawn beneath the 3dp outline. Both use the same bottom-rounded shape,
            // leaving a square top to join the frame.
            Column(
                modifier =
                    Modifier
                        .height(100.dp)
                        .fillMaxWidth()
                        .border(
                            BorderStroke(
                                width = 3.dp,
                                color = CWTheme.colorScheme.borderField,
                            ),
                            shape =
                                RoundedCornerShape(
                                    bottomEnd = 8.dp,
                                    bottomStart = 8.dp,
                                ),
                        ).background(
                            color = CWTheme.colorScheme.white,
                            shape =
                                RoundedCornerShape(
                                    bottomEnd = 8.dp,
                                    bottomStart = 8.dp,
                                ),
                        ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Both Text children are placed by alignment inside this Box, not in sequence: the
                // lead text sits at the top and the title at the bottom.
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .padding(
                                horizontal = CWTheme.dim.space12dp,
                                vertical = CWTheme.dim.space16dp,
                            ),
                ) {
                    // When leadText is null, only the title is drawn, still at the bottom. A long
                    // lead is cut at two lines with an ellipsis.
                    item.leadText?.let { leadText ->
                        Text(
                            modifier = Modifier.align(Alignment.TopStart),
                            text = leadText,
                            style =
                                CWTheme.typography.headlineXS.copy(
                                    color = CWTheme.colorScheme.textBody,
                                ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                    }

                    // The title is always drawn and is kept to one line with an ellipsis.
                    Text(
                        modifier = Modifier.align(Alignment.BottomStart),
                        text = item.title,
                        style =
                            CWTheme.typography.bodyS.copy(
                                color = CWTheme.colorScheme.textDescription,
                            ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
