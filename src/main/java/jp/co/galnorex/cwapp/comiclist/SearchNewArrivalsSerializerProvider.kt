// ObjectSerializer is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jp.co.galnorex.cwapp.comiclist

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer for the SearchNewArrivals singleton; decoding yields that same object
 * instance, and its serial name matches entry 8 of the ComicListType sealed serializer.
 */
internal object SearchNewArrivalsSerializerProvider: () -> KSerializer<ComicListType.SearchNewArrivals> {
	override fun invoke(): KSerializer<ComicListType.SearchNewArrivals> {
		return ObjectSerializer("jp.co.galnorex.cwapp.comiclist.ComicListType.SearchNewArrivals", ComicListType.SearchNewArrivals, arrayOf<Annotation>())
	}
}
