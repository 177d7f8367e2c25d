/*
 * Packs many small lambdas behind one Function3 so callers can pass any of them as a single value,
 * and the kind fixed at construction picks the branch that invoke takes. Kinds 0, 1 and 4 go to
 * the modifier factory, kind 2 draws a rounded-rectangle path, kind 3 forwards a measure call,
 * kind 5 renders a grid item, and every other kind renders a lazy-list item. The three composable
 * properties are cast to their compiled form, so they must run inside composition with the
 * Composer and changed flags passed through. p1 and p2 are untyped, so a kind built with captures
 * of the wrong types fails with ClassCastException on invoke.
 */
package androidx.compose.foundation

import android.view.MotionEvent
import androidx.compose.animation.q1_2
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.i
import androidx.compose.foundation.text.selection.rememberAnimatedMagnifierPosition
import androidx.compose.material.c_2
import androidx.compose.material3.SearchBarCornerRadius
import androidx.compose.material3.`TabRowKt$TabRowImpl$1$scope$1$1`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.SectionDivider
import jp.co.galnorex.cwapp.android.components.dialog.choosestore.StoreItem
import jp.co.galnorex.cwapp.android.components.list.LabelListFlowRow
import jp.co.galnorex.cwapp.android.components.list.LimitedLabelListWithHeader
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.account.AccountNavigationAction
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseWrapperBottomItem
import jp.co.galnorex.cwapp.android.ui.comicdetail.ContentHeader
import jp.co.galnorex.cwapp.android.ui.comiclabel.ComicLabelDetail
import jp.co.galnorex.cwapp.android.ui.search.GenreTagClickAction
import jp.co.galnorex.cwapp.android.ui.search.SearchGenreList
import jp.co.galnorex.cwapp.comiclabel.ComicLabelState
import jp.co.galnorex.cwapp.comiclabellist.ComicLabelListState
import jp.co.galnorex.cwapp.model.SearchScreenModel
import jp.co.galnorex.cwapp.model.book.BookStoreModel
import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel
import kotlinx.collections.immutable.ImmutableList
import app.navigation.MainNavigationHandler

/**
 * Several lambdas in one class: [kind] selects the one that runs, [p1] and [p2] are its captured values.
 *
 * A composable lambda compiles to a function that also takes the [Composer] and the changed flags,
 * which is how the composable parts below are invoked.
 */
