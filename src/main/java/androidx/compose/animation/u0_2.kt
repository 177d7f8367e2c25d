/*
 * Holds the arguments of one of fourteen composable calls in eight untyped slots and replays that
 * call when invoked with a Composer. Each secondary constructor either fixes the kind code or
 * takes it from the caller, and spreads its arguments over subject, modifier and param1 to param3
 * in an order that invoke later reverses. A constructor and the matching when branch must agree
 * slot for slot. If a slot holds a type other than the one its branch expects, the cast in invoke
 * throws ClassCastException.
 */
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.l8_2
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.SwipeToDismiss
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import jp.co.galnorex.cwapp.android.components.carousel.ComicCoverLabelCarousel
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.account.migrationdata.MigrationDataContents
import jp.co.galnorex.cwapp.android.ui.comicdetail.ComicDetailLazyColumn
import jp.co.galnorex.cwapp.android.ui.comiclabel.ComicLabelScreen
import jp.co.galnorex.cwapp.android.ui.comiclabel.ComicLabelScreenIdentifier
import jp.co.galnorex.cwapp.android.ui.comiclist.ComicListEmpty
import jp.co.galnorex.cwapp.android.ui.home.genreranking.HomeGenreRankingPage
import jp.co.galnorex.cwapp.android.ui.search.SearchHistory
import jp.co.galnorex.cwapp.comicdetail.ComicDetailState
import jp.co.galnorex.cwapp.comiclabel.ComicLabelStore
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.homerankinglist.HomeRankingListStore
import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.redux.Status
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.ImmutableList

/**
 * Restart lambda of a recompose scope: re-invokes the composable selected by [kind]
 * with the captured arguments and the updated changed flags.
 */
