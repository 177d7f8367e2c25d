/*
 * Draws the new-arrival comics section of the home screen as a titled headline followed by a
 * two-row thumbnail carousel. The caller supplies the comic list and two callbacks. The list feeds
 * both the headline's count and the carousel's items. Taps on a thumbnail or on the headline are
 * passed straight back to the caller.
 */
package jp.co.galnorex.cwapp.android.ui.home.newarrivalcomics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.SeeMoreHeadline
import jp.co.galnorex.cwapp.android.components.carousel.TwoRowThumbnailCarousel
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.comicHeadLinePreview
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The threshold handed to the headline as its visibleCount, next to the real list size.
 */
private const val SEE_MORE_VISIBLE_COUNT = 20

/**
 * Stateless: everything shown comes from newArrivalComics, and all interaction goes out through
 * the two callbacks.
 */
@Composable
fun NewArrivalComicsCarousel(
    modifier: Modifier = Modifier,
    newArrivalComics: ImmutableList<ComicGridModel>,
    onItemClicked: (ComicGridModel) -> Unit,
    onSeeMoreClicked: () -> Unit
) {
    // The modifier chain fills the width, paints the primary background behind the whole section
    // and then pads it 20dp above and below.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(CWTheme.colorScheme.backgroundPrimary)
            .padding(vertical = CWTheme.dim.space20dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Gets the full list size, not a trimmed one: for example, 25 comics give count 25 against
        // visibleCount 20.
        SeeMoreHeadline(
            modifier = Modifier
                .padding(
                    start = CWTheme.dim.space16dp,
                    end = CWTheme.dim.space12dp
                ),
            title = stringResource(R.string.home_new_arrival_comics_group_name),
            count = newArrivalComics.count(),
            visibleCount = SEE_MORE_VISIBLE_COUNT,
            onSeeMoreClicked = onSeeMoreClicked
        ) {
            // A null contentDescription marks the arrow as decorative, so accessibility services
            // skip it.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null
            )
        }
        // Gets the same list whose size the headline reports; the top padding separates it from
        // the headline.
        TwoRowThumbnailCarousel(
            list = newArrivalComics,
            modifier = Modifier.padding(top = CWTheme.dim.space12dp),
            onItemClicked = { onItemClicked(it) }
        )
    }
}

/**
 * Renders the section with mock comics and no-op callbacks on every device configured in the
 * multi-device preview annotation.
 */
@Composable
@MultiDevicePreviews
fun NewArrivalComicsCarouselPreview() {
    NewArrivalComicsCarousel(
        newArrivalComics = comicHeadLinePreview().toImmutableList(),
        onItemClicked = {},
        onSeeMoreClicked = {}
    )
}
