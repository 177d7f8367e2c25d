/*
 * Callback object that stores an AsyncImagePainter loading state in a shared MutableState,
 * recomposing its readers.
 */
package preview

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

class LoadingStateSetter(private val state: MutableState<AsyncImagePainter.State>) :
    (AsyncImagePainter.State.Loading) -> Unit {
    override fun invoke(value: AsyncImagePainter.State.Loading) {
        state.value = value
    }
}
