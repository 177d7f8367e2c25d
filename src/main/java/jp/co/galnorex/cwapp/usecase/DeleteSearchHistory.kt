/*
 * Declares a search-history deletion use case whose request targets either one SearchHistoryModel
 * or all history. The companion builds each variant.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.SearchHistoryModel

interface DeleteSearchHistory : UseCase<DeleteSearchHistory.DeleteSearchHistoryRequest, Unit> {

    sealed class DeleteSearchHistoryRequest : UseCase.Request {
        data class Selected(val history: SearchHistoryModel) : DeleteSearchHistoryRequest()
        /**
         * As a data object, every All request is the same instance and compares equal.
         */
        data object All : DeleteSearchHistoryRequest()
    }

    companion object {
        fun delete(history: SearchHistoryModel): DeleteSearchHistoryRequest =
            DeleteSearchHistoryRequest.Selected(history = history)

        fun clear(): DeleteSearchHistoryRequest = DeleteSearchHistoryRequest.All
    }
}
