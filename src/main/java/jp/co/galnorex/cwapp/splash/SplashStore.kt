/*
 * Holds splash state in a state flow and routes each dispatched action. Async actions go to a
 * thunk middleware, together with the store's dispatcher and a mapper that turns failures into
 * SplashAction.Error. Splash actions are reduced synchronously and published right away. State
 * starts as Initialize on the Splash screen. Actions of any other type match no branch of the when
 * and are ignored.
 */
package jp.co.galnorex.cwapp.splash

import io.github.aakira.napier.Napier
import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.redux.Middleware
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.redux.StoreDispatcher
import jp.co.galnorex.cwapp.redux.ThunkMiddleware
import jp.co.galnorex.cwapp.redux.ViewStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SplashStore : ViewStore<SplashState>(), Middleware {
    private val thunkMiddleware = ThunkMiddleware()
    private val _mutableState: MutableStateFlow<SplashState> = MutableStateFlow(
        SplashState(
            status = Status.Initialize,
            initialScreen = InitialScreen.Splash
        )
    )

    override fun dispatch(action: Action) {
        when (action) {
            is AsyncAction -> {
                next(
                    action = action,
                    dispatcher = dispatcher,
                    // Failures of the async action become a SplashAction.Error
                    errorAction = { error, failedAction -> SplashAction.Error(error, failedAction) },
                )
            }

            is SplashAction -> {
                val state = SplashReducer.reduce(action, _mutableState.value)
                Napier.d("new state status:${state.status}")
                _mutableState.value = state
            }
        }
    }

    override fun next(
        action: AsyncAction,
        dispatcher: StoreDispatcher,
        errorAction: (error: AppError, onCreateAction: AsyncAction) -> Action
    ) {
        // Delegates entirely to ThunkMiddleware; the store adds no middleware logic of its own.
        thunkMiddleware.next(action, dispatcher, errorAction)
    }

    /**
     * Returns a read-only view, so state can change only through dispatch.
     */
    override fun observeState(): StateFlow<SplashState> {
        return _mutableState.asStateFlow()
    }

    override fun onCleared() {
        super.onCleared()
    }
}
