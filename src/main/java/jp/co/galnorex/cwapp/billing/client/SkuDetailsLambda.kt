package jp.co.galnorex.cwapp.billing.client

import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails

import jp.co.galnorex.cwapp.billing.ext.BillingDetailResult

/**
 * [BillingClient.querySkuDetails]の結果取得処理
 */
internal suspend fun ClientWrapperImpl.querySkuDetailsResult(paramsBuilder: SkuDetailsParams.Builder) =
    BillingDetailResult.Sku(
        _billingClient.querySkuDetails(
            paramsBuilder.build()
        )
    )
