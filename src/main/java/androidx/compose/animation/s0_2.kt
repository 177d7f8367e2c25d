/*
 * Gives true only for the pair PostExit, PostExit; any other pair, equal or not, gives false.
 */
package androidx.compose.animation

object s0_2 : (EnterExitState, EnterExitState) -> Boolean {
    override fun invoke(state: EnterExitState, state1: EnterExitState): Boolean {
        return state == state1 && state1 == EnterExitState.PostExit
    }
}
