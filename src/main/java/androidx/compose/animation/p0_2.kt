/*
 * Stores the arguments of one composable call in eight slots and replays that call when invoked,
 * so the call can be passed around as a single object. Each public constructor fixes a variant
 * number and packs its arguments into the four untyped slots plus modifier, enabled and callback,
 * sometimes in a different order than it received them. invoke then switches on the variant and
 * casts each slot back to the type that call expects. The constructor and the matching branch of
 * invoke must agree on the slot layout, or invoke fails with a ClassCastException.
 */
package androidx.compose.animation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.list.ComicStockPagedList
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.ext.PagedListState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.cyvoria.CyvoRiaPagerContents
import jp.co.galnorex.cwapp.android.ui.search.SearchBar
import jp.co.galnorex.cwapp.android.ui.viewer.ViewerScreen
import jp.co.galnorex.cwapp.viewer.ViewerStore

/**
 * Calls one of several composables again with the arguments it was created with;
 * [variant] selects which one.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
class p0_2 private constructor(
    private val variant: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val quaternary: Any?,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val callback: Any?,
) {
    /**
     * Variant 7: the pager state, navigator, page labels and binder fill the four slots in
     * parameter order.
     */
    constructor(
        state: PagerState,
        navigator: MainNavigator,
        pages: Array<String>,
        binder: MainScreenBinder,
        modifier: Modifier,
        enabled: Boolean,
        callback: Function0<*>,
    ) : this(7, state, navigator, pages, binder, modifier, enabled, callback)

    /**
     * Variant 5: callback stays in the callback slot and is passed to Slider as the thumb, while
     * function1 goes to quaternary and becomes the track; colors and source fill secondary and
     * tertiary.
     */
    constructor(
        state: SliderState,
        modifier: Modifier,
        enabled: Boolean,
        colors: SliderColors,
        source: MutableInteractionSource,
        callback: Function3<*, *, *, *>,
        function1: Function3<*, *, *, *>,
    ) : this(5, state, colors, source, function1, modifier, enabled, callback)

    /**
     * Variant 2: the slots follow parameter order, enabled becomes ListItem's
     * singleLineSecondaryText flag, and callback is the required text content.
     */
    constructor(
        modifier: Modifier,
        primary: Function2<*, *, *>,
        secondary: Function2<*, *, *>,
        enabled: Boolean,
        tertiary: Function2<*, *, *>,
        quaternary: Function2<*, *, *>,
        callback: Function2<*, *, *>,
    ) : this(2, primary, secondary, tertiary, quaternary, modifier, enabled, callback)

    /**
     * The caller supplies the variant, which must be 3 when primary is a DatePickerState or 4 when
     * it is a DateRangePickerState. Colors are kept in the callback slot, and enabled becomes
     * showModeToggle.
     */
    constructor(
        primary: Any?,
        modifier: Modifier,
        formatter: DatePickerFormatter,
        function: Function2<*, *, *>,
        function1: Function2<*, *, *>,
        enabled: Boolean,
        colors: DatePickerColors,
        variant: Int,
    ) : this(variant, primary, formatter, function, function1, modifier, enabled, colors)

    /**
     * The caller supplies the variant: 0 needs a RowScope in primary and 1 a ColumnScope, since
     * invoke calls the AnimatedVisibility extension on that scope. Here enabled is the visible
     * flag.
     */
    constructor(
        primary: Any?,
        enabled: Boolean,
        modifier: Modifier,
        transition: EnterTransition,
        transition1: ExitTransition,
        label: String,
        callback: Function3<*, *, *, *>,
        variant: Int,
    ) : this(variant, primary, transition, transition1, label, modifier, enabled, callback)

    /**
     * Variant 9 is reached through the else branch of invoke. Subtitle is stored in primary and
     * title in quaternary; invoke swaps them back so ViewerScreen gets the title first, and the
     * store travels in the callback slot.
     */
    constructor(
        title: String,
        subtitle: String,
        enabled: Boolean,
        modifier: Modifier,
        navigator: MainNavigator,
        binder: MainScreenBinder,
        store: ViewerStore,
    ) : this(9, subtitle, navigator, binder, title, modifier, enabled, store)

    /**
     * Variant 8: the title goes to quaternary and the four functions to primary, secondary,
     * tertiary and callback, which invoke passes to SearchBar in that order after the title and
     * enabled flag.
     */
    constructor(
        title: String,
        enabled: Boolean,
        function: Function1<*, *>,
        function1: Function1<*, *>,
        function2: Function0<*>,
        function3: Function0<*>,
        modifier: Modifier,
    ) : this(8, function, function1, function2, title, modifier, enabled, function3)

    /**
     * Variant 6: the slots take list, function, state and function1 in order, and function2 is
     * kept as the callback.
     */
    constructor(
        list: List<*>,
        function: Function1<*, *>,
        modifier: Modifier,
        state: PagedListState,
        enabled: Boolean,
        function1: Function1<*, *>,
        function2: Function0<*>,
    ) : this(6, list, function, state, function1, modifier, enabled, function2)

    @Composable
    operator fun invoke() {
        // Any variant outside 0 to 8 falls to the ViewerScreen branch, so that branch is only
        // correct for objects built by the variant-9 constructor.
        when (variant) {
            0 -> (primary as RowScope).AnimatedVisibility(
                enabled,
                modifier,
                secondary as EnterTransition,
                tertiary as ExitTransition,
                quaternary as String,
                callback as (@Composable AnimatedVisibilityScope.() -> Unit),
            )
            1 -> (primary as ColumnScope).AnimatedVisibility(
                enabled,
                modifier,
                secondary as EnterTransition,
                tertiary as ExitTransition,
                quaternary as String,
                callback as (@Composable AnimatedVisibilityScope.() -> Unit),
            )
            2 -> ListItem(
                modifier,
                primary as (@Composable () -> Unit)?,
                secondary as (@Composable () -> Unit)?,
                enabled,
                tertiary as (@Composable () -> Unit)?,
                quaternary as (@Composable () -> Unit)?,
                callback as (@Composable () -> Unit),
            )
            // DatePicker and DateRangePicker read identical slots; only the cast of the state
            // differs.
            3 -> DatePicker(
                primary as DatePickerState,
                modifier,
                secondary as DatePickerFormatter,
                tertiary as (@Composable () -> Unit)?,
                quaternary as (@Composable () -> Unit)?,
                enabled,
                callback as DatePickerColors,
            )
            4 -> DateRangePicker(
                primary as DateRangePickerState,
                modifier,
                secondary as DatePickerFormatter,
                tertiary as (@Composable () -> Unit)?,
                quaternary as (@Composable () -> Unit)?,
                enabled,
                callback as DatePickerColors,
            )
            5 -> Slider(
                primary as SliderState,
                modifier,
                enabled,
                secondary as SliderColors,
                tertiary as MutableInteractionSource,
                callback as (@Composable (SliderState) -> Unit),
                quaternary as (@Composable (SliderState) -> Unit),
            )
            6 -> ComicStockPagedList(
                primary as List<*>,
                secondary as Function1<*, *>,
                modifier,
                tertiary as PagedListState,
                enabled,
                quaternary as Function1<*, *>,
                callback as Function0<*>,
            )
            7 -> CyvoRiaPagerContents(
                primary as PagerState,
                secondary as MainNavigator,
                tertiary as Array<String>,
                quaternary as MainScreenBinder,
                modifier,
                enabled,
                callback as Function0<*>,
            )
            8 -> SearchBar(
                quaternary as String,
                enabled,
                primary as Function1<*, *>,
                secondary as Function1<*, *>,
                tertiary as Function0<*>,
                callback as Function0<*>,
                modifier,
            )
            else -> ViewerScreen(
                quaternary as String,
                primary as String,
                enabled,
                modifier,
                secondary as MainNavigator,
                tertiary as MainScreenBinder,
                callback as ViewerStore,
            )
        }
    }
}
