/*
 * Pairs a dispatch function with the coroutine scope that async actions run in.
 */
package jp.co.galnorex.cwapp.redux

import kotlinx.coroutines.CoroutineScope

interface StoreDispatcher {
    val dispatch: (Action) -> Unit
    val coroutineScope: CoroutineScope
}
