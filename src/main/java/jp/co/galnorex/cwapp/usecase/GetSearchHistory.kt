/*
 * Declares a use case with no input, keyed by None, that returns search history entries.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.SearchHistoryModel

interface GetSearchHistory : UseCase<None, List<SearchHistoryModel>>
