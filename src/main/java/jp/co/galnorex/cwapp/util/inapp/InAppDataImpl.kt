/*
 * Implements InAppData over KeyValueStorage, with one Key code per setting. Reads fall back to a
 * default when nothing is stored, and each delete removes its key, so the next read returns the
 * default again.
 */
package jp.co.galnorex.cwapp.util.inapp

import jp.co.galnorex.cwapp.storage.keyvalue.KeyValueStorage

internal class InAppDataImpl(
    private val _keyValueStorage: KeyValueStorage,
) : InAppData {

    /**
     * Reads as false when nothing is stored, until tutorialCompleted writes true.
     */
    override val isTutorialCompleted: Boolean
        get() = _keyValueStorage.getBoolean(
            Key.IS_TUTORIAL_COMPLETED.code
        ) ?: false

    @Throws(InterruptedException::class)
    override fun deleteTutorialCompleted() {
        _keyValueStorage.deleteBoolean(Key.IS_TUTORIAL_COMPLETED.code)
    }

    override fun tutorialCompleted() {
        _keyValueStorage.putBoolean(
            key = Key.IS_TUTORIAL_COMPLETED.code,
            value = true
        )
    }

    /**
     * Stored as the enum name; missing or unrecognised text reads as HORIZONTAL, e.g. a stored
     * "DIAGONAL" goes through of() and yields HORIZONTAL.
     */
    override var readingDirection: InAppReadingDirection
        get() = _keyValueStorage.getString(Key.READING_DIRECTION.code)?.let { InAppReadingDirection.of(it) } ?: InAppReadingDirection.HORIZONTAL
        set(value) {
            _keyValueStorage.putString(
                key = Key.READING_DIRECTION.code,
                value = value.name,
            )
        }
    @Throws(InterruptedException::class)
    override fun deleteReadingDirection() {
        _keyValueStorage.deleteString(Key.READING_DIRECTION.code)
    }

    /**
     * Returns null when no timestamp was stored or after it was deleted; unlike the other getters,
     * there is no default.
     */
    override fun lastVideoRewardAnimationTimestamp() = _keyValueStorage.getLong(
        Key.LAST_VIDEO_REWARD_ANIMATION_DATE.code
    )

    override fun videoRewardAnimationRun(timestamp: Long) {
        _keyValueStorage.putLong(
            key = Key.LAST_VIDEO_REWARD_ANIMATION_DATE.code,
            value = timestamp
        )
    }

    @Throws(InterruptedException::class)
    override fun deleteLastVideoRewardAnimationTimestamp() {
        _keyValueStorage.deleteLong(Key.LAST_VIDEO_REWARD_ANIMATION_DATE.code)
    }
}
