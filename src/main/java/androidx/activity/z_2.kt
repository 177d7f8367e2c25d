/*
 * Unregistering handle for one back callback: cancel removes it, cancels it if mid-gesture,
 * detaches itself, then fires and clears the enabled-change hook.
 */
package androidx.activity

class z_2(
    val dispatcher: OnBackPressedDispatcher,
    val callback: OnBackPressedCallback,
) : Cancellable {
    override fun cancel() {
        dispatcher.onBackPressedCallbacks.remove(callback)
        if (dispatcher.inProgressCallback == callback) {
            callback.handleOnBackCancelled()
            dispatcher.inProgressCallback = null
        }
        callback.removeCancellable(this)
        callback.enabledChangedCallback?.invoke()
        callback.enabledChangedCallback = null
    }
}
