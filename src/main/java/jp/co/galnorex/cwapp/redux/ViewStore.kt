/*
 * Base ViewModel store whose StoreDispatcher forwards to its own dispatch and runs async work in
 * viewModelScope.
 */
package jp.co.galnorex.cwapp.redux

import dev.icerock.moko.mvvm.viewmodel.ViewModel

import kotlinx.coroutines.CoroutineScope

abstract class ViewStore<S : State> : ViewModel(), Store<S> {

    val dispatcher: StoreDispatcher = object : StoreDispatcher {
        override val dispatch: (Action) -> Unit = this@ViewStore::dispatch
        override val coroutineScope: CoroutineScope = viewModelScope
    }
}
