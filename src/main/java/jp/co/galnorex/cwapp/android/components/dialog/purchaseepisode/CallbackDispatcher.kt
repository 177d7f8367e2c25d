package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

// Wraps an action as a function object; every mode invokes the same action.
class CallbackDispatcher(
    val mode: Int,
    val action: () -> Unit,
) : () -> Unit {
    /**
     * Implementing () -> Unit lets an instance be passed wherever a plain callback is expected.
     */
    override fun invoke() {
        action()
    }
}
