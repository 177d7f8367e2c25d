/*
 * Suspend effect that reads the label status when it runs and calls onFirstLoad only while that
 * status is still before initialization, so later runs do nothing.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.comiclabel.ComicLabelState
import jp.co.galnorex.cwapp.redux.ext.isBeforeInitialize
import kotlinx.coroutines.CoroutineScope

class ComicLabelInitializeEffect(
    private val onFirstLoad: () -> Unit,
    private val labelState: State<ComicLabelState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (labelState.value.status.isBeforeInitialize()) {
            onFirstLoad()
        }
    }
}
