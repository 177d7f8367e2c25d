/*
 * Serializable purchase request body in which product ID is mandatory and the purchase token and
 * transaction ID are optional, each mapped to a snake_case JSON key.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The two nullable fields default to null, so a decoded payload may omit either key.
 */
@Serializable
data class PostPurchaseRequestEntity (
    /** 製品ID */
    @SerialName(value = "product_id")
    val productId: kotlin.String,
    /** 購入トークン */
    @SerialName(value = "purchase_token")
    val purchaseToken: kotlin.String? = null,
    /** 取引ID */
    @SerialName(value = "transaction_id")
    val transactionId: kotlin.String? = null
)
