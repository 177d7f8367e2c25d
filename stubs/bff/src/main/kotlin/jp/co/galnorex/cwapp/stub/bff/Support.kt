// Small helpers of the stand-in BFF (see BffStubServer): JSON building, errors, generated PNG images.
package jp.co.galnorex.cwapp.stub.bff

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import javax.imageio.ImageIO

internal fun iso(i: Instant): String = DateTimeFormatter.ISO_INSTANT.format(i.truncatedTo(ChronoUnit.SECONDS))

/** Any of String/Number/Boolean/Instant/Map/Iterable/JsonElement -> JSON; null map entries are left out. */
internal fun js(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Instant -> JsonPrimitive(iso(v))
    is Map<*, *> -> JsonObject(v.entries.filter { it.value != null }.associate { it.key.toString() to js(it.value) })
    is Iterable<*> -> JsonArray(v.map { js(it) })
    else -> error("no JSON form for ${v::class}")
}

/** A JSON object of the non-null pairs, in order. */
internal fun obj(vararg p: Pair<String, Any?>): JsonObject = JsonObject(p.filter { it.second != null }.associate { it.first to js(it.second) })

/** An error answer: body {"message", "code"} (+ [extra] fields, e.g. the maintenance window of a 503). */
internal class HttpError(val status: Int, val code: String, override val message: String, val extra: Map<String, Any?> = emptyMap()) :
    RuntimeException(message)

internal fun bad(message: String): Nothing = throw HttpError(400, "invalid_request_parameter", message)
internal fun notFound(what: String): Nothing = throw HttpError(404, "not_found", "$what not found")

internal class Reply(val status: Int, val json: JsonElement?)

/** A solid-colour PNG with a few stripes, colour derived from [seed]. */
internal fun png(seed: String, width: Int, height: Int): ByteArray {
    val h = seed.hashCode()
    val base = (h and 0x7f7f7f) or 0x404040
    val img = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
    for (y in 0 until height) for (x in 0 until width) img.setRGB(x, y, if ((y / 16) % 4 == 0) base xor 0x202020 else base)
    return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
}

/** The manuscript encoding the app's MangaUtils.decrypt undoes: byte i XOR mask[i % 8], masks from drm_hash "01" + 16 hex. */
internal fun xorWithDrmHash(data: ByteArray, drmHash: String): ByteArray {
    val masks = (0 until 8).map { drmHash.substring(2 + it * 2, 4 + it * 2).toInt(16).toByte() }
    return ByteArray(data.size) { (data[it].toInt() xor masks[it % 8].toInt()).toByte() }
}
