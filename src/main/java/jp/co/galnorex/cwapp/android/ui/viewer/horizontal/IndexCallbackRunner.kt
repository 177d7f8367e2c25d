/*
 * A coroutine block that hands a float index to an Int callback. toInt truncates toward zero, so
 * 2.9f becomes 2.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.horizontal

import kotlinx.coroutines.CoroutineScope

class IndexCallbackRunner(private val callback: (Int) -> Unit, private val index: Float) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(index.toInt())
    }
}
