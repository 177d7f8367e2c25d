/*
 * Keeps a FollowToastState across configuration changes and process recreation. Its two flags are
 * saved into a map, and restoring builds a new instance from that map.
 */
@file:JvmName("FollowToastStateKt")

package jp.co.galnorex.cwapp.android.components.toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * The stateSaver saves the state object inside the MutableState. If the value is swapped for
 * another FollowToastState, the new one is saved too.
 */
@Composable
internal fun rememberFollowToastState(): MutableState<FollowToastState> =
    rememberSaveable(
        stateSaver = saver,
        init = { mutableStateOf(FollowToastState()) }
    )

private const val IS_FOLLOW_BUTTON_CLICKED = "isFollowButtonClicked"
private const val IS_SHOW_FOLLOW_TOAST = "isShowFollowToast"

/**
 * The save and restore steps must use the same key constants, or restored flags fall back to
 * false.
 */
private val saver: Saver<FollowToastState, Any> =
    mapSaver(
        save = { state ->
            buildMap {
                put(IS_FOLLOW_BUTTON_CLICKED, state.isFollowButtonClicked)
                put(IS_SHOW_FOLLOW_TOAST, state.isShowFollowToast)
            }
        },
        restore = { map ->
            FollowToastState().apply {
                // If an entry is missing or is not a Boolean, the flag is restored as false.
                isFollowButtonClicked = map[IS_FOLLOW_BUTTON_CLICKED] as? Boolean ?: false
                isShowFollowToast = map[IS_SHOW_FOLLOW_TOAST] as? Boolean ?: false
            }
        }
    )
