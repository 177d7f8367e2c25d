package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

import jp.co.galnorex.cwapp.android.ui.viewer.AfterReadingAdViews
import jp.co.galnorex.cwapp.viewer.ViewerState

/**
 * Captures the after-reading state and callbacks so they can be passed as a LazyListScope lambda.
 * Each invocation adds items built from the values captured here.
 */
class VerticalAfterReadingScope(
    val viewerState: ViewerState,
    val onBackClick: () -> Unit,
    val onNextClick: () -> Unit,
    val onPreviousClick: () -> Unit,
    val onPageSelected: () -> Unit,
    val onSliderChange: () -> Unit,
    val onItemChange: (Boolean) -> Unit,
    val afterReadingAdViews: AfterReadingAdViews,
    val adContent: @Composable () -> Unit,
    val onRetry: () -> Unit,
    val onShowMenu: () -> Unit,
    val onHideMenu: () -> Unit,
) : LazyListScope.() -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Runs with the list's own scope as receiver, so the items go into the list that invokes
        // this.
        with(scope) {
            verticalAfterReading(
                viewerState = viewerState,
                onBackClick = onBackClick,
                onNextClick = onNextClick,
                onPreviousClick = onPreviousClick,
                onPageSelected = onPageSelected,
                onSliderChange = onSliderChange,
                onItemChange = onItemChange,
                afterReadingAdViews = afterReadingAdViews,
                adContent = adContent,
                onRetry = onRetry,
                onShowMenu = onShowMenu,
                onHideMenu = onHideMenu,
            )
        }
    }
}
