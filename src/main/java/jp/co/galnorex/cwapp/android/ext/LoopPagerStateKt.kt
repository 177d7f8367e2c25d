/*
 * Builds a PagerState that simulates an endless carousel by repeating the list LOOP_PAGE_COUNT
 * times and starting near the middle copy. Callers map any pager page back to an element with
 * getInnerLoopItem. Lists with zero or one item get a plain pager that does not repeat.
 */
package jp.co.galnorex.cwapp.android.ext

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable

/**
 * Number of times the list is repeated to form the page count.
 */
private const val LOOP_PAGE_COUNT = 30
/**
 * 無限ループをシミュレーションするためのHorizontalPagerのState
 *
 * @param list ページングに使用するList
 * @param initialPage ページの初期値
 * @param initialPageOffsetFraction 初期のページのオフセットの割合
 */
@Composable
fun <T> rememberLoopPagerState(
    list: List<T>,
    initialPage: Int,
    initialPageOffsetFraction: Float = 0f
): PagerState {
    return rememberPagerStateExt(list, initialPage, initialPageOffsetFraction)
}

/**
 * 無限ループをシミュレーションするためのHorizontalPagerのState
 *
 * @param list ページングに使用するList
 * @param initialPageOffsetFraction 初期のページのオフセットの割合
 */
@Composable
fun <T> rememberLoopPagerState(
    list: List<T>,
    initialPageOffsetFraction: Float = 0f
): PagerState {
    val initialPage = if (list.isEmpty()) {
        0 // リストが空の場合は初期値0とする
    } else {
        list.calculateInitialPage()
    }
    return rememberPagerStateExt(list, initialPage, initialPageOffsetFraction)
}

fun <T> List<T>.calculateInitialPage(): Int {
    // Picks the start of the middle copy. For size 4, the page count is 120, 120/4/2 = 15, and
    // 15*4 = page 60, which maps to item 0.
    return (calculatePageCount() / size / 2) * size
}

fun <T> List<T>.calculatePageCount(loopCount: Int = LOOP_PAGE_COUNT): Int {
    return size * loopCount
}

/**
 * 無限ループをするためのPagerStateを使う場合は、必ずpageの値をこのExtension経由で取得するようにする
 */
fun <T> List<T>.getInnerLoopItem(index: Int): T {
    // For example, page 61 with size 4 gives 61 % 4 = 1. An empty list throws ArithmeticException.
    return this[index % size]
}

@Composable
private fun <T> rememberPagerStateExt(
    list: List<T>,
    initialPage: Int,
    initialPageOffsetFraction: Float
): PagerState {
    // With one item the page count is the list size and initialPage is forced to 0, and an empty
    // list gives zero pages.
    return if (list.size > 1) {
        rememberPagerState(
            initialPage = initialPage,
            initialPageOffsetFraction = initialPageOffsetFraction,
            pageCount = {
                list.calculatePageCount()
            }
        )
    } else {
        rememberPagerState(
            initialPage = 0,
            initialPageOffsetFraction = initialPageOffsetFraction,
            pageCount = { list.size }
        )
    }
}
