/*
 * Stores one composable call as data and replays it later. A constructor puts a receiver or first
 * argument in target, a second argument in extra, an integer in changed and a selector in kind.
 * invoke then casts these back to the types that kind needs and makes the call. The fields never
 * change after construction, so every invoke repeats the same call with the same arguments.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderImpl
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.VectorConfig
import androidx.compose.ui.graphics.vector.VectorGroup
import com.google.android.gms.ads.AdView
import jp.co.galnorex.cwapp.android.components.book.LatestBook
import jp.co.galnorex.cwapp.android.navigation.app.AppNavGraph
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.coin.CoinHistoryItem
import jp.co.galnorex.cwapp.android.ui.debug.DebugScreen
import jp.co.galnorex.cwapp.android.ui.debug.DebugViewModel
import jp.co.galnorex.cwapp.android.ui.home.HomeScreen
import jp.co.galnorex.cwapp.android.ui.splash.SplashScreen
import jp.co.galnorex.cwapp.android.ui.tutorial.categoryselection.TutorialCategorySelectionScreen
import jp.co.galnorex.cwapp.android.ui.viewer.AdPage
import jp.co.galnorex.cwapp.android.ui.viewer.vertical.VerticalSlider
import jp.co.galnorex.cwapp.home.HomeStore
import jp.co.galnorex.cwapp.model.CoinHistoryModel
import jp.co.galnorex.cwapp.model.book.BookModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.splash.SplashStore
import jp.co.galnorex.cwapp.tutorial.TutorialStore
import kotlin.jvm.internal.Lambda
import org.koin.compose.KoinContext
import org.koin.core.Koin

// Re-invokes one composable with its captured arguments; `kind` selects which one.
class ComposableCallLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Picks the branch in invoke. Values 0 to 14 each map to one composable, and any other value,
     * negative ones included, falls through to KoinContext.
     */
    val kind: Int
    /**
     * Cast in invoke to the type the chosen branch needs. If kind and target don't match, a
     * ClassCastException is thrown at invoke time, not at construction.
     */
    val target: Any
    /**
     * Read only by kinds 1 to 4, as the item index, and by kind 14, as the slider's middle
     * argument; every other kind ignores it.
     */
    val changed: Int
    /**
     * Nullable, but every kind except 1 to 4 casts it to a non-null type, so a null there fails
     * the cast. Kinds 1 to 4 hand it on unchanged.
     */
    val extra: Any?
    val changedDefault: Int

    /**
     * All three constructors store the same five values and differ only in parameter order, so
     * each call site can use the overload that matches its argument order. super(2) declares arity
     * two, matching Function2.
     */
    constructor(target: Any, changed: Int, extra: Any?, changedDefault: Int, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
        this.changed = changed
        this.extra = extra
        this.changedDefault = changedDefault
    }

    constructor(target: Any, extra: Any?, changed: Int, changedDefault: Int, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
        this.extra = extra
        this.changed = changed
        this.changedDefault = changedDefault
    }

    /**
     * Here extra is typed Modifier?, so this overload only accepts a modifier or null as extra.
     */
    constructor(extra: Modifier?, target: Any, changed: Int, changedDefault: Int, kind: Int) : super(2) {
        this.kind = kind
        this.changed = changed
        this.changedDefault = changedDefault
        this.target = target
        this.extra = extra
    }

    @Composable
    override fun invoke(composer: Composer, changedRaw: Int) {
        // Example: kind 2 with changed 7 runs Item(7, extra) on the grid provider. Kinds 7 and 8
        // pass extra before target because those composables take the modifier as their first
        // argument.
        when (kind) {
            0 -> EpisodeItemStatus(target as EpisodeHeadLineModel, extra as Modifier)
            // For the item providers and the slider, `changed` carries the index/value argument.
            1 -> (target as LazyListItemProviderImpl).Item(changed, extra)
            2 -> (target as LazyGridItemProviderImpl).Item(changed, extra)
            3 -> (target as LazyStaggeredGridItemProviderImpl).Item(changed, extra)
            4 -> (target as PagerLazyLayoutItemProvider).Item(changed, extra)
            5 -> RenderVectorGroup(target as VectorGroup, extra as Map<String, VectorConfig>)
            6 -> LatestBook(target as BookModel, extra as Modifier)
            7 -> AppNavGraph(extra as Modifier, target as AppNavigator)
            8 -> CoinHistoryItem(extra as Modifier, target as CoinHistoryModel)
            9 -> DebugScreen(target as MainNavigator, extra as DebugViewModel)
            10 -> HomeScreen(target as HomeStore, extra as MainNavigator)
            11 -> SplashScreen(target as AppNavigator, extra as SplashStore)
            12 -> TutorialCategorySelectionScreen(target as AppNavigator, extra as TutorialStore)
            13 -> AdPage(target as AdView, extra as Modifier)
            // target is passed as the State object itself rather than its current value, and
            // changed supplies the int argument.
            14 -> VerticalSlider(target as State<Int?>, changed, extra as Function1<Int, Unit>)
            else -> KoinContext(target as Koin, extra as @Composable () -> Unit)
        }
    }
}
