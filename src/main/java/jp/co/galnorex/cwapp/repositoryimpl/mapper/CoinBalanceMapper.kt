/*
 * Builds a coin balance model from only the paid amount of the API entity.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper

import jp.co.galnorex.cwapp.bff.openapi.models.CoinBalanceEntity
import jp.co.galnorex.cwapp.model.CoinBalanceModel

internal fun CoinBalanceEntity.toCoinBalanceModel(): CoinBalanceModel {
    return CoinBalanceModel.of(paid = this.paid)
}
