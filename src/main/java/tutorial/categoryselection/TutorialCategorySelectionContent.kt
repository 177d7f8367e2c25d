/*
 * Builds the scaffold body for the tutorial category screen from the current TutorialState. It
 * shows an error view with retry, a progress view, or the selectable category list. Retry
 * dispatches the same load action used for the first load, and a selection change dispatches
 * startApp with the chosen categories and the value read from errorState. The signup overlay is
 * drawn after the column, so it sits on top of whichever branch is shown.
 */
package tutorial.categoryselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.components.progress.OverlayProgress
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.ui.tutorial.categoryselection.CategorySelectionContent
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.redux.ext.isLoading
import jp.co.galnorex.cwapp.redux.ext.shouldShowError
import jp.co.galnorex.cwapp.tutorial.TutorialActionCreator
import jp.co.galnorex.cwapp.tutorial.TutorialState
import jp.co.galnorex.cwapp.tutorial.TutorialStore

/** Shows the error view, the progress view or the category list, with an overlay while the signup is processing. */
@Composable
public fun TutorialCategorySelectionContent(
    screenState: State<TutorialState>,
    store: TutorialStore,
    loaderLazy: Lazy<TutorialActionCreator>,
    errorState: MutableState<Any?>,
): @Composable (PaddingValues) -> Unit {
    // The padding argument is ignored, so the column takes no insets from the scaffold bars.
    return { _ ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
        ) {
            // Error is checked before loading, so a status that meets both shows the error view.
            when {
                screenState.value.status.shouldShowError() -> {
                    NetworkError(onRetryClicked = { store.dispatch(loaderLazy.value.load()) })
                }
                screenState.value.status.isLoading() -> {
                    ProgressView()
                }
                else -> {
                    CategorySelectionContent(
                        screenState.value.comicCategories,
                        onSelectionChange = { categories ->
                            // Signs up with the chosen categories and the FCM token, if it has arrived.
                            store.dispatch(loaderLazy.value.startApp(categories, errorState.value as String?))
                        },
                    )
                }
            }
        }
        // This check is separate from the status branches above; the overlay appears only while
        // signupUserStatus is Processing, on top of the current content.
        if (screenState.value.signupUserStatus == Status.Processing) {
            OverlayProgress()
        }
    }
}
