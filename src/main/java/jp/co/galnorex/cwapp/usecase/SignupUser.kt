/*
 * Declares a use case that takes None and yields a UserModel.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.user.UserModel

interface SignupUser : UseCase<None, UserModel>
