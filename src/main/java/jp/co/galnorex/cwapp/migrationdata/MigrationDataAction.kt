package jp.co.galnorex.cwapp.migrationdata

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.Action

/**
 * アクション.
 */
sealed class MigrationDataAction : Action {

    /**
     * データ.
     */
    data class Data(val inquiryId: String) : MigrationDataAction()

    /**
     * エラー.
     */
    data class Error(val error: AppError, val action: Action) : MigrationDataAction()
}
