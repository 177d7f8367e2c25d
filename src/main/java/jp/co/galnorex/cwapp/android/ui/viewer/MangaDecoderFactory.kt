/*
 * Chooses the decrypting decoder for viewer pages by matching each request's source_url parameter
 * against the known pages. Only a match yields a MangaDecoder, which carries that page's drmHash
 * and the fully read response bytes.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import coil.ImageLoader
import coil.decode.Decoder
import coil.fetch.SourceResult
import coil.request.Options

import jp.co.galnorex.cwapp.model.PageModel

class MangaDecoderFactory(
    private val pages: List<PageModel>
) : Decoder.Factory {

    override fun create(
        result: SourceResult,
        options: Options,
        imageLoader: ImageLoader
    ): Decoder? {
        // The first page whose source equals the parameter is used; with no match the factory
        // returns null, so Coil moves on to its other decoder factories.
        val page = pages.firstOrNull { it.source == options.parameters.value(COIL_PARAMETER_SOURCE_URL) }
        return if (page != null) {
            MangaDecoder(
                resources = options.context.resources,
                bytes = result.source.source().readByteArray(),
                drmHash = page.drmHash
            )
        } else {
            null
        }
    }

    companion object {

        /**
         * SinglePage sets this key to the page URL on every request it builds.
         */
        const val COIL_PARAMETER_SOURCE_URL = "source_url"

    }

}
