/*
 * Wraps the list of vouchers under a resources key for the response body.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

@Serializable
data class VouchersResponseEntity(
    val resources: List<VoucherEntity>,
)
