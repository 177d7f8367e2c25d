/*
 * Coil decoder that turns an encrypted page payload into a drawable: the raw bytes are decrypted
 * with the page's drmHash, decoded as a bitmap and wrapped with the given resources.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import coil.decode.DecodeResult
import coil.decode.Decoder

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

import jp.co.galnorex.cwapp.util.MangaUtils

@Instrumented
class MangaDecoder(
    private val resources: Resources,
    private val bytes: ByteArray,
    private val drmHash: String
) : Decoder {

    override suspend fun decode(): DecodeResult? {
        // A null decrypt result ends decoding with null and no image.
        val decrypted = MangaUtils.decrypt(bytes, drmHash) ?: return null
        // The non-null assertion throws if the decrypted bytes do not decode to a bitmap.
        val bitmap: Bitmap = BitmapFactoryInstrumentation.decodeByteArray(decrypted, 0, decrypted.size)!!
        val drawable = BitmapDrawable(resources, bitmap)
        // isSampled = false tells Coil that this bitmap is full size, not downsampled.
        return DecodeResult(drawable = drawable, isSampled = false)
    }

}
