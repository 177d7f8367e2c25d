/*
 * Models a service-unavailable response body for kotlinx.serialization: a required code plus
 * optional title, message and maintenance window strings, with the snake_case JSON keys mapped
 * onto camelCase properties.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ServiceUnavailableEntity(
    public val code: Code,
    public val title: String? = null,
    public val message: String? = null,
    @SerialName("maintenance_from")
    public val maintenanceFrom: String? = null,
    @SerialName("maintenance_to")
    public val maintenanceTo: String? = null,
) {
    /**
     * Each constant's SerialName equals its value, so the JSON string and the value property
     * always agree.
     */
    @Serializable
    public enum class Code(
        public val `value`: String,
    ) {
        @SerialName("cw_backend_maintenance")
        cwBackendMaintenance("cw_backend_maintenance"),
        @SerialName("bff_maintenance")
        bffMaintenance("bff_maintenance"),
        @SerialName("bff_coin_maintenance")
        bffCoinMaintenance("bff_coin_maintenance"),
    }
}
