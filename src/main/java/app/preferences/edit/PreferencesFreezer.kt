// freeze() is internal to datastore-preferences-core
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.preferences.edit

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Runs the block on the preferences and freezes what it returns, so later edits to that result
 * fail.
 */
suspend fun PreferencesFreezer(
    preferences: Preferences,
    block: suspend (Preferences) -> Preferences
): Preferences {

    val result = block.invoke(preferences)

    // The block must return a MutablePreferences, as PreferencesEditor does, or this cast throws
    // ClassCastException.
    return result.also {
        (it as MutablePreferences).freeze()
    }
}
