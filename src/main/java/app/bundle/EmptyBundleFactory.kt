/*
 * Shared singleton function that returns a new empty Bundle per call.
 */
package app.bundle

import android.os.Bundle

class EmptyBundleFactory private constructor() : () -> Bundle {
    override fun invoke() = Bundle()

    companion object {
        val instance = EmptyBundleFactory()
    }
}
