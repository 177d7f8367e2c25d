/*
 * Callback object that stores an AsyncImagePainter success state in a shared MutableState,
 * recomposing its readers.
 */
package preview

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

class SuccessStateSetter(private val state: MutableState<AsyncImagePainter.State>) :
    (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(value: AsyncImagePainter.State.Success) {
        state.value = value
    }
}
