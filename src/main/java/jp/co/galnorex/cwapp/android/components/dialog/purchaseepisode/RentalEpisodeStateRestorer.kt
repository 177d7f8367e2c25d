/*
 * Lets Compose save and rebuild a RentalEpisodeDialogState by flattening its five held values into
 * a map with string keys.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.runtime.saveable.Saver

/**
 * Restore builds a fresh state and casts each entry back by the same keys save wrote. Each key
 * must hold a non-null String, or a Boolean for isShow, or the cast throws.
 */
val rentalEpisodeStateRestorer: Saver<RentalEpisodeDialogState, *> = Saver(
	save = {
		mapOf(
			"savedEpisode" to it.savedEpisodeId.value,
			"savedComic" to it.savedComicId.value,
			"savedComicCode" to it.savedComicCode.value,
			"isShow" to it.isShow.value,
			"savedComicTitle" to it.savedComicTitle.value,
		)
	},
	restore = {
		val state = RentalEpisodeDialogState()
		state.savedEpisodeId.value = it["savedEpisode"] as String
		state.savedComicId.value = it["savedComic"] as String
		state.savedComicCode.value = it["savedComicCode"] as String
		state.isShow.value = it["isShow"] as Boolean
		state.savedComicTitle.value = it["savedComicTitle"] as String
		state
	},
)
