/*
 * Provides the serializer for ViewerScreenEntity.StartPosition by passing its constants and the
 * wire names left, right and center to the shared enum helper; each invoke creates a new instance.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.KSerializer
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.createAnnotatedEnumSerializer

public object ViewerScreenEntityStartPositionSerializer : () -> KSerializer<ViewerScreenEntity.StartPosition> {
   override fun invoke(): KSerializer<ViewerScreenEntity.StartPosition> =
       createAnnotatedEnumSerializer<ViewerScreenEntity.StartPosition>(ViewerScreenEntity.StartPosition::class.qualifiedName!!,
           ViewerScreenEntity.StartPosition.values(), arrayOf("left", "right", "center"), arrayOf(null, null, null), null)
}
