/*
 * Shows a genre ranking of comics as an error screen, an empty or loading screen, or a numbered
 * list, chosen from the status and whether any comics are loaded. BasicGenreRankingComics picks
 * the branch and hands the empty case to RankingComicsEmpty, passing down the scroll state it
 * remembers. RankingComicsEmpty then shows either a progress indicator or a centered message.
 */
package jp.co.galnorex.cwapp.android.components.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.components.list.item.ComicOverviewListItem
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.redux.ext.isLoading
import jp.co.galnorex.cwapp.redux.ext.isNotError

import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun BasicGenreRankingComics(
    modifier: Modifier = Modifier,
    onError: () -> Unit,
    isReloading: Boolean,
    comics: ImmutableList<ComicOverviewModel>,
    status: Status,
    onComicClicked: (ComicOverviewModel) -> Unit,
) {
    // Remembered before the branch, so the same scroll state is kept whichever case renders and
    // survives switching between them.
    val scrollState = rememberScrollState()
    when {
        // Failure is tested first, so the error screen replaces the list even when comics from an
        // earlier load are still present.
        status is Status.Failure -> {
            NetworkError(
                onRetryClicked = { onError() },
            )
        }

        // Empty comics with a non-error status covers both the first load and a finished load that
        // returned nothing; RankingComicsEmpty tells these apart.
        comics.isEmpty() && status.isNotError() -> {
            RankingComicsEmpty(
                status = status,
                scrollState = scrollState,
                isReloading = isReloading,
            )
        }

        else -> {
            Box(
                modifier = modifier.background(
                    color = CWTheme.colorScheme.backgroundPrimary
                )
            ) {
                LazyColumn {
                    // The index gives the rank shown on each row, so the list order must already
                    // be the ranking order.
                    itemsIndexed(comics) { index, comic ->
                        ComicOverviewListItem(
                            comicOverView = comic,
                            onComicClicked = { onComicClicked(comic) },
                            // Ranking positions are 1-based
                            rank = index + 1,
                        )
                        // Dividers go only between rows: with 3 comics, they follow indexes 0 and
                        // 1, and none follows the last row.
                        if (index != comics.lastIndex) {
                            HorizontalDivider(
                                thickness = 1.dp,
                                color = CWTheme.colorScheme.borderDivider,
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
internal fun RankingComicsEmpty(
    status: Status,
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    isReloading: Boolean,
) {
    // The spinner shows only on a first load; during a reload with no comics, the empty message
    // stays instead.
    if (status.isLoading() && !isReloading) {
        ProgressView()
    } else {
        // Filling the space with Arrangement.Center centers the message, and verticalScroll keeps
        // this column scrollable with the shared state.
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.ranking_comics_empty),
                style = CWTheme.typography.bodyM.copy(color = CWTheme.colorScheme.textEnabled),
            )
        }
    }
}
