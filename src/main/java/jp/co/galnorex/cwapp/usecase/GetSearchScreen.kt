/*
 * Declares a use case with no input that yields one search screen model.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.SearchScreenModel

interface GetSearchScreen : UseCase<None, SearchScreenModel>
