/*
 * Converts a VoucherEntity into a VoucherModel, copying id and productId and passing paidCoins and
 * bonusCoins into the singular paidCoin and bonusCoin.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper

import jp.co.galnorex.cwapp.bff.openapi.models.VoucherEntity
import jp.co.galnorex.cwapp.model.VoucherModel

internal fun VoucherEntity.toVoucherModel(): VoucherModel {
    return VoucherModel.of(
        id = this.id,
        productId = this.productId,
        paidCoin = this.paidCoins,
        bonusCoin = this.bonusCoins
    )
}
