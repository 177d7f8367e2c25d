package jp.co.galnorex.cwapp.billing.client

import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

import jp.co.galnorex.cwapp.billing.ext.BillingDetailResult

/**
 * [BillingClient.queryProductDetails]の結果取得処理
 */
internal suspend fun ClientWrapperImpl.queryProductDetailsResult(paramsBuilder: QueryProductDetailsParams.Builder) =
    BillingDetailResult.Product(
        _billingClient.queryProductDetails(
            paramsBuilder.build()
        )
    )
