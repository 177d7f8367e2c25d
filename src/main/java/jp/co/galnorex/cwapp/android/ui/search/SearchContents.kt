package jp.co.galnorex.cwapp.android.ui.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.searchScreenModelMock
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.search.SearchMode
import jp.co.galnorex.cwapp.search.SearchState
import kotlinx.collections.immutable.persistentListOf
import org.koin.java.KoinJavaComponent

@Composable
fun SearchContents(
    state: SearchState,
    navigator: MainNavigator,
) {

    // Resolved through Koin by delegation, so the tracker is looked up on first use, which here is
    // the first label click.
    val firebaseEventTracker: FirebaseEventTracker by KoinJavaComponent.inject(FirebaseEventTracker::class.java)

    // Keyed on state, so a new SearchState rebuilds this value. A null model gives an empty label
    // list instead of failing.
    val comicLabels = remember(state) {
        derivedStateOf {
            state.model?.contentLabels
                ?: persistentListOf()
        }
    }

    // A null model falls back to an empty group with an unknown display type, so the pickups item
    // still receives a non-null group with no comics.
    val pickupGroup = remember(state) {
        derivedStateOf {
            state.model?.pickupGroup
                ?: PickupGroupModel(
                    displayType = PickupDisplayType.DISPLAY_TYPE_UNKNOWN,
                    comics = listOf(),
                    title = ""
                )
        }
    }

    LazyColumn {

        // Fixed keys keep the two items' identity stable across recompositions.
        item(key = "generated labels") {

            ComicLabels(
                modifier = Modifier
                    .fillMaxWidth(),
                comicLabels = comicLabels.value,
                onComicLabelClicked = { label, index ->
                    navigator.navigateToComicList(
                        keyword = label.keyword,
                        title = label.text,
                        titleSenderName = "",
                        searchMode = state.mode,
                        searchModeKeyword = "",
                        searchPlace = SearchPlace.SearchContent
                    )
                    TrebEventsUtils.sendClickSearchEventToTrebEvent(
                        event = firebaseEventTracker,
                        dataSource = "content",
                        searchPlace = SearchPlace.SearchContent,
                        searchKeyword = label.keyword,
                        searchResultCount = 0,
                        searchMode = state.mode,
                        categoryId = "label/$index",
                    )
                }
            )
        }

        item(key = "pickups") {
            ComicsGroup(
                modifier = Modifier
                    .fillMaxWidth(),
                comics = pickupGroup.value.comics,
                displayType = pickupGroup.value.displayType.toComicCardShape(),
                showFrameBadge = false,
                showNewOrReadBadge = false,
                showObi = true,
                onComicBookClicked = { comic ->
                    navigator.navigateToComicDetail(comic.totalData)
                }
            )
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
            model = searchScreenModelMock(),
        ),
        navigator = MainNavigator(NavHostController(LocalContext.current)),
    )
}
