/*
 * Provides the serializer for ServiceUnavailableEntity.Code by passing its constants and the wire
 * names cw_backend_maintenance, bff_maintenance and bff_coin_maintenance to the shared enum
 * helper.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.KSerializer
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.createAnnotatedEnumSerializer

public object ServiceUnavailableEntityCodeSerializer : () -> KSerializer<ServiceUnavailableEntity.Code> {
   /**
    * The expression body runs again on every invoke, so each call builds a new serializer.
    */
   override fun invoke(): KSerializer<ServiceUnavailableEntity.Code> =
       createAnnotatedEnumSerializer<ServiceUnavailableEntity.Code>(ServiceUnavailableEntity.Code::class.qualifiedName!!, ServiceUnavailableEntity.Code.values(),
           arrayOf("cw_backend_maintenance", "bff_maintenance", "bff_coin_maintenance"), arrayOf(null, null, null), null)
}
