// ObjectSerializer and the annotated SealedClassSerializer constructor are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jp.co.galnorex.cwapp.comiclist

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds the polymorphic serializer for the sealed ComicListType by hand, covering the ten
 * subclasses listed below under the given serial name.
 */
internal object ComicListTypeSerializerProvider: () -> KSerializer<ComicListType> {
	override fun invoke(): KSerializer<ComicListType> {
		// The class array and the serializer array are matched by position, so both must list
		// subclasses in the same order: index 4 pairs HomeDailyReward with its ObjectSerializer
		// and index 8 pairs SearchNewArrivals likewise. Those two objects get an ObjectSerializer
		// built directly, while the other eight use their generated serializer(); the serial names
		// passed repeat those in HomeDailyRewardSerializerProvider and
		// SearchNewArrivalsSerializerProvider, so both paths encode these objects under the same
		// name.
		return SealedClassSerializer("jp.co.galnorex.cwapp.comiclist.ComicListType", ComicListType::class, arrayOf(
				ComicListType.ComicLabelAll::class,
				ComicListType.ComicLabelDailyReward::class,
				ComicListType.ComicLabelOneShot::class,
				ComicListType.ComicLabelRanking::class,
				ComicListType.HomeDailyReward::class,
				ComicListType.Pickup::class,
				ComicListType.SearchByGenre::class,
				ComicListType.SearchByTag::class,
				ComicListType.SearchNewArrivals::class,
				ComicListType.SearchResult::class
		), arrayOf(
				ComicListType.ComicLabelAll.serializer(),
				ComicListType.ComicLabelDailyReward.serializer(),
				ComicListType.ComicLabelOneShot.serializer(),
				ComicListType.ComicLabelRanking.serializer(),
				ObjectSerializer("jp.co.galnorex.cwapp.comiclist.ComicListType.HomeDailyReward", ComicListType.HomeDailyReward, arrayOf<Annotation>()),
				ComicListType.Pickup.serializer(),
				ComicListType.SearchByGenre.serializer(),
				ComicListType.SearchByTag.serializer(),
				ObjectSerializer("jp.co.galnorex.cwapp.comiclist.ComicListType.SearchNewArrivals", ComicListType.SearchNewArrivals, arrayOf<Annotation>()),
				ComicListType.SearchResult.serializer()
		), arrayOf<Annotation>())
	}
}
