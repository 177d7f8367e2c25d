/*
 * Supplies the kotlinx.serialization serializer for BadRequestParameterErrorEntity.Code, which
 * reads and writes its entries as invalid_request_parameter and upgrade_required. The class is
 * itself a no-argument function, and the companion keeps one shared factory.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.KSerializer
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.createAnnotatedEnumSerializer

class BadRequestParameterErrorCodeSerializerFactory : () -> KSerializer<BadRequestParameterErrorEntity.Code> {
    /**
     * Each call builds a fresh serializer, and the names are paired with values() by position.
     */
    override fun invoke(): KSerializer<BadRequestParameterErrorEntity.Code> =
        createAnnotatedEnumSerializer(
            "jp.co.galnorex.cwapp.bff.openapi.models.BadRequestParameterErrorEntity.Code",
            BadRequestParameterErrorEntity.Code.values(),
            arrayOf("invalid_request_parameter", "upgrade_required"),
            arrayOf<Array<Annotation>?>(null, null),
            null,
        )

    companion object {
        val instance = BadRequestParameterErrorCodeSerializerFactory()
    }
}
