/*
 * Packs PageCounter's four arguments into a composable lambda object, so the counter can be stored
 * and later invoked as plain content.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PageCounterWrapper(
    private val visible: Boolean,
    private val currentPage: Int,
    private val pageCount: Int,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PageCounter(visible, currentPage, pageCount, modifier)
    }
}