class u0_2 private constructor(
    val kind: Int,
    val subject: Any?,
    val modifier: Any?,
    val param1: Any?,
    val param2: Any?,
    val param3: Any?,
    val changedFlags: Int,
    val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Fixes kind 4. state goes to subject, dismissContent to param1, directions to param2 and
     * background to param3.
     */
    constructor(
        state: SwipeToDismissBoxState,
        background: Function3<*, *, *, *>,
        dismissContent: Function3<*, *, *, *>,
        modifier: Modifier,
        directions: Set<*>,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(4, state, modifier, dismissContent, directions, background, changedFlags, defaultFlags)

    /**
     * The caller supplies kind. Values fill subject, param1, param2 and param3 in that order, and
     * the leading Modifier goes to the modifier slot.
     */
    constructor(
        modifier: Modifier,
        subject: Any?,
        first: Any?,
        second: Any?,
        content: Function<*>,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int
    ) : this(kind, subject, modifier, first, second, content, changedFlags, defaultFlags)

    /**
     * Fixes kind 8. onClick goes to subject, content to param1, label to param2 and onResult to
     * param3. Branch 8 restores the order label, onClick, content, onResult.
     */
    constructor(
        modifier: Modifier,
        label: String,
        onClick: Function0<*>,
        content: Function2<*, *, *>,
        onResult: Function1<*, *>,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(8, onClick, modifier, content, label, onResult, changedFlags, defaultFlags)

    /**
     * Fixes kind 6. The nullable route goes to param1 and startDestination to param2, so branch 6
     * swaps them back when it calls NavHost.
     */
    constructor(
        navController: NavHostController,
        startDestination: String,
        modifier: Modifier,
        route: String?,
        builder: Function1<*, *>,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(6, navController, modifier, route, startDestination, builder, changedFlags, defaultFlags)

    /**
     * Stores all five values in the order given, with kind passed last. For kind 10 this means a
     * ComicLabelStore, a MainNavigator, an identifier, a String and a MainScreenBinder.
     */
    constructor(
        subject: Any?,
        modifier: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int
    ) : this(kind, subject, modifier, first, second, third, changedFlags, defaultFlags)

    /**
     * Fixes kind 13. modifier is taken last here, matching the position SearchHistory gives it.
     */
    constructor(
        items: List<*>,
        onClear: Function0<*>,
        onSelect: Function1<*, *>,
        onRemove: Function1<*, *>,
        modifier: Modifier,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(13, items, modifier, onClear, onSelect, onRemove, changedFlags, defaultFlags)

    /**
     * Restarts the stored call and ignores the Int argument. Each branch instead passes
     * changedFlags through updateChangedFlags with bit 0, the force bit of the changed mask, set
     * so the restarted call does not skip, and passes defaultFlags unchanged. For example,
     * changedFlags 6 (binary 110) becomes 7 (binary 111) before updateChangedFlags sees it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, int: Int) {
        val subject = this.subject
        val kind = this.kind
        val changed = this.changedFlags
        val modifier = this.modifier
        val param3 = this.param3
        val param2 = this.param2
        val param1 = this.param1
        // Kinds 0 to 12 have their own branches. Every other value, including 13, falls through to
        // SearchHistory.
        when (kind) {
            // Top-level Crossfade. subject is the target state, param1 the
            // FiniteAnimationSpec<Float>, param2 the label String and param3 the content.
            0 -> Crossfade(
                subject,
                modifier as Modifier,
                param1 as FiniteAnimationSpec<Float>,
                param2 as String,
                param3 as Function3<Any?, Composer, Int, Unit>,
                composer,
                updateChangedFlags(changed or 1),
                defaultFlags
            )
            // Transition overload, with subject as the receiver. param2 is a Function1 in the
            // position where the top-level form takes a String.
            1 -> (subject as Transition<Any?>).Crossfade(
                modifier as Modifier,
                param1 as FiniteAnimationSpec<Float>,
                param2 as Function1<Any?, Any?>,
                param3 as Function3<Any?, Composer, Int, Unit>,
                composer,
                updateChangedFlags(changed or 1),
                defaultFlags
            )
            // Calls a on l8_2 with modifier and three Function2<Composer, Int, Unit> slots.
            2 -> (subject as l8_2).a(
                modifier as Modifier,
                param1 as Function2<Composer, Int, Unit>,
                param2 as Function2<Composer, Int, Unit>,
                param3 as Function2<Composer, Int, Unit>,
                composer,
                updateChangedFlags(changed or 1),
                defaultFlags
            )
            // modifier comes first and subject carries the Shape, matching ElevatedCard's
            // parameter order.
            3 -> ElevatedCard(
                modifier as Modifier,
                subject as Shape,
                param1 as CardColors,
                param2 as CardElevation,
                param3 as Function3<Any?, Composer, Int, Unit>,
                composer,
                updateChangedFlags(changed or 1),
                defaultFlags
            )
            // background (param3) is passed before dismissContent (param1), and directions
            // (param2) comes after modifier.
            4 -> SwipeToDismiss(
                subject as SwipeToDismissBoxState,
                param3 as Function3<Any?, Composer, Int, Unit>,
                param1 as Function3<Any?, Composer, Int, Unit>,
                modifier as Modifier,
                param2 as Set<Any?>,
                composer,
                updateChangedFlags(changed or 1),
                defaultFlags
            )
            // subject is the factory Function1, and param1 to param3 are three Function1<Any?,
            // Unit> callbacks passed in slot order.
            5 -> AndroidView(
                subject as Function1<Any?, Any?>,
                modifier as Modifier,
                param1 as Function1<Any?, Unit>,
                param2 as Function1<Any?, Unit>,
                param3 as Function1<Any?, Unit>,
                composer,
                updateChangedFlags(changed or 1),
                defaultFlags
            )
            6 -> NavHost(
                subject as NavHostController,
                param2 as String,
                modifier as Modifier,
                param1 as String?,
                param3 as Function1<Any?, Unit>,
                composer,
                updateChangedFlags(changed or 1),
                defaultFlags
            )
            // subject is the ImmutableList and param1 the PaddingValues. The two Function1
            // callbacks follow in slot order.
            7 -> ComicCoverLabelCarousel(
                subject as ImmutableList<Any?>,
                modifier as Modifier,
                param1 as PaddingValues,
                param2 as Function1<Any?, Unit>,
                param3 as Function1<Any?, Unit>,
                composer,
                updateChangedFlags(changed or 1),
                defaultFlags
            )
            8 -> MigrationDataContents(
                modifier as Modifier,
                param2 as String,
                subject as Function0<Unit>,
                param1 as Function2<Any?, Any?, Unit>,
                param3 as Function1<Any?, Unit>,
                composer,
                updateChangedFlags(changed or 1),
                defaultFlags
            )
            // subject is the ComicDetailState, followed by one Function1 and two Function0
            // callbacks.
            9 -> ComicDetailLazyColumn(
                subject as ComicDetailState,
                modifier as Modifier,
                param1 as Function1<Any?, Unit>,
                param2 as Function0<Unit>,
                param3 as Function0<Unit>,
                composer,
                updateChangedFlags(changed or 1),
                defaultFlags
            )
            // Here the modifier slot carries a MainNavigator rather than a Modifier, and param3
            // carries a MainScreenBinder.
            10 -> ComicLabelScreen(
                subject as ComicLabelStore,
                modifier as MainNavigator,
                param1 as ComicLabelScreenIdentifier,
                param2 as String,
                param3 as MainScreenBinder,
                composer,
                updateChangedFlags(changed or 1),
                defaultFlags
            )
            // subject is the Status, param1 the ScrollState, param2 the ComicListType and param3 a
            // Function0.
            11 -> ComicListEmpty(
                subject as Status,
                modifier as Modifier,
                param1 as ScrollState,
                param2 as ComicListType,
                param3 as Function0<Unit>,
                composer,
                updateChangedFlags(changed or 1),
                defaultFlags
            )
            // modifier comes first and subject, a RankingCategoryModel, is second. param2 carries
            // the HomeRankingListStore.
            12 -> HomeGenreRankingPage(
                modifier as Modifier,
                subject as RankingCategoryModel,
                param1 as Function1<Any?, Unit>,
                param2 as HomeRankingListStore,
                param3 as Function0<Unit>,
                composer,
                updateChangedFlags(changed or 1),
                defaultFlags
            )
            else -> SearchHistory(
                subject as List<Any?>,
                param1 as Function0<Unit>,
                param2 as Function1<Any?, Unit>,
                param3 as Function1<Any?, Unit>,
                modifier as Modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaultFlags
            )
        }
    }
}
