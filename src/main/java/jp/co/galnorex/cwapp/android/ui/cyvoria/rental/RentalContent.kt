/*
 * Renders the rental episodes screen from a Redux-style RentalStore. The store's state is
 * collected and turned into a paged list state, and that choice of view picks a spinner, a network
 * error, an empty view or the episode list. Loading dispatches RentalAction.Init and then the
 * action creator's load action. This happens on first composition, on a first-load retry and
 * whenever pull to refresh sets isRefreshing to true. The caller hears the refresh has ended once
 * the status is no longer loading. Episode taps go to RentalEpisodeClickHandler, which is given
 * the shared comic holder and dialog state, and the rental dialog is drawn over the content while
 * that state shows and a comic is held.
 */
package jp.co.galnorex.cwapp.android.ui.cyvoria.rental

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.RentalEpisodeComponent
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.RentalEpisodeDialogState
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.rememberRentalEpisodeDialogState
import jp.co.galnorex.cwapp.android.components.empty.EmptyContent
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.pagedlist.PagedStateList
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.ext.PagedListState
import jp.co.galnorex.cwapp.android.ext.compositePullRefresh
import jp.co.galnorex.cwapp.android.ext.pagedListState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comic.FirebaseComicModel
import jp.co.galnorex.cwapp.model.episode.RentalEpisodeHeadLineModel
import jp.co.galnorex.cwapp.cyvoria.rental.RentalAction
import jp.co.galnorex.cwapp.cyvoria.rental.RentalActionCreator
import jp.co.galnorex.cwapp.cyvoria.rental.RentalState
import jp.co.galnorex.cwapp.cyvoria.rental.RentalStore
import jp.co.galnorex.cwapp.pagedsource.ext.PagedViewState
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.ext.isLoading
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

