package jp.co.galnorex.cwapp.android.ui.search

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.SectionDivider
import jp.co.galnorex.cwapp.android.components.carousel.ComicCoverLabelCarouselWithSeeMore
import jp.co.galnorex.cwapp.android.components.list.LimitedLabelListWithHeader
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.searchScreenModelMock
import jp.co.galnorex.cwapp.android.ui.list.ComicLabelListType
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.search.SearchMode
import jp.co.galnorex.cwapp.search.SearchState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import org.koin.java.KoinJavaComponent

/**
 * The search screen's contents, in a fixed order: the advertised comics, the genres and tags, then
 * the labels. Each one is skipped while its data is absent.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SearchContents(
    state: SearchState,
    navigator: MainNavigator,
) {

    // Resolved through Koin lazily, so the tracker is looked up on first use, which here is the
    // first advertised comic click.
    val firebaseEventTracker = KoinJavaComponent.inject<FirebaseEventTracker>(FirebaseEventTracker::class.java)

    // Keyed on state, so a new SearchState rebuilds these values. Both are null while the content
    // has not been loaded.
    val pickupGroup = remember(state) {
        derivedStateOf(SearchContentProvider(state, SearchContentProvider.ADVERTISEMENTS) as () -> PickupGroupModel?)
    }
    val comicLabels = remember(state) {
        derivedStateOf(SearchContentProvider(state, 1) as () -> ImmutableList<ComicLabelHeadLineModel>?)
    }

    LazyColumn {
        // The advertised row is added only when the group exists and has at least one comic.
        val group = pickupGroup.value
        if (group != null && group.comics.isNotEmpty()) {
            item {
                ComicCoverLabelCarouselWithSeeMore(
                    groupName = group.groupName,
                    comicList = group.comics.toImmutableList(),
                    onSeeMoreClicked = PickupNavigationLambda(navigator, group),
                    onItemClicked = ComicGridClickLambda(navigator, firebaseEventTracker),
                )
            }
        }

        val content = state.content
        if (content != null) {
            item {
                SearchGenreList(
                    genres = content.genreOrTags,
                    onMoreClicked = { navigator.navigateToGenreList() },
                    onGenreClicked = GenreTagClickAction(navigator),
                )
            }
        }

        val labels = comicLabels.value
        if (labels != null) {
            item {
                // With an empty list, neither the divider nor the header list is shown.
                if (labels.isNotEmpty()) {
                    SectionDivider()
                    LimitedLabelListWithHeader(
                        labels = labels,
                        headerRes = R.string.search_label_header,
                        onMoreClicked = {
                            navigator.navigateToLabelList(
                                R.string.search_label_header,
                                ComicLabelListType.SEARCH_BY_COMIC_LABEL,
                            )
                        },
                        onLabelClicked = { label ->
                            navigator.navigateToComicLabel(label.labelId, label.labelName)
                        },
                    )
                }
            }
        }
    }
}

@MultiDevicePreviews
@Composable
fun SearchContentsPreview() {
    SearchContents(
        state = SearchState(
            Status.Success,
            SearchMode.CONTENT,
            content = searchScreenModelMock(),
        ),
        navigator = MainNavigator(NavHostController(LocalContext.current)),
    )
}
