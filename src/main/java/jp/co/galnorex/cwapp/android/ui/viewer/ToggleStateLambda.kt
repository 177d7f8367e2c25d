/*
 * One class gives two click handlers over the same pair of Compose states; caseIndex is fixed when
 * the object is built.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.runtime.MutableState

/** caseIndex 0 では flagState を反転、それ以外では false にし、どちらも visibleState を true にする。 */
class ToggleStateLambda(
    val flagState: MutableState<Boolean>,
    val visibleState: MutableState<Boolean>,
    val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // Writes to MutableState are observed by Compose, so composables that read these
                // states recompose.
                flagState.value = !flagState.value
                visibleState.value = true
            }

            else -> {
                flagState.value = false
                visibleState.value = true
            }
        }
    }
}
