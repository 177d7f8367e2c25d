package tutorial.categoryselection

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.tutorial.TutorialState

/** Navigates to the home screen once the signup has succeeded. */
public suspend fun navigateHomeOnSignup(navigator: AppNavigator, screenState: State<TutorialState>) {
    // Any status other than Success, including a failure, leaves the current screen in place.
    if (screenState.value.signupUserStatus == Status.Success) {
        navigator.navigateToHome.invoke()
    }
}
