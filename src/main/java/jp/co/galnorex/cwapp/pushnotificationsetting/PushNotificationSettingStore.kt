/*
 * Holds the push-notification-setting state in a StateFlow that starts in Initialize status and
 * routes dispatched actions. Async actions go to a thunk middleware together with a factory for
 * Error actions. Setting actions go through the reducer and replace the flow's value. Observers
 * read the state through observeState, which exposes a read-only view.
 */
package jp.co.galnorex.cwapp.pushnotificationsetting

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

class PushNotificationSettingStore : ViewStore<PushNotificationSettingState>(), Middleware {
    private val _mutableState =
        MutableStateFlow(PushNotificationSettingState(status = Status.Initialize))

    private val thunkMiddleware = ThunkMiddleware()

    override fun dispatch(action: Action) {
        // Any action that is neither an AsyncAction nor a PushNotificationSettingAction is
        // ignored.
        when (action) {
            is AsyncAction -> next(
                action = action,
                dispatcher = dispatcher,
                errorAction = { error, asyncAction ->
                    PushNotificationSettingAction.Error(error, asyncAction)
                },
            )

            is PushNotificationSettingAction -> {
                // Reduces from the current value and assigns synchronously. StateFlow skips a
                // value equal to the current one, so a reduce that yields an equal data-class
                // state notifies no observers.
                val new = PushNotificationSettingReducer.reduce(action, _mutableState.value)
                Napier.d("new state status:${new.status}")
                _mutableState.value = new
            }
        }
    }

    override fun next(
        action: AsyncAction,
        dispatcher: StoreDispatcher,
        errorAction: (error: AppError, action: AsyncAction) -> Action
    ) {
        thunkMiddleware.next(action = action, dispatcher = dispatcher, errorAction = errorAction)
    }

    override fun observeState(): StateFlow<PushNotificationSettingState> = _mutableState.asStateFlow()

    public override fun onCleared() {
        super.onCleared()
    }
}
