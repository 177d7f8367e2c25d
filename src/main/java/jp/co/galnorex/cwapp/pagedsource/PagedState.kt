/*
 * A Redux state contract that holds the accumulated list and whether more pages remain.
 */
package jp.co.galnorex.cwapp.pagedsource

import androidx.compose.runtime.Stable
import jp.co.galnorex.cwapp.redux.State

@Stable
interface PagedState<T> : State {
    val pagedList: List<T>
    val hasNextPage: Boolean
}
