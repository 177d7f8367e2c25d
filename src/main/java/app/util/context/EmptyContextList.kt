/*
 * Provides a lambda that ignores its Context and returns an empty list.
 */
package app.util.context

import android.content.Context

internal val instance: (Context) -> List<Any> = { emptyList() }
