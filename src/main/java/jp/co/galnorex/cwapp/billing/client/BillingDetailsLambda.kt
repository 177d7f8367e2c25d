/*
 * Picks a product-details or SKU-details lookup for the given product IDs, depending on what the
 * wrapped billing client reports it supports.
 */
package jp.co.galnorex.cwapp.billing.client

import jp.co.galnorex.cwapp.billing.ext.BillingDetailResult
import jp.co.galnorex.cwapp.billing.ext.isSupportProductDetails

/**
 * BillingClientがProductDetailsに対応しているかに応じて詳細取得処理を使い分ける
 */
internal suspend fun ClientWrapperImpl.queryBillingDetails(products: List<String>): BillingDetailResult =
    if (_billingClient.isSupportProductDetails()) {
        // Taken when the client reports product-details support.
        queryProductDetails(products)
    } else {
        // Fallback for clients without that support.
        querySkuDetail(products)
    }
