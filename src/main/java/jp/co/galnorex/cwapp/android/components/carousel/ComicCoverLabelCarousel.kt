/*
 * Shows a horizontally scrolling row with one ComicCoverLabel per ComicGridModel, and hands clicks
 * on a cover back to the caller along with that cover's model. A single LazyListState drives both
 * the row and a derived scrolling flag, so the caller can be told whenever the user starts or
 * stops scrolling.
 */
package jp.co.galnorex.cwapp.android.components.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.comicHeadLinePreview
import jp.co.galnorex.cwapp.android.components.thumbnail.ComicCoverLabel
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comic.ComicGridModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
fun ComicCoverLabelCarousel(
    list: ImmutableList<ComicGridModel>,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(
        horizontal = CWTheme.dim.space16dp,
    ),
    onItemClicked: (ComicGridModel) -> Unit,
    onStateChanged: ((Boolean) -> Unit)? = {},
) {
    // The same state object is given to LazyRow below, which is how isScrolling reflects drags on
    // this row.
    val listState = rememberLazyListState()
    // derivedStateOf changes only when isScrollInProgress flips, so the effect restarts at scroll
    // start and stop, not on every frame.
    val isScrolling by remember { derivedStateOf { listState.isScrollInProgress } }
    // Reports each change of the derived list state to the caller
    LaunchedEffect(isScrolling) {
        // Runs once with false on first composition; passing null skips reporting.
        onStateChanged?.invoke(isScrolling)
    }
    // The caller's modifier comes first and fillMaxWidth is appended to it; by default the first
    // and last covers sit 16dp from the edges.
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = values,
        horizontalArrangement = Arrangement.spacedBy(CWTheme.dim.space12dp),
    ) {
        items(list) { comic ->
            ComicCoverLabel(
                comic = comic,
                onItemClicked = { onItemClicked(comic) },
            )
        }
    }
}

/**
 * Mock data, with default padding and the no-op scroll callback.
 */
@MultiDevicePreviews
@Composable
fun ThumbnailCarouselPreview() {
    ComicCoverLabelCarousel(
        list = comicHeadLinePreview().toImmutableList(),
        onItemClicked = {},
    )
}
