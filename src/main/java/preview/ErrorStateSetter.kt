/*
 * Callback object that stores an AsyncImagePainter error state in a shared MutableState,
 * recomposing its readers.
 */
package preview

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

class ErrorStateSetter(private val state: MutableState<AsyncImagePainter.State>) :
    (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(value: AsyncImagePainter.State.Error) {
        state.value = value
    }
}
