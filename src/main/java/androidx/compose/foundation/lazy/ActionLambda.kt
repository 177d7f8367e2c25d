/*
 * Packs many small callbacks into one function object. The case index fixed at construction picks
 * the branch, and the three untyped captures hold that branch's inputs, which are cast back to the
 * types the branch expects when it runs. invoke handles cases 0 to 5 itself: they build and return
 * a value, such as a lazy-list item provider, drawer or swipe state, a rect, or a Boolean. Every
 * other index falls through to runAction, which performs a side effect and returns Unit. Most
 * action branches resolve a Lazy use case, build an action from it and dispatch that action to a
 * store, sometimes after setting a MutableState flag. A capture of the wrong type for its case
 * fails with a ClassCastException only when the object is called.
 */
package androidx.compose.foundation.lazy

import android.content.Context
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.SwipeableState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.wb
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstrainScope

import coil.Coil

import jp.co.galnorex.cwapp.accountleave.AccountLeaveStore
import jp.co.galnorex.cwapp.accountleave.AuthUseCase
import jp.co.galnorex.cwapp.analytics.AnalyticsLogger
import jp.co.galnorex.cwapp.android.components.button.share
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.sendVideoAdsClickEvent
import jp.co.galnorex.cwapp.android.ext.canLoadNextPage
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.account.getCacheSize
import jp.co.galnorex.cwapp.android.ui.main.navigatePlayStore
import jp.co.galnorex.cwapp.coinhistory.CoinHistoryLoadUseCase
import jp.co.galnorex.cwapp.coinhistory.CoinHistoryState
import jp.co.galnorex.cwapp.coinhistory.CoinHistoryStore
import jp.co.galnorex.cwapp.comicdetail.ComicDetailState
import jp.co.galnorex.cwapp.comicdetail.ComicDetailStore
import jp.co.galnorex.cwapp.comicdetail.GetComicDetailUseCase
import jp.co.galnorex.cwapp.comiclabel.ComicLabelState
import jp.co.galnorex.cwapp.comiclabelannouncement.ComicLabelAnnouncementStore
import jp.co.galnorex.cwapp.comiclabelannouncement.GetComicLabelAnnouncementUseCase
import jp.co.galnorex.cwapp.comiclabellist.ComicLabelListStore
import jp.co.galnorex.cwapp.comiclabellist.GetComicLabelListUseCase
import jp.co.galnorex.cwapp.comiclist.ComicListStore
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.comiclist.GetComicListUseCase
import jp.co.galnorex.cwapp.episodes.EpisodesLoadUseCase
import jp.co.galnorex.cwapp.episodes.EpisodesStore
import jp.co.galnorex.cwapp.genrelist.GenreListStore
import jp.co.galnorex.cwapp.genrelist.GetGenreListUseCase
import jp.co.galnorex.cwapp.home.HomeLoadUseCase
import jp.co.galnorex.cwapp.home.HomeStore
import jp.co.galnorex.cwapp.homerankinglist.HomeRankingListLoadUseCase
import jp.co.galnorex.cwapp.homerankinglist.HomeRankingListStore
import jp.co.galnorex.cwapp.inappreview.InAppReviewLogUseCase
import jp.co.galnorex.cwapp.inappreview.InAppReviewStatus
import jp.co.galnorex.cwapp.model.EmergencyAnnouncementHeadLineModel
import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.model.comic.FirebaseComicModel
import jp.co.galnorex.cwapp.cyvoria.follow.FollowStore
import jp.co.galnorex.cwapp.cyvoria.follow.ZalvaTiaState
import jp.co.galnorex.cwapp.cyvoria.follow.GetFollowedComicListUseCase
import jp.co.galnorex.cwapp.cyvoria.rental.RentalListLoadUseCase
import jp.co.galnorex.cwapp.cyvoria.rental.RentalState
import jp.co.galnorex.cwapp.cyvoria.rental.RentalStore
import jp.co.galnorex.cwapp.purchaseepisode.PurchaseEpisodeState
import jp.co.galnorex.cwapp.ranking.list.RankingListLoadUseCase
import jp.co.galnorex.cwapp.ranking.list.RankingListStore

