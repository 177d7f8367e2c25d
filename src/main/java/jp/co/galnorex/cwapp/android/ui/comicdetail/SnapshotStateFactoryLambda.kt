/*
 * Provides function objects typed () -> Any?. On kind 0, each call creates a new MutableState, so
 * no two callers share one. The companion holds one shared instance for each kind from 0 to 3,
 * exposed to Java as static fields through @JvmField.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import androidx.compose.runtime.mutableStateOf

/** Kind 0 creates a mutable state holding `false`; the other kinds only return Unit. */
class SnapshotStateFactoryLambda(
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            // The result is typed Any?, so callers must cast it to MutableState<Boolean> before
            // reading or writing it.
            0 -> mutableStateOf(false)
            1 -> Unit
            2 -> Unit
            else -> Unit
        }

    companion object {
        @JvmField
        val stateFactoryInstance = SnapshotStateFactoryLambda(0)

        @JvmField
        val unitInstanceOne = SnapshotStateFactoryLambda(1)

        @JvmField
        val unitInstanceTwo = SnapshotStateFactoryLambda(2)

        @JvmField
        val unitInstanceThree = SnapshotStateFactoryLambda(3)
    }
}
