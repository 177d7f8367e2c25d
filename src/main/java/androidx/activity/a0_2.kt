/*
 * Each invocation asks the dispatcher to update its enabled callbacks; both kind branches make
 * that same call.
 */
package androidx.activity

internal class a0_2(
    private val dispatcher: OnBackPressedDispatcher,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (this.kind) {
            0 -> this.dispatcher.updateEnabledCallbacks()
            else -> this.dispatcher.updateEnabledCallbacks()
        }
    }
}
