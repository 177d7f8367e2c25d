/*
 * Provides the serializer for ViewerForbiddenEntity.Code by passing the shared enum helper the
 * constants, the wire names forbidden and has_no_plan, and a two-element null array.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.KSerializer
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.createAnnotatedEnumSerializer

public object ViewerForbiddenEntityCodeSerializer : () -> KSerializer<ViewerForbiddenEntity.Code> {
   override fun invoke(): KSerializer<ViewerForbiddenEntity.Code> =
       createAnnotatedEnumSerializer<ViewerForbiddenEntity.Code>(ViewerForbiddenEntity.Code::class.qualifiedName!!,
           ViewerForbiddenEntity.Code.values(), arrayOf("forbidden", "has_no_plan"), arrayOf(null, null), null)
}
