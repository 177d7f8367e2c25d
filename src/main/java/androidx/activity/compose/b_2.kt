/*
 * Bundles several lambda bodies behind one class. Secondary constructors and direct calls fill the
 * five untyped slots c, d, f, g and h and fix the kind b, and invoke casts p1 and those slots to
 * the types the chosen body needs. Kinds 0 and 3 set up a DisposableEffect through a(). Kinds 4, 7
 * and any unlisted value add lazy-list items through b(), and kinds 1, 2, 5 and 6 run inline in
 * invoke. Because each slot means something different per kind, a constructor's argument order
 * must match the casts in its kind's body, or a cast fails at run time.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.s2_2
import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.material3.CalendarMonth
import androidx.compose.material3.`DatePickerContent$lambda$8`
import androidx.compose.material3.`DatePickerContent$lambda$9`
import androidx.compose.material3.u5_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$2$invoke$$inlined$onDispose$1`
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.RentalEpisodeDialogState
import jp.co.galnorex.cwapp.android.ext.PagedListState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.coin.purchase.`CoinPurchaseScreen$lambda$0`
import jp.co.galnorex.cwapp.android.ui.coin.purchase.`CoinPurchaseScreen$lambda$2`
import jp.co.galnorex.cwapp.android.ui.coin.purchase.`CoinPurchaseScreen$lambda$7`
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseViewModel
import jp.co.galnorex.cwapp.android.ui.coin.purchase.VoucherMergedBillingItem
import jp.co.galnorex.cwapp.android.ui.comiclabel.ComicLabelComposable
import jp.co.galnorex.cwapp.android.ui.search.`ComposableSingletons$SearchHistoryKt`
import jp.co.galnorex.cwapp.android.ui.search.`SearchContents$lambda$2`
import jp.co.galnorex.cwapp.android.ui.search.`SearchContents$lambda$4`
import jp.co.galnorex.cwapp.android.ui.search.`SearchHistoryKt$SearchHistory$1$invoke$$inlined$itemsIndexed$default$1`
import jp.co.galnorex.cwapp.android.ui.search.`SearchHistoryKt$SearchHistory$1$invoke$$inlined$itemsIndexed$default$2`
import jp.co.galnorex.cwapp.android.ui.search.`SearchHistoryKt$SearchHistory$1$invoke$$inlined$itemsIndexed$default$3`
import jp.co.galnorex.cwapp.android.ui.search.SearchHistoryHeader
import jp.co.galnorex.cwapp.android.ui.search.SearchLambda
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.CoinBalanceModel
import jp.co.galnorex.cwapp.model.SearchScreenModel
import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.search.SearchState
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pagedlist.PagedListFooterItem

// Several lambda bodies share this class; `b` selects which one runs.
class b_2(
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
    @JvmField val h: Any?,
    @JvmField val b: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Popup kind 3 stores tag in f and properties in g, which is the order the popup branch of a()
     * reads them back.
     */
    constructor(
        layout: PopupLayout,
        onDismiss: Function0<*>,
        properties: PopupProperties,
        tag: String,
        layoutDirection: LayoutDirection,
    ) : this(layout, onDismiss, tag, properties, layoutDirection, 3)

    /**
     * Episode-click kind 6 stores comicDetail in d and comicId in f, matching the casts in the
     * kind 6 branch of invoke.
     */
    constructor(
        dialogState: RentalEpisodeDialogState,
        comicId: String,
        comicDetail: ComicDetailModel,
        episodeTitle: String,
        navigator: MainNavigator,
    ) : this(dialogState, comicDetail, comicId, episodeTitle, navigator, 6)

    /**
     * Coin-purchase kind 5 stores trackerLazy in f, uiState in g and purchasingState in h, where
     * the kind 5 branch reads its guard.
     */
    constructor(
        viewModel: CoinPurchaseViewModel,
        activity: ComponentActivity,
        purchasingState: State<*>,
        trackerLazy: Lazy<*>,
        uiState: State<*>,
    ) : this(viewModel, activity, trackerLazy, uiState, purchasingState, 5)

    /**
     * Search-contents kind 7 stores navigator in d, listState in g and pickupGroupState in h,
     * matching the order the kind 7 branch of b() reads them.
     */
    constructor(
        searchState: SearchState,
        pickupGroupState: State<*>,
        navigator: MainNavigator,
        lazyDependency: Lazy<*>,
        listState: State<*>,
    ) : this(searchState, navigator, lazyDependency, listState, pickupGroupState, 7)

    /**
     * Sets up the effect for kind 0 or kind 3 and returns a DisposableEffectResult built around
     * the object created or shown here. Any kind other than 0 takes the popup path, and invoke
     * calls this only for 0 and 3.
     */
    fun a(scope: DisposableEffectScope): DisposableEffectResult {
        when (b) {
            0 -> {
                val holder = c as ActivityResultLauncherHolder<Any?>
                val registry = d as ActivityResultRegistry
                val key = f as String
                val contract = g as ActivityResultContract<Any?, Any?>
                val currentOnResult = h as State<*>
                // Kind 0 stores the launcher returned by register on holder before the dispose
                // result is built from that same holder. currentOnResult is handed over as a State
                // rather than read here.
                holder.launcher = registry.register(key, contract, a_2(currentOnResult, 0))
                return `ActivityResultRegistryKt$rememberLauncherForActivityResult$1$invoke$$inlined$onDispose$1`(holder)
            }
            else -> {
                val layout = c as PopupLayout
                // For the popup, the layout is shown first, and then its dismiss callback,
                // properties, tag and layout direction are pushed from the captured values.
                layout.show()
                layout.updateParameters(d as Function0<Unit>, g as PopupProperties, f as String, h as LayoutDirection)
                return `AndroidPopup_androidKt$Popup$2$invoke$$inlined$onDispose$1`(layout)
            }
        }
    }

    /**
     * Adds items to a LazyListScope: kind 4 and kind 7 have their own branches, and every other
     * kind builds the search history list.
     */
    fun b(scope: LazyListScope) {
        when (b) {
            4 -> {
                (c as (LazyListScope) -> Unit).invoke(scope)
                scope.item(
                    content = composableLambdaInstance(
                        635253970,
                        true,
                        PagedListFooterItem(d as Modifier, f as PagedListState, g as Function1<*, *>, h as State<*>),
                    ),
                )
            }
            7 -> {
                // Adds up to three items in fixed order: the pickup group, the search content,
                // then the list. Each is skipped when its value is null, and the pickup group is
                // also skipped when it has no comics.
                val pickupGroup: PickupGroupModel? = `SearchContents$lambda$4`(h as State<PickupGroupModel?>)
                if (pickupGroup != null) {
                    val navigator = d as MainNavigator
                    val lazyDependency = f as Lazy<*>
                    if (pickupGroup.comics.isNotEmpty()) {
                        scope.item(
                            content = composableLambdaInstance(
                                -205000594,
                                true,
                                ComicLabelComposable(pickupGroup, navigator, lazyDependency, 1),
                            ),
                        )
                    }
                }
                val content: SearchScreenModel? = (c as SearchState).content
                if (content != null) {
                    val navigator = d as MainNavigator
                    scope.item(
                        content = composableLambdaInstance(-31298629, true, s2_2(10, content, navigator)),
                    )
                }
                val list: ImmutableList<*>? = `SearchContents$lambda$2`(g as State<ImmutableList<*>?>)
                if (list != null) {
                    val navigator = d as MainNavigator
                    scope.item(
                        content = composableLambdaInstance(-11927385, true, s2_2(11, list, navigator)),
                    )
                }
            }
            else -> {
                // Nothing is added for an empty history, so the fixed first item and the header
                // appear only with at least one entry.
                val list = c as List<*>
                if (list.isNotEmpty()) {
                    scope.item(content = `ComposableSingletons$SearchHistoryKt`.`lambda-1`)
                    scope.item(
                        content = composableLambdaInstance(
                            780981848,
                            true,
                            SearchHistoryHeader(d as Modifier, f as Function0<*>),
                        ),
                    )
                    // When keyLambda is null no key provider is passed, and LazyListScope falls
                    // back to position-based keys. One item is emitted per entry, and each content
                    // lambda gets the list plus the select and remove callbacks.
                    val keyLambda = SearchLambda.INSTANCE
                    val onSelect = g as Function1<*, *>
                    val onRemove = h as Function1<*, *>
                    scope.items(
                        list.size,
                        if (keyLambda != null) {
                            `SearchHistoryKt$SearchHistory$1$invoke$$inlined$itemsIndexed$default$1`(keyLambda, list)
                        } else {
                            null
                        },
                        `SearchHistoryKt$SearchHistory$1$invoke$$inlined$itemsIndexed$default$2`(list),
                        composableLambdaInstance(
                            -1091073711,
                            true,
                            `SearchHistoryKt$SearchHistory$1$invoke$$inlined$itemsIndexed$default$3`(list, onSelect, onRemove, list),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Dispatches on b. Kinds 4, 7 and any unlisted kind return Unit after b() fills the list
     * scope, and kinds 0 and 3 return the DisposableEffectResult from a().
     */
    override fun invoke(p1: Any?): Any? {
        when (b) {
            0 -> return a(p1 as DisposableEffectScope)
            1 -> {
                val drawScope = p1 as ContentDrawScope
                // Content is drawn first so the cursor line is painted over it.
                drawScope.drawContent()
                // The animated value, clamped to 0..1, becomes the line's alpha, and at exactly 0
                // nothing is drawn.
                val alpha = ((c as Animatable<*, *>).value as Number).toFloat().coerceIn(0.0f, 1.0f)
                if (alpha != 0.0f) {
                    // The selection start is mapped from original to transformed offsets because
                    // the cursor rectangle comes from the transformed text's layout. Without a
                    // layout result the rect is all zeros, giving a zero-length line at the left
                    // edge.
                    val transformedOffset = (d as OffsetMapping).originalToTransformed((f as TextFieldValue).selection.start)
                    val cursorRect = (g as TextFieldState).layoutResult?.value?.getCursorRect(transformedOffset)
                        ?: Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    val thickness = with(drawScope) { DefaultCursorThickness.toPx() }
                    val left = cursorRect.left
                    val halfThickness = thickness / 2
                    // Keep the whole cursor line inside the drawing area.
                    val x = (left + halfThickness)
                        .coerceAtMost(drawScope.size.width - halfThickness)
                        .coerceAtLeast(halfThickness)
                    // For example, with width 100 and thickness 2 (half is 1), a cursor at left
                    // 100 gives 101, which is capped to 99; at left 0 it gives 1, which the floor
                    // keeps.
                    val start = Offset(x, cursorRect.top)
                    val end = Offset(x, cursorRect.bottom)
                    drawScope.drawLine(h as Brush, start, end, strokeWidth = thickness, alpha = alpha)
                }
                return Unit
            }
            2 -> {
                // p1 is a month index. The boolean state is flipped first, and then a coroutine is
                // launched in the captured scope with the list state, that index, the IntRange and
                // the month.
                val monthIndex = (p1 as Number).toInt()
                val toggleState = d as MutableState<Boolean>
                `DatePickerContent$lambda$9`(toggleState, !`DatePickerContent$lambda$8`(toggleState))
                (c as CoroutineScope).launch(
                    block = u5_2(f as LazyListState, monthIndex, g as IntRange, h as CalendarMonth, null),
                )
                return Unit
            }
            3 -> return a(p1 as DisposableEffectScope)
            4 -> {
                b(p1 as LazyListScope)
                return Unit
            }
            5 -> {
                val item = p1 as VoucherMergedBillingItem
                // While the State in h is true the click does nothing. Otherwise the purchase is
                // requested first and the click is logged afterwards.
                if (!`CoinPurchaseScreen$lambda$7`(h as State<Boolean>)) {
                    (c as CoinPurchaseViewModel).requestPurchase(item.voucher.productId, d as ComponentActivity)
                    val tracker: FirebaseEventTracker = `CoinPurchaseScreen$lambda$0`(f as Lazy<FirebaseEventTracker>)
                    val productId = item.voucher.productId
                    val coinBalance: CoinBalanceModel? = `CoinPurchaseScreen$lambda$2`(g as State<Nothing>).coinBalance
                    // A null coin balance is logged as 0 paid coins.
                    tracker.coinshopPurchaseClicked(productId, coinBalance?.paid ?: 0)
                }
                return Unit
            }
            6 -> {
                val episode = p1 as EpisodeHeadLineModel
                // Restricted episodes open the rental dialog with the comic id, comic code,
                // episode title and episode id. Other episodes go straight to the viewer through
                // the navigator in h.
                if (episode.isViewRestricted) {
                    (c as RentalEpisodeDialogState).showDialog(
                        f as String,
                        (d as ComicDetailModel).comicCode,
                        g as String,
                        episode.episodeId,
                    )
                } else {
                    (c as RentalEpisodeDialogState).navigateToViewer(h as MainNavigator, f as String, episode.episodeId)
                }
                return Unit
            }
            7 -> {
                b(p1 as LazyListScope)
                return Unit
            }
            else -> {
                b(p1 as LazyListScope)
                return Unit
            }
        }
    }
}
