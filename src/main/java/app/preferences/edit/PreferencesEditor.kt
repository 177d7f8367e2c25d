/*
 * Copies the preferences into a mutable set, applies the suspending block to that copy and returns
 * the copy.
 */
package app.preferences.edit

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun PreferencesEditor(
    preferences: Preferences,
    block: suspend MutablePreferences.() -> Unit
): MutablePreferences {

    val new = preferences.toMutablePreferences()

    block.invoke(new)

    return new
}