import kotlin.io.deleteRecursively
import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Arity 0 lets the object be passed wherever a no-argument function is expected; caseIndex and the
 * captures never change after construction.
 */
class ActionLambda(
    val caseIndex: Int,
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Reorders the arguments so the State becomes capture1, the target capture2 and the Lazy
     * capture3, which is the layout the paging branches 13, 27 and 28 read (state, store, lazy use
     * case).
     */
    constructor(target: Any?, state: State<*>, lazy: Lazy<*>, caseIndex: Int) :
        this(caseIndex, state, target, lazy)

    /**
     * Always builds case 16: capture1 is the comic detail state, capture2 the navigator and
     * capture3 the string later passed to navigateToEpisodeList.
     */
    constructor(navigator: MainNavigator, navigationArgument: String, state: State<*>) :
        this(16, state, navigator, navigationArgument)

    // region Action
    @Suppress("UNCHECKED_CAST", "LongMethod")
    fun runAction() {
        // Each branch casts only the captures it uses. Any index not listed here, including 0 to 5
        // when runAction is called directly, takes the else branch and dispatches a ranking list
        // load.
        when (caseIndex) {
            6 -> {
                (capture1 as androidx.compose.material3.internal.g_2).a(
                    capture2 as Function0<Unit>,
                    capture3 as LayoutDirection
                )
            }

            7 -> {
                // Apply each child's constraints and record its parent data.
                capture1 as List<Measurable>

                val state = capture2 as androidx.constraintlayout.compose.State
                val helper = capture3 as androidx.constraintlayout.compose.t_2
                val childCount = capture1.size
                // A child whose parent data is not of the expected type gets no constraints
                // applied, but null is still appended to helper.h, so h gains exactly one entry
                // per measurable, in list order.
                repeat(childCount) {
                    val constraintLayoutParentData = capture1[it].parentData as? androidx.constraintlayout.compose.o_2
                    constraintLayoutParentData?.let { data ->
                        val constraintReference = ConstrainScope(data.b.id)
                        data.c.invoke(constraintReference)
                        // applyTo runs after the stored block has filled the reference, so the
                        // constraints written into state are the ones the block set.
                        constraintReference.applyTo(state)
                    }
                    helper.h.add(constraintLayoutParentData)
                }
            }

            // The optional completion callback runs first, and only when it is not null; the share
            // call follows either way.
            8 -> {
                (capture1 as (() -> Unit)?)?.let { doneShareAction -> doneShareAction.invoke() }
                (capture2 as Context).share(capture3 as String)
                }

            9 -> {
                // The click event is sent only when the purchase state has a rental model and that
                // model has an episode; on any other path nothing is logged and the Lazy logger is
                // never resolved.
                val rentalModel = (capture1 as State<PurchaseEpisodeState>).value.rentalModel
                val item = rentalModel?.let { model ->
                    model.episode?.let { capture2 as FirebaseComicModel to it }
                }
                if (item != null) {
                    sendVideoAdsClickEvent(
                        (capture3 as Lazy<AnalyticsLogger>).value,
                        item.first,
                        item.second,
                    )
                }
                Unit
            }

            10 -> {
                val context = capture1  as Context
                // Coil's memory and disk caches are cleared before the cache directory is deleted,
                // and getCacheSize runs only afterwards, so the stored size reflects what is left;
                // the Boolean result of deleteRecursively is not checked.
                Coil.imageLoader(context).memoryCache?.clear()
                Coil.imageLoader(context).diskCache?.clear()
                context.cacheDir.deleteRecursively()
                (capture2 as MutableDoubleState).doubleValue = context.getCacheSize()
                (capture3 as MutableState<Boolean>).value = false
                Unit
            }

            // deleteUser() builds the action that is dispatched to the account leave store, and
            // the flag is cleared as soon as dispatch returns.
            11 -> {
                (capture1 as AccountLeaveStore).dispatch(action = (capture3 as Lazy<AuthUseCase>).value.deleteUser())
                (capture2 as MutableState<Boolean>).value = false
            }

            // The flag is set to true before the first-page load is dispatched, so it is already
            // true when the store receives the action.
            12 -> {
                (capture2 as MutableState<Boolean>).value = true
                (capture1 as CoinHistoryStore).dispatch(
                    action = (capture3 as Lazy<CoinHistoryLoadUseCase>).value.load(),
                )
                Unit
            }

            13 -> {
                val state by (capture1 as State<CoinHistoryState>)
                // A next page is requested only when canLoadNextPage allows it, and the offset is
                // the number of items already loaded: with 40 items in pagedList, loadMore
                // receives 40.
                if (state.canLoadNextPage()) {
                    (capture2 as CoinHistoryStore).dispatch(
                        action = (capture3 as Lazy<CoinHistoryLoadUseCase>).value.loadMore(state.pagedList.size),
                    )
                }
            }

            14 -> {
                (capture1 as MutableState<Boolean>).value = false
                (capture2 as MutableState<Boolean>).value = true
                (capture3 as MainNavigator).navController.popBackStack()
                Unit
            }
            15 -> {
                (capture1 as ComicDetailStore).dispatch(
                    action = (capture3 as Lazy<GetComicDetailUseCase>).value.load(capture2 as String),
                )
            }
            16 -> {
                val state by (capture1 as State<ComicDetailState>)
                // Navigation happens only once the comic is loaded; a null title becomes an empty
                // string, and a missing episode total becomes 0.
                state.comic?.let { model ->
                    (capture2 as MainNavigator).navigateToEpisodeList(
                        model,
                        model.title.orEmpty(),
                        capture3 as String,
                        state.episodeTotalCount ?: 0,
                    )
                }
                Unit
            }

            // capture3 is read for the title without a second cast because the cast in the url
            // argument smart-casts it to the headline model.
            17 -> {
                (capture1 as MainNavigator).navigateToMainWebViewOrBrowser(
                    context = capture2 as Context,
                    url = (capture3 as EmergencyAnnouncementHeadLineModel).url,
                    title = capture3.title,
                )
            }

            18 -> {
                val state by (capture1 as State<ComicLabelState>)
                // A non-null captured name wins; only when capture2 is null does the label
                // detail's name apply, and it becomes an empty string if the detail or its name is
                // missing.
                val labelName = capture2 as String? ?: run {
                    state.detail?.labelName.orEmpty()
                }
                (capture3 as Lazy<MainNavigator>).value.labelTopScreen(labelName = labelName)
                Unit
            }

            19 -> {
                (capture1 as ComicLabelAnnouncementStore).dispatch(
                    action = (capture3 as Lazy<GetComicLabelAnnouncementUseCase>).value.load(capture2 as String)
                )
                Unit
            }

            20 -> {
                (capture1 as ComicListStore).dispatch(
                action = (capture3 as Lazy<GetComicListUseCase>).value.load(capture2 as ComicListType)
                )
            }

            // As in cases 23 and 24, the flag is set to true before the load is dispatched.
            21 -> {
                (capture2 as MutableState<Boolean>).value = true
                (capture1 as HomeStore).dispatch(
                action = (capture3 as Lazy<HomeLoadUseCase>).value.load(),
                )
                Unit
            }

            22 -> {
                (capture1 as HomeRankingListStore).dispatch(
                action = (capture3 as Lazy<HomeRankingListLoadUseCase>).value.load(capture2 as RankingCategoryModel),
            )
            }

            23 -> {
                (capture2 as MutableState<Boolean>).value = true
                (capture1 as GenreListStore)
                    .dispatch(action = (capture3 as Lazy<GetGenreListUseCase>).value.load())
            }

            24 -> {
                (capture2 as MutableState<Boolean>).value = true
                (capture1 as ComicLabelListStore).dispatch(action = (capture3 as Lazy<GetComicLabelListUseCase>).value.load())

            }

            25 -> {
                (capture1 as EpisodesStore).dispatch(
                    action = (capture3 as Lazy<EpisodesLoadUseCase>).value.load(capture2 as String))
                Unit
            }

            // The review status is stored as REVIEWED before navigatePlayStore is called and
            // before the flag is cleared.
            26 -> {
                (capture3 as Lazy<InAppReviewLogUseCase>).value.updateInAppReviewStatus(InAppReviewStatus.REVIEWED)
                (capture1 as Context).navigatePlayStore()
                (capture2 as MutableState<Boolean>).value = false
                Unit
            }

            27 -> {
                val state by (capture1 as State<ZalvaTiaState>)
                // Same paging rule as case 13, applied to the followed list.
                if (state.canLoadNextPage()) {
                    (capture2 as FollowStore).dispatch(
                        action = (capture3 as Lazy<GetFollowedComicListUseCase>).value.loadMore(state.pagedList.size),
                    )
                }
            }

            28 -> {
                val state by (capture1 as State<RentalState>)
                // Same paging rule as case 13, applied to the rental list.
                if (state.canLoadNextPage()) {
                    (capture2 as RentalStore).dispatch(
                        action = (capture3 as Lazy<RentalListLoadUseCase>).value.loadMore(state.pagedList.size),
                    )
                }
            }

            else -> {
                (capture1 as RankingListStore).dispatch(
                    action = (capture3 as Lazy<RankingListLoadUseCase>).value.load(capture2 as RankingCategoryModel),
                )
            }
        }
    }

    // endregion

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Cases 0 to 5 return a value the caller uses; every other index runs runAction, so invoke
        // returns Unit for them.
        return when (caseIndex) {
            0 -> {
                // The interval content is read from the State on every call, and the key-to-index
                // map covers only the state's nearestRange of that content.
                val items = (capture1 as State<LazyListIntervalContent>).value
                val state = capture2 as LazyListState
                LazyListItemProviderImpl(state, items, capture3 as LazyItemScopeImpl, NearestRangeKeyIndexMap(state.nearestRange, items))
            }
            1 -> {
                val pageContent = (capture1 as State<*>).value as Function4<*, *, *, *, *>?
                val key = (capture2 as State<*>).value as Function1<*, *>?
                val pageCount = ((capture3 as Function0<*>).invoke() as Number).toInt()
                androidx.compose.foundation.pager.p_2(pageCount, key, pageContent)
            }
            2 -> {
                capture1 as BringIntoViewResponderNode
                // The result is null when no local rect is found; otherwise the responder's
                // calculateRectForParent result for that rect is returned.
                BringIntoViewResponderNode.`bringChildIntoView$localRect`(
                    capture1,
                    capture2 as LayoutCoordinates,
                    capture3 as Function0<Rect>,
                )?.let {
                    capture1.responder.calculateRectForParent(localRect = it)
                }
            }
            // Each call creates a new drawer state; capture3 decides whether a state change is
            // accepted.
            3 -> {BottomDrawerState(
                initialValue = (capture1 as BottomDrawerValue),
                density = (capture2 as Density),
                confirmStateChange = (capture3 as (BottomDrawerValue) -> Boolean)
            )}
            4 -> {
                // capture1 is passed as the initial value without a cast, so any value type is
                // accepted.
                SwipeableState(
                    initialValue = capture1,
                    animationSpec = (capture2 as AnimationSpec<Float>),
                    confirmStateChange = (capture3 as (Any?) -> Boolean)
                )
            }
            5 -> {

                // The coroutine is launched only if the sheet's draggable state accepts Expanded.
                // The branch returns true whether or not expansion was allowed.
                if ((capture1 as SheetState)
                        .anchoredDraggableState
                        .confirmValueChange(SheetValue.Expanded)
                ) {
                    (capture2 as CoroutineScope)
                        .launch(block = wb(capture3 as SheetState, null) as suspend CoroutineScope.() -> Unit)
                }
                true
            }

            else -> runAction()
        }
    }
}
