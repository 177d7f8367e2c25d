/*
 * Acts as one reusable no-argument function whose invoke picks a branch by the integer selector
 * and casts the four untyped captured values to whatever that branch needs. Branches remove view
 * listeners, build Compose state holders, run movable content against a swapped composer state,
 * enqueue unique work, and dispatch actions to app stores, often gated on the current screen
 * state. Nothing is checked when the object is built. A value of the wrong type, or null cast to a
 * non-null type, throws only when invoke runs that branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.activity

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.CalendarModel
import androidx.compose.material3.DateInputFormat
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.ChangeList
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkRequest
import androidx.work.impl.OperationImpl
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.EnqueueRunnable
import jp.co.galnorex.cwapp.android.components.toast.FollowToastState
import jp.co.galnorex.cwapp.android.ext.canLoadNextPage
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseScreenKt
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseViewModel
import jp.co.galnorex.cwapp.android.ui.comicdetail.ComicDetailScreenKt
import jp.co.galnorex.cwapp.android.ui.comiclabel.ComicLabelScreenKt
import jp.co.galnorex.cwapp.android.ui.comiclabel.announcement.LabelAnnouncementScreenKt
import jp.co.galnorex.cwapp.android.ui.comiclist.ComicListScreenKt
import jp.co.galnorex.cwapp.android.ui.home.HomeScreenKt
import jp.co.galnorex.cwapp.android.ui.list.episodes.EpisodeListPageKt
import jp.co.galnorex.cwapp.android.ui.search.SearchScreenKt
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseStore
import jp.co.galnorex.cwapp.comicdetail.ComicDetailStore
import jp.co.galnorex.cwapp.comiclabel.ComicLabelStore
import jp.co.galnorex.cwapp.comiclabelannouncement.ComicLabelAnnouncementStore
import jp.co.galnorex.cwapp.comiclist.ComicListStore
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.episodes.list.EpisodeListStore
import jp.co.galnorex.cwapp.exception.AppException
import jp.co.galnorex.cwapp.model.EmergencyAnnouncementHeadLineModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.model.screen.EpisodesPageModel
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.redux.StoreDispatcher
import jp.co.galnorex.cwapp.redux.ext.isLoading
import jp.co.galnorex.cwapp.search.SearchMode
import jp.co.galnorex.cwapp.search.SearchStore
import java.util.Locale

/**
 * Shared no-argument lambda; [selector] picks which body runs on the four captured values.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
class MultiActionLambda(
    val selector: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : () -> Any? {

    /**
     * Selectors 0 through 20 each have their own branch. Any other value, negatives included,
     * takes the last branch, which builds an action from the error in the AppException in third
     * and the AsyncAction in fourth and passes it to the StoreDispatcher's dispatch. A branch's
     * last expression is the return value, such as a new state holder for 1, 2, 4 and 5.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> {
            // Selector 0 removes the scroll, layout and attach-state listeners held in second,
            // third and fourth from the view in first. The scroll listener is removed through the
            // view's current ViewTreeObserver.
            val view = first as View
            view.viewTreeObserver
                .removeOnScrollChangedListener(second as ViewTreeObserver.OnScrollChangedListener)
            view.removeOnLayoutChangeListener(third as View.OnLayoutChangeListener)
            view.removeOnAttachStateChangeListener(fourth as View.OnAttachStateChangeListener)
        }
        1 -> {
            // Selector 1 builds a BackdropScaffoldState from the initial value, animation spec,
            // confirm-change predicate and snackbar host state, passed in that order.
            BackdropScaffoldState(
                first as BackdropValue,
                second as AnimationSpec<Float>,
                third as (BackdropValue) -> Boolean,
                fourth as SnackbarHostState,
            )
        }
        2 -> {
            // Selector 2 builds a BottomSheetState. Here density sits in second and the confirm
            // predicate last, so the slot order differs from selector 1.
            BottomSheetState(
                first as BottomSheetValue,
                second as Density,
                third as AnimationSpec<Float>,
                fourth as (BottomSheetValue) -> Boolean,
            )
        }
        3 -> {
            (first as androidx.compose.material.internal.i)
                .a(second as () -> Unit, fourth as LayoutDirection)
        }
        4 -> {
            // Selector 4 makes the initial date-input text. A null selected date in first gives an
            // empty string; otherwise the millis are formatted with the calendar model in second,
            // the pattern without delimiters from third and the locale in fourth.
            val initialText =
                (first as Long?)?.let { selectedDateMillis ->
                    (second as CalendarModel).formatWithPattern(
                        selectedDateMillis,
                        (third as DateInputFormat).patternWithoutDelimiters,
                        fourth as Locale,
                    )
                } ?: ""
            // TextRange(0) places a collapsed cursor at the start of the text, and the value is
            // wrapped in a MutableState the caller can replace later.
            mutableStateOf(value = TextFieldValue(text = initialText, selection = TextRange(0)))
        }
        5 -> {
            // Selector 5 builds a SwipeToDismissBoxState whose fourth argument is the positional
            // threshold function.
            SwipeToDismissBoxState(
                first as SwipeToDismissBoxValue,
                second as Density,
                third as (SwipeToDismissBoxValue) -> Boolean,
                fourth as (Float) -> Float,
            )
        }
        6 -> {
            // Runs the movable content against the given change list and reader,
            // restoring the composer's previous state afterwards.
            val composer = first as ComposerImpl
            val writer = composer.changeListWriter
            val changeList = second as ChangeList
            val restoredReader = third as SlotReader
            val from = fourth as MovableContentStateReference
            // The writer's change list is saved before output is redirected into the list from
            // second, so changes recorded by the content land there instead of in the outer list.
            val previousChangeList = writer.changeList
            // The three nested try/finally layers undo their changes innermost first:
            // implicitRootStart, then the reader, node-count overrides and provider updates, then
            // the writer's change list. This restores the composer even when the content lambda
            // throws.
            try {
                writer.changeList = changeList
                val currentReader = composer.reader
                val savedNodeCountOverrides = composer.nodeCountOverrides
                val savedProviderUpdates = composer.providerUpdates
                // The content runs with no node-count overrides or provider updates from the outer
                // composition, and the saved values are put back in the finally below.
                composer.nodeCountOverrides = null
                composer.providerUpdates = null
                try {
                    composer.reader = restoredReader
                    val currentChangeListWriter = composer.changeListWriter
                    val savedImplicitRootStart = currentChangeListWriter.implicitRootStart
                    try {
                        currentChangeListWriter.implicitRootStart = false
                        composer.invokeMovableContentLambda(
                            from.content,
                            from.locals,
                            from.parameter,
                            true,
                        )
                    } finally {
                        currentChangeListWriter.implicitRootStart = savedImplicitRootStart
                    }
                } finally {
                    composer.reader = currentReader
                    composer.nodeCountOverrides = savedNodeCountOverrides
                    composer.providerUpdates = savedProviderUpdates
                }
            } finally {
                writer.changeList = previousChangeList
            }
        }
        7 -> {
            (first as androidx.compose.ui.window.o_2).c(
                second as () -> Unit,
                third as DialogProperties,
                fourth as LayoutDirection,
            )
        }
        8 -> {
            // Selector 8 enqueues one WorkRequest as unique work named by the String in third.
            // With ExistingWorkPolicy.KEEP, the new request is dropped if unfinished work with
            // that name already exists.
            val work = listOf(first as WorkRequest)
            val continuation =
                WorkContinuationImpl(
                    second as WorkManagerImpl,
                    third as String,
                    ExistingWorkPolicy.KEEP,
                    work,
                )
            // run is called directly, so the enqueue happens on the calling thread, and its
            // outcome is reported through the OperationImpl in fourth.
            EnqueueRunnable(continuation, fourth as OperationImpl).run()
        }
        // Selector 9 sets the flag in first to false and has the view model fetch pending items
        // and reset billing status. It then dispatches the load action from the object
        // CoinPurchaseScreen$lambda$1 returns for the lazy in fourth.
        9 -> {
            (first as MutableState<Boolean>).value = false
            val viewModel = second as CoinPurchaseViewModel
            viewModel.fetchPendingItems()
            viewModel.resetBillingStatus()
            (third as CoinPurchaseStore).dispatch(
                CoinPurchaseScreenKt.`CoinPurchaseScreen$lambda$1`(fourth as Lazy<Nothing>).load(),
            )
        }
        // Selector 10 always dispatches a load and fetches pending items. The coin calculation is
        // dispatched only when the episode in third is non-null.
        10 -> {
            val store = first as CoinPurchaseStore
            val useCase = fourth as Lazy<Nothing>
            store.dispatch(
                CoinPurchaseScreenKt.`CoinPurchaseScreen$lambda$1`(useCase).load(),
            )
            (second as CoinPurchaseViewModel).fetchPendingItems()
            val episode = third as EpisodeHeadLineModel?
            if (episode != null) {
                store.dispatch(
                    CoinPurchaseScreenKt.`CoinPurchaseScreen$lambda$1`(useCase).loadAndCalculateCoins(episode),
                )
            }
            Unit
        }
        11 -> {
            val state = first as State<Nothing>
            // Selector 11 ignores the call while the status is loading or no comic is present.
            // Otherwise it dispatches an unfollow for that comic and calls the follow toast with
            // true.
            if (!ComicDetailScreenKt.`ComicDetailScreen$lambda$2`(state).status.isLoading()) {
                val comic = ComicDetailScreenKt.`ComicDetailScreen$lambda$2`(state).comic
                if (comic != null) {
                    (second as ComicDetailStore).dispatch(
                        ComicDetailScreenKt.`ComicDetailScreen$lambda$1`(fourth as Lazy<Nothing>)
                            .unFollowComic(comic),
                    )
                    (third as FollowToastState).onButtonClicked(true)
                }
            }
            Unit
        }
        12 -> {
            // Selector 12 calls the helper with the flag in third and true, then dispatches a load
            // for the id String in second.
            ComicDetailScreenKt.`ComicDetailScreen$lambda$8`(third as MutableState<Boolean>, true)
            (first as ComicDetailStore).dispatch(
                ComicDetailScreenKt.`ComicDetailScreen$lambda$1`(fourth as Lazy<Nothing>).load(
                    second as String,
                ),
            )
        }
        13 -> {
            val state = first as State<Nothing>
            // Selector 13 applies the guard from selector 11 to the label detail: no unfollow and
            // no toast while loading or when detail is null.
            if (!ComicLabelScreenKt.`ComicLabelScreen$lambda$2`(state).status.isLoading()) {
                val detail = ComicLabelScreenKt.`ComicLabelScreen$lambda$2`(state).detail
                if (detail != null) {
                    (second as ComicLabelStore).dispatch(
                        ComicLabelScreenKt.`ComicLabelScreen$lambda$1`(fourth as Lazy<Nothing>).unFollow(detail),
                    )
                    (third as FollowToastState).onButtonClicked(true)
                }
            }
            Unit
        }
        14 -> {
            // Selector 14 mirrors selector 12 for label announcements.
            LabelAnnouncementScreenKt.`LabelAnnouncementScreen$lambda$7`(third as MutableState<Boolean>, true)
            (first as ComicLabelAnnouncementStore).dispatch(
                LabelAnnouncementScreenKt.`LabelAnnouncementScreen$lambda$1`(fourth as Lazy<Nothing>).load(
                    second as String,
                ),
            )
        }
        15 -> {
            val state = third as State<Nothing>
            // Selector 15 requests the next page only when canLoadNextPage allows it, using the
            // item count already in pagedList as the offset. With 20 items loaded, the request is
            // loadMore(id, 20).
            if (LabelAnnouncementScreenKt.`LabelAnnouncementScreen$lambda$2`(state).canLoadNextPage()) {
                (first as ComicLabelAnnouncementStore).dispatch(
                    LabelAnnouncementScreenKt.`LabelAnnouncementScreen$lambda$1`(fourth as Lazy<Nothing>)
                        .loadMore(
                            second as String,
                            LabelAnnouncementScreenKt.`LabelAnnouncementScreen$lambda$2`(state).pagedList.size,
                        ),
                )
            }
            Unit
        }
        16 -> {
            // Selector 16 mirrors selector 12, loading by the ComicListType in second.
            ComicListScreenKt.`ComicsListScreen$lambda$7`(third as MutableState<Boolean>, true)
            (first as ComicListStore).dispatch(
                ComicListScreenKt.`ComicsListScreen$lambda$1`(fourth as Lazy<Nothing>)
                    .load(second as ComicListType),
            )
        }
        17 -> {
            val state = third as State<Nothing>
            // Selector 17 pages like selector 15, keyed by the ComicListType in second.
            if (ComicListScreenKt.`ComicsListScreen$lambda$2`(state).canLoadNextPage()) {
                (first as ComicListStore).dispatch(
                    ComicListScreenKt.`ComicsListScreen$lambda$1`(fourth as Lazy<Nothing>).loadMore(
                        second as ComicListType,
                        ComicListScreenKt.`ComicsListScreen$lambda$2`(state).pagedList.size,
                    ),
                )
            }
            Unit
        }
        18 -> {
            // Selector 18 calls homeEmergencyAnnouncementScreen on the object from the lazy in
            // fourth. It then opens the announcement's url and title through the navigator with
            // the Context in second. The bare third.title compiles because the earlier cast
            // narrows third.
            HomeScreenKt.`HomeLazyColumn$lambda$7`(fourth as Lazy<Nothing>)
                .homeEmergencyAnnouncementScreen()
            (first as MainNavigator).navigateToMainWebViewOrBrowser(
                second as Context,
                (third as EmergencyAnnouncementHeadLineModel).url,
                third.title,
            )
        }
        // Selector 19 loads episodes for the id in second, starting at the apiOffset of the page
        // model in third.
        19 -> {
            (first as EpisodeListStore).dispatch(
                EpisodeListPageKt.`EpisodeListPage$lambda$0`(fourth as Lazy<Nothing>).load(
                    second as String,
                    (third as EpisodesPageModel).apiOffset,
                ),
            )
        }
        20 -> {
            // Selector 20 reloads by the current search mode. Content and history reload their
            // lists, suggestion searches again with the text in the MutableState in second, and
            // any other mode does nothing.
            when (SearchScreenKt.`SearchScreen$lambda$1`(third as State<Nothing>).mode) {
                SearchMode.CONTENT -> {
                    (first as SearchStore).dispatch(
                        SearchScreenKt.`SearchScreen$lambda$0`(fourth as Lazy<Nothing>).loadContents(),
                    )
                }
                SearchMode.HISTORY -> {
                    (first as SearchStore).dispatch(
                        SearchScreenKt.`SearchScreen$lambda$0`(fourth as Lazy<Nothing>).loadHistory(),
                    )
                }
                SearchMode.SUGGESTION -> {
                    (first as SearchStore).dispatch(
                        SearchScreenKt.`SearchScreen$lambda$0`(fourth as Lazy<Nothing>).incrementalSearch(
                            (second as MutableState<*>).value as String,
                        ),
                    )
                }
                else -> Unit
            }
        }
        else -> {
            ((first as StoreDispatcher).dispatch as (Any?) -> Any?)(
                (second as (Any?, Any?) -> Any?)
                    ((third as AppException).error, fourth as AsyncAction),
            )
        }
    }
}
