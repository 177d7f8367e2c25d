package androidx.activity

/**
 * Defers one dispatcher call until invoked; action picks which call runs.
 */
class w_2(
    val dispatcher: OnBackPressedDispatcher,
    val action: Int,
) : Function0<Unit> {
    override fun invoke() {
        // 1 cancels the back gesture, every other value completes it
        when (action) {
            0 -> dispatcher.onBackPressed()
            1 -> dispatcher.onBackCancelled()
            else -> dispatcher.onBackPressed()
        }
    }
}