@Composable
internal fun RentalContent(
    navigator: MainNavigator,
    modifier: Modifier = Modifier,
    mainScreenBinder: MainScreenBinder,
    isRefreshing: Boolean,
    onRefreshFinished: () -> Unit,
    store: RentalStore = koinViewModel(),
) {
    val state by store.observeState().collectAsState()
    // Resolved through a Koin delegate from inside the composable, so the lookup sits in the
    // composition body rather than in a remembered value.
    val actionCreator: RentalActionCreator by KoinJavaComponent.inject<RentalActionCreator>(RentalActionCreator::class.java)
    val dialogState = rememberRentalEpisodeDialogState().value
    // Holds the comic for the rental dialog; the click handler receives this same holder, and the
    // dialog block below reads it.
    var comic = rememberSaveable { mutableStateOf<FirebaseComicModel?>(null) }
    // Keyed on state, so the paged list state is derived again only when a new state instance is
    // collected.
    val pagedListState by remember(state) { derivedStateOf { state.pagedListState() } }
    val scrollState = rememberScrollState()
    val context = LocalContext.current

    // Load first page on composed
    LaunchedEffect(Unit) {
        // Init goes out before the load action, the same pair dispatched on refresh and on
        // first-load retry.
        store.dispatch(RentalAction.Init)
        store.dispatch(actionCreator.load())
    }

    // Keyed on the derived list state, so the snackbar appears each time a new value arrives whose
    // view state is FAILED_LOAD_MORE.
    LaunchedEffect(pagedListState) {
        // Show snackbar if has load more error
        if (pagedListState.viewState == PagedViewState.FAILED_LOAD_MORE) {
            mainScreenBinder.showSnackbar(context.getString(R.string.my_comic_load_more_error_text))
        }
    }

    // Send finish refresh when status loaded
    LaunchedEffect(state.status) {
        // This also runs on first composition, so onRefreshFinished is called even when no refresh
        // was in progress, as long as the status is not loading.
        if (!state.status.isLoading()) {
            onRefreshFinished()
        }
    }

    // Request fetch data again if isRefreshing changed to true after pull to refresh
    LaunchedEffect(isRefreshing) {
        // Only the change to true reloads; the change back to false does nothing here.
        if (isRefreshing) {
            store.dispatch(RentalAction.Init)
            store.dispatch(actionCreator.load())
        }
    }

    // The branch is chosen from this combined value, not from the raw view state, so isRefreshing
    // takes part in which view is shown.
    val pagedViewState = pagedListState.viewState.compositePullRefresh(isRefreshing)
    when (pagedViewState) {
        PagedViewState.LOADING_FIRST_PAGE -> {
            ProgressView()
        }
        PagedViewState.FAILED_FIRST_LOAD -> {
            // Retrying after a failed first load repeats the full Init plus load sequence rather
            // than loading more.
            NetworkError { store.dispatch(RentalAction.Init); store.dispatch(actionCreator.load()) }
        }
        PagedViewState.EMPTY -> {
            RentalEmpty(
                state = state,
                modifier = modifier,
                scrollState = scrollState,
            )
        }
        else -> {
            // The list is used for every view state not handled above. In it, the reload button
            // and scroll-to-end loading both call loadMore with the current list size as the
            // offset, for example loadMore(20) when 20 episodes are loaded.
            RentalList(
                pagedListState = pagedListState,
                navigator = navigator,
                episodes = state.pagedList,
                dialogState = dialogState,
                isRefreshing = isRefreshing,
                dispatch = { store.dispatch(it) },
                onClickRentalItem = RentalEpisodeClickHandler(comic, dialogState, navigator),
                onRetry = { store.dispatch(actionCreator.loadMore(state.pagedList.size)) },
                modifier = modifier,
            )
        }
    }

    // Show rental episode dialog if needed
    if (dialogState.isShow.value) {
        // When the dialog state says show but no comic is held, nothing is drawn.
        comic.value?.let { selectedComic ->
            RentalEpisodeComponent(
                rentalEpisodeDialogState = dialogState,
                comicModel = selectedComic,
                onCancelClicked = { dialogState.cancelDialog() },
                onNavigate = {
                    dialogState.cancelDialog()
                    dialogState.navigateToViewer(navigator, dialogState.savedComicId.value, dialogState.savedEpisodeId.value, it)
                },
                onCoinChargeClicked = {
                    navigator.navigateToInsufficientCoinsPurchase(it, dialogState.savedComicCode.value, dialogState.savedComicTitle.value)
                    dialogState.cancelDialog()
                },
                onShowLoadError = { mainScreenBinder.showSnackbar(context.getString(R.string.network_connect_error_message)) }
            )
        }
    }
}

@Composable
internal fun RentalEmpty(
    state: RentalState,
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
) {
    EmptyContent(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        titleRes = R.string.my_comic_rental_nothing_text,
    )
    // The spinner is drawn on top of the empty message while a load is running, for example during
    // a pull to refresh on an empty list.
    if (state.status.isLoading()) {
        ProgressView(modifier.padding(vertical = CWTheme.dim.space24dp), Alignment.TopCenter)
    }
}

@Composable
internal fun RentalList(
    pagedListState: PagedListState,
    navigator: MainNavigator,
    episodes: List<RentalEpisodeHeadLineModel>,
    dialogState: RentalEpisodeDialogState,
    isRefreshing: Boolean,
    dispatch: (Action) -> Unit,
    onClickRentalItem: (RentalEpisodeHeadLineModel) -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The list's loading indicator follows isRefreshing, not the store status.
    PagedStateList(
        modifier = modifier.fillMaxSize(),
        pagedListState = pagedListState,
        isLoading = isRefreshing,
        onClickReload = onRetry,
        loadMore = onRetry,
        listScope = {
            itemsIndexed(episodes) { index, item ->
                RentalItem(
                    episode = item,
                    onClicked = { onClickRentalItem(item) },
                )
                // Inside itemsIndexed, the index is always below the list size, so a divider is
                // drawn after every item, including the last.
                if (index < episodes.size) {
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = CWTheme.colorScheme.borderDivider,
                    )
                }
            }
        },
    )
}
