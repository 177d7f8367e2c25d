// ObjectSerializer is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jp.co.galnorex.cwapp.comiclist

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer for the HomeDailyReward singleton; decoding yields that same object
 * instance, and its serial name matches entry 4 of the ComicListType sealed serializer.
 */
internal object HomeDailyRewardSerializerProvider: () -> KSerializer<ComicListType.HomeDailyReward> {
	override fun invoke(): KSerializer<ComicListType.HomeDailyReward> {
		return ObjectSerializer("jp.co.galnorex.cwapp.comiclist.ComicListType.HomeDailyReward", ComicListType.HomeDailyReward, arrayOf<Annotation>())
	}
}
