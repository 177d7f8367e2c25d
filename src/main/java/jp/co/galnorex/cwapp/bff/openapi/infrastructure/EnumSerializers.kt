/*
 * Builds a KSerializer for an enum from its values and per-entry serial names. The descriptor
 * lists one OBJECT element per value, named names[i] or else the entry name. Encoding writes the
 * value's index, and the format maps that index to the element name, so serialization depends on
 * values and names lining up by position.
 */
package jp.co.galnorex.cwapp.bff.openapi.infrastructure

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Public-API stand-in for kotlinx.serialization's internal function of the same name: an enum
 * serializer whose entry i is written and read as names[i] (the entry name when names[i] is null).
 * Like the original, names pair with values by position.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
fun <T : Enum<T>> createAnnotatedEnumSerializer(
    serialName: String,
    values: Array<T>,
    names: Array<String?>,
    entryAnnotations: Array<Array<Annotation>?>,
    classAnnotations: Array<Annotation>?,
): KSerializer<T> = object : KSerializer<T> {
    override val descriptor: SerialDescriptor = buildSerialDescriptor(serialName, SerialKind.ENUM) {
        values.forEachIndexed { i, value ->
            val elementName = names.getOrNull(i) ?: value.name
            element(
                elementName,
                buildSerialDescriptor("$serialName.$elementName", StructureKind.OBJECT),
                entryAnnotations.getOrNull(i)?.toList() ?: emptyList(),
            )
        }
        classAnnotations?.let { annotations = it.toList() }
    }

    override fun serialize(encoder: Encoder, value: T) {
        // indexOf relies on equals, so each enum constant has exactly one index.
        val index = values.indexOf(value)
        if (index == -1) {
            throw SerializationException("$value is not a valid enum $serialName, must be one of ${values.contentToString()}")
        }
        // The format turns the index back into the element name. For example, names ["free", null]
        // write the first value as "free" and the second as its entry name.
        encoder.encodeEnum(descriptor, index)
    }

    override fun deserialize(decoder: Decoder): T {
        // The decoder maps the read name to an element index through descriptor. The range check
        // guards against an index outside values.
        val index = decoder.decodeEnum(descriptor)
        if (index !in values.indices) {
            throw SerializationException("$index is not among valid $serialName enum values, values size is ${values.size}")
        }
        return values[index]
    }

    // Error messages and debugging output show serialName in kotlinx.serialization's enum
    // serializer style.
    override fun toString(): String = "kotlinx.serialization.internal.EnumSerializer<$serialName>"
}
