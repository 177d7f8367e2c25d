/*
 * Click handler that raises a shared Compose int state by one on each call.
 */
package jp.co.galnorex.cwapp.android.ui.account

import androidx.compose.runtime.MutableIntState

private class CounterStepAction(
    private val kind: Int,
    private val counter: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // Every kind, including unlisted values, adds exactly one; the branches differ only in how
        // the new value is written back.
        when (kind) {
            0 -> counter.intValue += 1
            1 -> {
                val next = counter.intValue + 1
                counter.intValue = next
            }

            else -> {
                val next = counter.intValue + 1
                counter.intValue = next
            }
        }
    }
}
