/*
 * Converts a stored SearchHistory row into a SearchHistoryModel, carrying over its id and search
 * word unchanged.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper

import jp.co.galnorex.cwapp.model.SearchHistoryModel
import jp.co.galnorex.cwapp.repositoryimpl.schema.SearchHistory

internal fun SearchHistory.toSearchHistoryModel(): SearchHistoryModel {
    return SearchHistoryModel.of(
        id = this.id,
        word = this.word
    )
}
