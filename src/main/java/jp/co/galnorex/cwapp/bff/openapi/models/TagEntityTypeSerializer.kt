/*
 * Provides the serializer for TagEntity.Type by passing the shared enum helper its constants, the
 * wire names tag, genre2 and genre3, and an all-null array of the same length.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.KSerializer
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.createAnnotatedEnumSerializer

public object TagEntityTypeSerializer : () -> KSerializer<TagEntity.Type> {
   override fun invoke(): KSerializer<TagEntity.Type> =
       createAnnotatedEnumSerializer<TagEntity.Type>(TagEntity.Type::class.qualifiedName!!, TagEntity.Type.values(),
           arrayOf("tag", "genre2", "genre3"), arrayOf(null, null, null), null)
}