@Suppress("UNCHECKED_CAST")
class s2_2(
    val kind: Int,
    val p1: Any?,
    val p2: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Only kinds 0, 1 and 4 reach this factory through invoke, so kind 4 takes the else branch and
     * gets the touch filter.
     */
    private val modifierFactory: @Composable Modifier.() -> Modifier = {
        when (kind) {
            0 -> {
                // A null indication in p1 falls back to g3.a, and the instance is tied to the
                // interaction source in p2.
                val instance = ((p1 as Indication?) ?: g3.a).rememberUpdatedInstance(p2 as InteractionSource)
                // The wrapper is keyed on the instance, so a new t2_2 is made only when the
                // indication instance changes.
                remember(instance) { t2_2(instance) }
            }
            1 -> {
                val magnifierPosition = rememberAnimatedMagnifierPosition(p1 as () -> Offset)
                val onBuild = p2 as (() -> Offset) -> Modifier
                // The wrapper is rebuilt only when the animated position changes, and the result
                // goes to the builder in p2 as a position supplier.
                val position = remember(magnifierPosition) { i(magnifierPosition, 5) } as () -> Offset
                onBuild(position)
            }
            else -> {
                // One filter outlives recompositions, while its two handlers are reassigned each
                // time this runs so they hold the latest p1 and p2.
                val filter = remember { PointerInteropFilter() }
                filter.onTouchEvent = p1 as (MotionEvent) -> Boolean
                filter.requestDisallowInterceptTouchEvent = p2 as RequestDisallowInterceptTouchEvent?
                filter
            }
        }
    }

    /**
     * Only kind 5 uses this: p1 supplies the store model and p2 its click callback.
     */
    private val gridItemContent: @Composable LazyGridItemScope.() -> Unit = {
        val model = p1 as BookStoreModel
        val onClick = p2 as Function2<*, *, *>
        StoreItem(
            model,
            Modifier,
            3.dp,
            64.dp,
            PaddingValues(21.dp, 13.dp),
            remember(onClick) { c_2(13, onClick) } as (Any?, Any?) -> Unit
        )
    }

    /**
     * Covers kinds 6 and up, and any kind above 10 lands in the else branch.
     */
    private val itemContent: @Composable LazyItemScope.() -> Unit = {
        when (kind) {
            6 -> CoinPurchaseWrapperBottomItem(Modifier, p1 as () -> Unit, p2 as () -> Unit)
            7 -> ContentHeader(p1 as ComicDetailModel, Modifier, p2 as () -> Unit)
            8 -> {
                // Reading the state value in composition makes this item recompose when the label
                // detail changes, and nothing renders while it is null.
                val detail = (p1 as State<ComicLabelDetailModel?>).value
                if (detail != null) {
                    ComicLabelDetail(detail, (p2 as ComicLabelState).followCount)
                }
            }
            9 -> {
                val comicLabels = (p1 as ComicLabelListState).comicLabels
                val onLabelClick = p2 as (ComicLabelHeadLineModel) -> Unit
                // The click wrapper is remembered per callback, so a stable callback keeps the
                // same wrapper across recompositions.
                LabelListFlowRow(
                    comicLabels,
                    Modifier,
                    remember(onLabelClick) { q1_2(22, onLabelClick) } as (ComicLabelHeadLineModel) -> Unit,
                )
            }
            // Both navigation actions wrap the same navigator taken from p2.
            10 -> SearchGenreList(
                Modifier,
                (p1 as SearchScreenModel).genreOrTags,
                AccountNavigationAction(p2 as MainNavigator, 3),
                GenreTagClickAction(p2 as MainNavigator)
            )
            else -> {
                val recommendList = p1 as ImmutableList<ComicLabelHeadLineModel>
                // An empty list renders neither the divider nor the header list.
                if (!recommendList.isEmpty()) {
                    SectionDivider()
                    LimitedLabelListWithHeader(
                        recommendList,
                        R.string.search_label_header,
                        AccountNavigationAction(p2 as MainNavigator, 4),
                        MainNavigationHandler(p2 as MainNavigator, 6)
                    )
                }
            }
        }
    }

    /**
     * Casts the factory to its compiled form, which takes the receiver modifier, the composer and
     * the changed flags.
     */
    fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        (modifierFactory as Function3<Modifier, Composer, Int, Modifier>).invoke(modifier, composer, changed)

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (kind) {
        // The changed flags arrive boxed, so they are unboxed through Number.
        0, 1, 4 -> invoke(first as Modifier, second as Composer, (third as Number).toInt())
        2 -> {
            val path = first as Path
            val size = second as Size
            val density = p1 as Density
            val progress = p2 as State<*>
            // The corner radius shrinks as progress rises: progress 0 keeps the full
            // SearchBarCornerRadius, 0.25 keeps 75 percent of it, and 1 gives square corners, with
            // density converting the result to pixels.
            val cornerRadius = with(density) {
                (SearchBarCornerRadius * (1 - (progress.value as Number).toFloat())).toPx()
            }
            // The rectangle covers the whole size from the origin. The path is changed in place,
            // and Unit is returned as the lambda result.
            path.addRoundRect(RoundRect(size.toRect(), CornerRadius(cornerRadius)))
            Unit
        }
        // Kind 3 forwards to the measure function in p1 and adds the current tab positions from p2
        // as a fourth argument, so reading that state here makes a change in tab positions trigger
        // a new measurement.
        3 -> (p1 as Function4<MeasureScope, Measurable, Constraints, Any?, MeasureResult>).invoke(
            first as MeasureScope,
            second as Measurable,
            third as Constraints,
            (p2 as `TabRowKt$TabRowImpl$1$scope$1$1`).tabPositions.value
        )
        5 -> (gridItemContent as Function3<LazyGridItemScope, Composer, Int, Unit>).invoke(
            first as LazyGridItemScope,
            second as Composer,
            (third as Number).toInt()
        )
        else -> renderItem(first as LazyItemScope, second as Composer, (third as Number).toInt())
    }

    /**
     * Renders the lazy-list branch chosen by kind, and can be called directly as well as through
     * invoke.
     */
    fun renderItem(scope: LazyItemScope, composer: Composer, changed: Int) {
        (itemContent as Function3<LazyItemScope, Composer, Int, Unit>).invoke(scope, composer, changed)
    }
}
