/*
 * Stores the arguments of one call to one of six composables (a chip, a dropdown menu item, a
 * single-row top app bar, a navigation drawer item, a range slider or a rental list) and replays
 * that call whenever it is invoked with a composer. Each secondary constructor writes its
 * arguments into the same generic fields under a fixed kind number, often in fields whose names do
 * not match what they hold. invoke switches on kind, casts every field back and passes the stored
 * flags on, so each branch's casts and argument order must match the field layout of its
 * constructor.
 */
package androidx.compose.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemColors
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SingleRowTopAppBar
import androidx.compose.material3.SliderColors
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.RentalEpisodeDialogState
import jp.co.galnorex.cwapp.android.ext.PagedListState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.cyvoria.rental.RentalList
import kotlin.jvm.internal.Lambda

/**
 * Field names are shared slots, not meanings: colors holds a Shape for kind 0, a leading icon for
 * kind 1 and window insets for kind 2; each kind's constructor is the only record of what every
 * slot holds.
 */
class s3_2 private constructor(
    val kind: Int,
    val contentSlot: Function<*>?,
    val state: Any?,
    val modifier: Modifier?,
    val enabled: Boolean,
    val source: Any?,
    val changedFlags: Int,
    val defaultFlags: Int,
    val colors: Any?,
    val secondSource: Any?,
    val trailingContent: Any?,
    val content: Any?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Kind 4, range slider: startThumb goes to content, endThumb to trailingContent and track to
     * contentSlot, which invoke passes back in that order after the two interaction sources.
     */
    constructor(
        state: RangeSliderState?,
        modifier: Modifier?,
        enabled: Boolean,
        colors: SliderColors?,
        startInteractionSource: MutableInteractionSource?,
        endInteractionSource: MutableInteractionSource?,
        startThumb: Function3<*, *, *, *>?,
        endThumb: Function3<*, *, *, *>?,
        track: Function3<*, *, *, *>?,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        kind = 4,
        contentSlot = track,
        state = state,
        modifier = modifier,
        enabled = enabled,
        source = startInteractionSource,
        changedFlags = changedFlags,
        defaultFlags = defaultFlags,
        colors = colors,
        secondSource = endInteractionSource,
        trailingContent = endThumb,
        content = startThumb
    )

    /**
     * Kind 2, top app bar: textStyle sits in state, navigationIcon in source, actions in content,
     * windowInsets in colors, the bar colors in secondSource and scrollBehavior in
     * trailingContent.
     */
    constructor(
        modifier: Modifier?,
        title: Function2<Composer, Int, Unit>?,
        textStyle: TextStyle?,
        enabled: Boolean,
        navigationIcon: Function2<Composer, Int, Unit>?,
        actions: Function3<RowScope, Composer, Int, Unit>?,
        windowInsets: WindowInsets?,
        colors: TopAppBarColors?,
        scrollBehavior: TopAppBarScrollBehavior?,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        kind = 2,
        contentSlot = title,
        state = textStyle,
        modifier = modifier,
        enabled = enabled,
        source = navigationIcon,
        changedFlags = changedFlags,
        defaultFlags = defaultFlags,
        colors = windowInsets,
        secondSource = colors,
        trailingContent = scrollBehavior,
        content = actions
    )

    /**
     * Kind 5, rental list: the list state goes to source, navigator to colors, items to
     * secondSource, dialogState to trailingContent, listContent to contentSlot, onItemClick to
     * content and emptyUI to state.
     */
    constructor(
        list: PagedListState?,
        navigator: MainNavigator?,
        items: List<*>?,
        dialogState: RentalEpisodeDialogState?,
        enabled: Boolean,
        listContent: Function1<*, *>?,
        onItemClick: Function1<*, *>?,
        emptyUI: Function0<*>?,
        modifier: Modifier?,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        kind = 5,
        contentSlot = listContent,
        state = emptyUI,
        modifier = modifier,
        enabled = enabled,
        source = list,
        changedFlags = changedFlags,
        defaultFlags = defaultFlags,
        colors = navigator,
        secondSource = items,
        trailingContent = dialogState,
        content = onItemClick
    )

    /**
     * Kind 0, chip: onClick in state, shape in colors, border in secondSource, the chip colors in
     * trailingContent, icon in contentSlot and the row content in content.
     */
    constructor(
        onClick: Function0<Unit>?,
        modifier: Modifier?,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        shape: Shape?,
        border: BorderStroke?,
        colors: ChipColors?,
        icon: Function2<Composer, Int, Unit>?,
        content: Function3<RowScope, Composer, Int, Unit>?,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        kind = 0,
        contentSlot = icon,
        state = onClick,
        modifier = modifier,
        enabled = enabled,
        source = interactionSource,
        changedFlags = changedFlags,
        defaultFlags = defaultFlags,
        colors = shape,
        secondSource = border,
        trailingContent = colors,
        content = content
    )

    /**
     * Kind 1, dropdown menu item: text in contentSlot, onClick in state, leadingIcon in colors,
     * trailingIcon in secondSource, menu colors in trailingContent and contentPadding in content.
     */
    constructor(
        text: Function2<Composer, Int, Unit>?,
        onClick: Function0<Unit>?,
        modifier: Modifier?,
        leadingIcon: Function2<Composer, Int, Unit>?,
        trailingIcon: Function2<Composer, Int, Unit>?,
        enabled: Boolean,
        colors: MenuItemColors?,
        contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        kind = 1,
        contentSlot = text,
        state = onClick,
        modifier = modifier,
        enabled = enabled,
        source = interactionSource,
        changedFlags = changedFlags,
        defaultFlags = defaultFlags,
        colors = leadingIcon,
        secondSource = trailingIcon,
        trailingContent = colors,
        content = contentPadding
    )

    /**
     * Kind 3, drawer item: selected is stored in enabled and returned as the second argument;
     * label, icon and badge sit in contentSlot, secondSource and trailingContent, shape in colors
     * and the drawer colors in content.
     */
    constructor(
        label: Function2<Composer, Int, Unit>?,
        selected: Boolean,
        onClick: Function0<Unit>?,
        modifier: Modifier?,
        icon: Function2<Composer, Int, Unit>?,
        badge: Function2<Composer, Int, Unit>?,
        shape: Shape?,
        colors: NavigationDrawerItemColors?,
        interactionSource: MutableInteractionSource?,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        kind = 3,
        contentSlot = label,
        state = onClick,
        modifier = modifier,
        enabled = selected,
        source = interactionSource,
        changedFlags = changedFlags,
        defaultFlags = defaultFlags,
        colors = shape,
        secondSource = icon,
        trailingContent = badge,
        content = colors
    )

    // Re-runs the composable picked by kind with the arguments it was first called with
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is not used; every branch passes the stored changedFlags with bit 0
        // set through updateChangedFlags, plus the stored defaultFlags as they were. A field cast
        // to a type it does not hold throws ClassCastException, so slots and casts must stay in
        // step.
        when (kind) {
            0 -> {
                // Order follows Chip's parameters: onClick, modifier, enabled, interaction source,
                // shape, border, colors, icon, content.
                Chip(
                    state as Function0<Unit>?,
                    modifier,
                    enabled,
                    source as MutableInteractionSource?,
                    colors as Shape?,
                    secondSource as BorderStroke?,
                    trailingContent as ChipColors?,
                    contentSlot as Function2<Composer, Int, Unit>?,
                    content as Function3<RowScope, Composer, Int, Unit>?,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
            1 -> {
                // Leading and trailing icons come back out of colors and secondSource, ahead of
                // enabled.
                DropdownMenuItem(
                    contentSlot as Function2<Composer, Int, Unit>?,
                    state as Function0<Unit>?,
                    modifier,
                    colors as Function2<Composer, Int, Unit>?,
                    secondSource as Function2<Composer, Int, Unit>?,
                    enabled,
                    trailingContent as MenuItemColors?,
                    content as PaddingValues?,
                    source as MutableInteractionSource?,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
            2 -> {
                // modifier comes first here, unlike the other branches, matching the parameter
                // order of SingleRowTopAppBar.
                SingleRowTopAppBar(
                    modifier,
                    contentSlot as Function2<Composer, Int, Unit>?,
                    state as TextStyle?,
                    enabled,
                    source as Function2<Composer, Int, Unit>?,
                    content as Function3<RowScope, Composer, Int, Unit>?,
                    colors as WindowInsets?,
                    secondSource as TopAppBarColors?,
                    trailingContent as TopAppBarScrollBehavior?,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
            3 -> {
                // enabled carries the selected flag in this branch.
                NavigationDrawerItem(
                    contentSlot as Function2<Composer, Int, Unit>?,
                    enabled,
                    state as Function0<Unit>?,
                    modifier,
                    secondSource as Function2<Composer, Int, Unit>?,
                    trailingContent as Function2<Composer, Int, Unit>?,
                    colors as Shape?,
                    content as NavigationDrawerItemColors?,
                    source as MutableInteractionSource?,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
            4 -> {
                // The two interaction sources come from source and secondSource, start before end.
                RangeSlider(
                    state as RangeSliderState?,
                    modifier,
                    enabled,
                    colors as SliderColors?,
                    source as MutableInteractionSource?,
                    secondSource as MutableInteractionSource?,
                    content as Function3<*, *, *, *>?,
                    trailingContent as Function3<*, *, *, *>?,
                    contentSlot as Function3<*, *, *, *>?,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
            else -> {
                // Reached for kind 5 and for any kind number no branch above matches.
                RentalList(
                    source as PagedListState?,
                    colors as MainNavigator?,
                    secondSource as List<*>?,
                    trailingContent as RentalEpisodeDialogState?,
                    enabled,
                    contentSlot as Function1<*, *>?,
                    content as Function1<*, *>?,
                    state as Function0<*>?,
                    modifier,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
        }
    }
}
