/*
 * Renders the search screen's genre and tag section: a headline carrying the list size and a
 * see-more action, then a wrapping block of bordered tags, one per model in list order. Both
 * callbacks are passed straight through to the child components, and the composable holds no state
 * of its own.
 */
package jp.co.galnorex.cwapp.android.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.SeeMoreHeadline
import jp.co.galnorex.cwapp.android.components.tag.GenreTag
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.genreOrTagListPreview
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.GenreOrTagModel
import okhttp3.internal.toImmutableList

/**
 *
 * ジャンルリスト
 *
 */
@MultiDevicePreviews
@Composable
fun SearchGenreListPreview() {
    // The preview feeds mock genres with no-op callbacks, so clicks do nothing there.
    SearchGenreList(
        genres = genreOrTagListPreview().toImmutableList(),
        onMoreClicked = { },
        onGenreClicked = { },
    )
}

/**
 * FlowRow is part of Compose's experimental layout API, which is why the opt-in is needed.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SearchGenreList(
    modifier: Modifier = Modifier,
    genres: List<GenreOrTagModel>,
    onMoreClicked: () -> Unit,
    onGenreClicked: (GenreOrTagModel) -> Unit,
) {
    // The caller's modifier comes first in the chain. The background is applied before the
    // padding, so the colour also fills the 16dp side insets and the 24dp top and bottom insets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(CWTheme.colorScheme.backgroundPrimary)
            .padding(
                start = CWTheme.dim.space16dp,
                top = CWTheme.dim.space24dp,
                end = CWTheme.dim.space16dp,
                bottom = CWTheme.dim.space24dp,
            ),
        verticalArrangement = Arrangement.Top
    ) {
        // The count is genres.size, the same number of tags drawn below. For example, 8 models
        // give a count of 8 and 8 tags.
        SeeMoreHeadline(
            title = stringResource(id = R.string.search_genre_header),
            count = genres.size,
            onSeeMoreClicked = onMoreClicked,
        )

        // This Box only adds the 16dp gap between the headline and the tags.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = CWTheme.dim.space16dp,
                )
        ) {
            // Tags wrap onto a new line when a row is full. There is a 12dp gap between tags in a
            // row and between lines.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(
                    space = CWTheme.dim.space12dp,
                ),
                verticalArrangement = Arrangement.spacedBy(
                    space = CWTheme.dim.space12dp,
                ),
            ) {
                // Each click handler captures its own model, so onGenreClicked receives exactly
                // the tag that was tapped.
                genres.forEach { model ->
                    GenreTag(
                        genre = model.name,
                        containerColor = CWTheme.colorScheme.backgroundPrimary,
                        bordered = true,
                        textColor = CWTheme.colorScheme.textBody,
                        borderColor = CWTheme.colorScheme.textDescription,
                        onClicked = {
                            onGenreClicked.invoke(model)
                        }
                    )
                }
            }
        }
    }
}
