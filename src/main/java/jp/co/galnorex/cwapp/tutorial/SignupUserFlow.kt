/*
 * Builds a cold flow for tutorial signup that emits SignupLoading, stores the chosen categories,
 * signs the user up, records the new user id for tracking and marks the tutorial done before
 * emitting SignupSuccess. If any of these steps throws, the flow ends without SignupSuccess.
 */
package jp.co.galnorex.cwapp.tutorial

import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.usecase.None
import jp.co.galnorex.cwapp.usecase.PreferComicCategories
import jp.co.galnorex.cwapp.usecase.RegisterFcmToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun TutorialActionCreator.signupUserFlow(
    categories: List<ComicCategoryModel>,
    token: String?,
): Flow<TutorialAction> = flow {
    emit(TutorialAction.SignupLoading)
    _preferComicCategories.execute(input = PreferComicCategories.PreferComicCategoriesRequest(comicCategories = categories))
    val user = _signupUser.execute(None)
    _firebaseEventTracker.setUserId(user.id)
    _firebaseEventTracker.signUp()
    _inAppData.tutorialCompleted()
    emit(TutorialAction.SignupSuccess)
    // Token registration runs after SignupSuccess has been emitted. A null token skips it.
    if (token != null) {
        _registerFcmToken.execute(input = RegisterFcmToken.RegisterFcmTokenRequest(fcmToken = token))
    }
}
