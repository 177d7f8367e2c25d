package jp.co.galnorex.cwapp.migrationdata

import jp.co.galnorex.cwapp.redux.State
import jp.co.galnorex.cwapp.redux.Status

/**
 * ステート.
 */
data class MigrationDataState(
    override val status: Status,
    val inquiryId: String? = null
) : State
