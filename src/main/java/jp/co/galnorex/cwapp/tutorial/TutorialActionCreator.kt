/*
 * Builds asynchronous actions for the tutorial screen. load emits Loading and then Data for the
 * comic categories, and startApp hands the signup work to signupUserFlow. Each result is an
 * AsyncAction whose flow the store's thunk middleware collects and dispatches.
 */
package jp.co.galnorex.cwapp.tutorial

import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.GetComicCategories
import jp.co.galnorex.cwapp.usecase.None
import jp.co.galnorex.cwapp.usecase.PreferComicCategories
import jp.co.galnorex.cwapp.usecase.RegisterFcmToken
import jp.co.galnorex.cwapp.usecase.SignupUser
import jp.co.galnorex.cwapp.util.inapp.InAppData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The use cases and helpers are injected here; only the category fetch is called directly in this
 * class.
 */
class TutorialActionCreator(
    internal val _signupUser: SignupUser,
    internal val _registerFcmToken: RegisterFcmToken,
    private val _getComicCategories: GetComicCategories,
    internal val _preferComicCategories: PreferComicCategories,
    internal val _firebaseEventTracker: FirebaseEventTracker,
    internal val _inAppData: InAppData,
) {

    fun load(): AsyncAction {
        return object : AsyncAction {
            override fun execute(): Flow<Action> {
                // The flow is cold, so nothing runs until execute's result is collected; Loading
                // comes first so the state shows Processing while the fetch runs.
                return flow {
                    emit(TutorialAction.Loading)
                    // If this call throws, Data is never emitted; the store passes
                    // TutorialAction::Error as the error builder for such failures.
                    val comicCategories = _getComicCategories.execute(None)
                    emit(TutorialAction.Data(comicCategories))
                }
            }
        }
    }

    /**
     * fcmToken defaults to null. It is passed unchanged to signupUserFlow together with this
     * creator and the chosen categories.
     */
    fun startApp(comicCategories: List<ComicCategoryModel>, fcmToken: String? = null): AsyncAction {
        return object : AsyncAction {
            /**
             * A new flow is built on each execute call with the same categories and token.
             */
            override fun execute(): Flow<Action> = signupUserFlow(comicCategories, fcmToken)
        }
    }
}
