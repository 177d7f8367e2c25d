/*
 * Draws a centered 100 dp rounded badge that shows the 1-based current page over the total page
 * count, and fades the whole row through an Animatable alpha. The visibility flag and the alpha
 * are both remembered per index, so a page change resets them to visible and fully opaque. The
 * LaunchedEffect, keyed on the same index, then hands them to VisibilityAnimationEffect, which
 * runs its work in the class's coroutine scope.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.theme.CWTheme
import kotlinx.coroutines.CoroutineScope

class PageCounterContent(
    private val index: Int,
    private val modifier: Modifier,
    private val scope: CoroutineScope,
    private val pageCount: Int
) {
    /**
     * The parameter named scope shadows the CoroutineScope field, which is why the effect below
     * reaches the field through this@PageCounterContent.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val visibility =
            remember(index) { mutableStateOf(true) }
        // visibility was just remembered as true, so a fresh alpha starts at 1f; the 0f branch is
        // taken only if the flag is false when this is recomputed.
        val alpha = remember(index) { Animatable(if (visibility.value) 1.0f else 0.0f) }
        // Re-runs on every index change, which restarts the visibility animation for the new page.
        LaunchedEffect(key1 = index) {
            VisibilityAnimationEffect(
                this@PageCounterContent.scope,
                alpha,
                visibility
            )
        }

        Row(
            modifier = modifier
                .fillMaxSize()
                .alpha(alpha.value),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(100.dp)
                    .background(CWTheme.colorScheme.viewerSliderBg, CWTheme.shapes.medium)
            ) {
                // index is zero-based, so index 0 shows as "1"; the text sits 24 dp in from the
                // top-left corner.
                Text(
                    text = "${index + 1}",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .offset(
                            CWTheme.dim.space24dp,
                            CWTheme.dim.space24dp
                        ),
                    style = CWTheme.typography.enHeadlineXS.copy(color = CWTheme.colorScheme.accentYellow)
                )
                // Diagonal separator between the current page and the page count
                Divider(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .width(75.dp)
                        .rotate(315f),
                    thickness = 1.dp,
                    color = CWTheme.colorScheme.borderTag
                )
                // The negative offsets pull the total 24 dp inward from the bottom-right corner,
                // which mirrors the placement of the current page.
                Text(
                    text = "$pageCount",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .offset(
                            -CWTheme.dim.space24dp,
                            -CWTheme.dim.space24dp
                        ),
                    style = CWTheme.typography.enNoteM.copy(color = CWTheme.colorScheme.textEnabled)
                )
            }
        }
    }
}
