/*
 * Stores the arguments of one call to one of nine composables, picked by a kind number from 0 to
 * 8, and replays that call when invoked with a composer. Each constructor packs its arguments into
 * four generic slots (modifier, state, secondaryCallback, callback) plus enabled and the two flag
 * words, and invoke casts them back in the branch for that kind. Kinds 3 to 5 share one
 * constructor and call different SliderDefaults.Track overloads chosen by the kind the caller
 * passes.
 */
package androidx.compose.material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.DismissibleNavigationDrawer
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Label
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderPositions
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.list.LabelListScreenContents
import jp.co.galnorex.cwapp.android.ui.cyvoria.follow.ZalvaTiaScreen
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.follow.ReadUserReactionFollowButton
import jp.co.galnorex.cwapp.comiclabellist.ComicLabelListState
import jp.co.galnorex.cwapp.cyvoria.follow.FollowStore
import jp.co.galnorex.cwapp.util.DateTime
import kotlin.jvm.internal.Lambda

/**
 * Slot names carry no fixed meaning: for kind 7 the modifier slot holds a FollowStore and for kind
 * 8 enabled holds isFollow, so each branch in invoke must read the slots in the layout its
 * constructor wrote.
 */
class s6_2 private constructor(
    val kind: Int,
    val modifier: Any?,
    val state: Any?,
    val enabled: Boolean,
    val secondaryCallback: Any?,
    val changedFlags: Int,
    val defaultFlags: Int,
    val callback: Any?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // kind selects which SliderDefaults.Track overload state is meant for
    constructor(
        defaults: SliderDefaults?,
        state: Any?,
        modifier: Modifier?,
        colors: SliderColors?,
        enabled: Boolean,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int
    ) : this(
        kind,
        modifier,
        state,
        enabled,
        colors,
        changedFlags,
        defaultFlags,
        defaults
    )

    /**
     * Kind 6: onTryAgainClicked goes to callback and navigateToLabel to secondaryCallback;
     * modifier and state keep their meaning.
     */
    constructor(
        modifier: Modifier?,
        state: ComicLabelListState?,
        onTryAgainClicked: Function0<Unit>?,
        navigateToLabel: Function1<*, *>?,
        enabled: Boolean,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        6,
        modifier,
        state,
        enabled,
        navigateToLabel,
        changedFlags,
        defaultFlags,
        onTryAgainClicked
    )

    /**
     * Kind 7: store sits in the modifier slot, navigator in state, binder in secondaryCallback and
     * callback in callback.
     */
    constructor(
        store: FollowStore?,
        navigator: MainNavigator?,
        binder: MainScreenBinder?,
        enabled: Boolean,
        callback: Function0<Unit>?,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        7,
        store,
        navigator,
        enabled,
        binder,
        changedFlags,
        defaultFlags,
        callback
    )

    /**
     * Kind 0, icon button: interactionSource in state, content in secondaryCallback and onClick in
     * callback.
     */
    constructor(
        onClick: Function0<Unit>?,
        modifier: Modifier?,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        content: Function2<Composer, Int, Unit>?,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        0,
        modifier,
        interactionSource,
        enabled,
        content,
        changedFlags,
        defaultFlags,
        onClick
    )

    /**
     * Kind 2, drawer: content in state, drawerContent in secondaryCallback and drawerState in
     * callback.
     */
    constructor(
        drawerContent: Function2<Composer, Int, Unit>?,
        modifier: Modifier?,
        drawerState: DrawerState?,
        enabled: Boolean,
        content: Function2<Composer, Int, Unit>?,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        2,
        modifier,
        content,
        enabled,
        drawerContent,
        changedFlags,
        defaultFlags,
        drawerState
    )

    /**
     * Kind 1: interactionSource in state, content in secondaryCallback and the label lambda in
     * callback.
     */
    constructor(
        label: Function3<*, *, *, *>?,
        modifier: Modifier?,
        interactionSource: MutableInteractionSource?,
        enabled: Boolean,
        content: Function2<Composer, Int, Unit>?,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        1,
        modifier,
        interactionSource,
        enabled,
        content,
        changedFlags,
        defaultFlags,
        label
    )

    /**
     * Kind 8: isFollow rides in enabled, followUpdatedAt in state, onFollowSuccess in callback and
     * onFollowFailure in secondaryCallback.
     */
    constructor(
        isFollow: Boolean,
        followUpdatedAt: DateTime?,
        modifier: Modifier?,
        onFollowSuccess: Function0<Unit>?,
        onFollowFailure: Function0<Unit>?,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        8,
        modifier,
        followUpdatedAt,
        isFollow,
        onFollowFailure,
        changedFlags,
        defaultFlags,
        onFollowSuccess
    )

    // Re-runs the composable picked by kind with the arguments it was first called with
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored; every branch passes the stored changedFlags with bit 0
        // set through updateChangedFlags and the stored defaultFlags unchanged.
        when (kind) {
            0 -> {
                IconButton(
                    callback as Function0<Unit>?,
                    modifier as Modifier?,
                    enabled,
                    state as MutableInteractionSource?,
                    secondaryCallback as Function2<Composer, Int, Unit>?,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }

            1 -> {
                Label(
                    callback as Function3<*, *, *, *>?,
                    modifier as Modifier?,
                    state as MutableInteractionSource?,
                    enabled,
                    secondaryCallback as Function2<Composer, Int, Unit>?,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }

            2 -> {
                // drawerContent from secondaryCallback leads and the main content from state comes
                // last, mirroring the kind 2 constructor.
                DismissibleNavigationDrawer(
                    secondaryCallback as Function2<Composer, Int, Unit>?,
                    modifier as Modifier?,
                    callback as DrawerState?,
                    enabled,
                    state as Function2<Composer, Int, Unit>?,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }

            // Kinds 3, 4 and 5 cast callback to non-null SliderDefaults, so the defaults given to
            // the Track constructor must not be null; here state must be a SliderPositions.
            3 -> {
                (callback as SliderDefaults).Track(
                    state as SliderPositions?,
                    modifier as Modifier?,
                    secondaryCallback as SliderColors?,
                    enabled,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }

            // Same Track call as kind 3, but state must be a SliderState.
            4 -> {
                (callback as SliderDefaults).Track(
                    state as SliderState?,
                    modifier as Modifier?,
                    secondaryCallback as SliderColors?,
                    enabled,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }

            // Here state must be a RangeSliderState.
            5 -> {
                (callback as SliderDefaults).Track(
                    state as RangeSliderState?,
                    modifier as Modifier?,
                    secondaryCallback as SliderColors?,
                    enabled,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }

            6 -> {
                // onTryAgainClicked comes from callback and navigateToLabel from
                // secondaryCallback, in that order.
                LabelListScreenContents(
                    modifier as Modifier?,
                    state as ComicLabelListState?,
                    callback as Function0<Unit>?,
                    secondaryCallback as Function1<*, *>?,
                    enabled,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }

            7 -> {
                // The first argument comes out of the modifier slot, where the kind 7 constructor
                // stored the FollowStore.
                ZalvaTiaScreen(
                    modifier as FollowStore?,
                    state as MainNavigator?,
                    secondaryCallback as MainScreenBinder?,
                    enabled,
                    callback as Function0<Unit>?,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }

            else -> {
                // Reached for kind 8 and for any number no branch above matches; enabled is passed
                // first as isFollow.
                ReadUserReactionFollowButton(
                    enabled,
                    state as DateTime?,
                    modifier as Modifier?,
                    callback as Function0<Unit>?,
                    secondaryCallback as Function0<Unit>?,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
        }
    }
}
